package app.misc;

import android.util.Log;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import okhttp3.Dns;

public class ProfileInstallerCallback implements Dns {

    public static ProfileInstallerCallback defaultInstance;
    public static ProfileInstallerCallback fallbackInstance;
    public final int classId;

    public ProfileInstallerCallback(int classId) {
        this.classId = classId;
    }


    public void g(int resultCode, Serializable serializable) {
        // Unlisted codes, such as 9, log an empty message.
        String str = "";
        switch (resultCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }


        // Codes 6, 7 and 8 are failures and are logged as errors with the passed Serializable cast
        // to Throwable; every other code is logged at debug level.
        if (!(resultCode == 6 || resultCode == 7 || resultCode == 8)) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        }
    }

    public void n() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void a(int value) {
    }

    public void l(long time, String str) {

    }

    public String h() {
        return null;
    }

    // Keeps only the IPv4 addresses returned by the system resolver.
    @Override
    public List lookup(String hostname) throws UnknownHostException {
        switch (this.classId) {
            default:
                Iterable<InetAddress> lookup = Dns.SYSTEM.lookup(hostname);
                ArrayList<InetAddress> arrayList = new ArrayList<>();
                Iterator<InetAddress> it = lookup.iterator();
                while (it.hasNext()) {
                    InetAddress next = it.next();
                    // Excludes IPv6 results; if the host has only IPv6 addresses the returned list
                    // is empty, with no UnknownHostException thrown.
                    if (Inet4Address.class.isInstance(next)) {
                        arrayList.add(next);
                    }
                }
                return arrayList;
        }
    }

    public void d() {
    }


    @Override
    public String toString() {
        // Only instances with classId 4 report themselves as "EmptyAction".
        switch (this.classId) {
            case 4:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    public Object q() {
        return new TreeSet();
    }

}
