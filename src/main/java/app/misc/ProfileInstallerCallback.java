package app.misc;

import A0.f_2;

import O7.o_2;
import O7.p_2;

import a5.t_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import c5.l_2;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import n1.h_2;

import o.j;
import o.v_2;

import okhttp3.Dns;

public class ProfileInstallerCallback implements f_2, K2.d_2, Dns, o_2, a2.d_2, l_2, t_2, e4.c_2, h_2, v_2 {

    public static ProfileInstallerCallback defaultInstance;
    public static ProfileInstallerCallback fallbackInstance;
    public final int classId;

    @Override
    public void c(j menu, boolean allMenusAreClosing) {
    }

    public ProfileInstallerCallback(int classId) {
        this.classId = classId;
    }


    @Override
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

    @Override
    public void n() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public K2.c_2 j(Context context, String moduleId, K2.b_2 versions) {
        K2.c_2 result = new K2.c_2();
        result.a = versions.e(context, moduleId);
        // When a local version exists, the remote version is fetched with false; otherwise it is
        // fetched with true.
        int remoteVersion = result.a != 0 ? versions.g(context, moduleId, false) : versions.g(context, moduleId, true);
        result.b = remoteVersion;
        int localVersion = result.a;
        // The comparison here matches UtilityHelper.j: 0 when both are 0, -1 when local is at
        // least remote, and 1 otherwise.
        result.c = localVersion == 0 && remoteVersion == 0 ? 0 : localVersion >= remoteVersion ? -1 : 1;
        return result;
    }

    @Override
    public n1.c_2 b(n1.b_2 request) {
        return null;
    }

    @Override
    public void k(n1.b_2 request, Bitmap bitmap, Map map, int value) {

    }

    @Override
    public void a(int value) {
    }

    @Override
    public void l(long time, String str) {

    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public boolean i(j menu) {

        return false;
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

    @Override
    public void m(a2.e_2 owner) {
        switch (this.classId) {
            default:
                owner.onStart();
                return;
        }
    }

    @Override
    public void e(a2.e_2 owner) {
    }

    @Override
    public void d() {
    }

    @Override
    public Object f(O7.l_2 temporal) {
        return (p_2) temporal.query(this);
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

    @Override
    public Object q() {
        return new TreeSet();
    }

    public boolean isSpannable(CharSequence charSequence) {
        return charSequence instanceof R.f_2;
    }
}
