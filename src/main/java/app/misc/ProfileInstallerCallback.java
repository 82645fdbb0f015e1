/*
 * Combines an okhttp Dns resolver that narrows the system resolver's answers to IPv4 with result
 * callbacks that log status codes under the tag "ProfileInstaller". The classId field changes
 * behaviour only in toString, where 4 yields "EmptyAction". lookup has just a default branch, so
 * every classId resolves the same way. The other methods do nothing or return fixed values.
 */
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


    public void onResultReceived(int resultCode, Serializable data) {
        // Codes without a case, such as 0 or 9, leave the message empty, and that empty message
        // still goes to the debug log below.
        String message = "";
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }


        // Codes 6, 7 and 8 are failures and are logged as errors with the passed data cast
        // to Throwable; every other code is logged at debug level.
        if (!(resultCode == 6 || resultCode == 7 || resultCode == 8)) {
            Log.d("ProfileInstaller", message);
        } else {
            // A null data passes through as a null throwable. A non-null data that is not a
            // Throwable makes this cast throw ClassCastException.
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
    }

    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void ignoreValue(int value) {
    }

    public void ignoreMessage(long time, String message) {

    }

    public String nullText() {
        return null;
    }

    // Keeps only the IPv4 addresses returned by the system resolver.
    @Override
    public List lookup(String hostname) throws UnknownHostException {
        switch (this.classId) {
            default:
                // An UnknownHostException from the system resolver propagates unchanged. A host
                // that answers only with IPv6 addresses yields an empty list, not an exception.
                Iterable<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
                ArrayList<InetAddress> ipv4Addresses = new ArrayList<>();
                Iterator<InetAddress> it = addresses.iterator();
                while (it.hasNext()) {
                    InetAddress address = it.next();
                    // isInstance is false for IPv6 entries, so their order is dropped while IPv4
                    // entries keep the resolver's order.
                    if (Inet4Address.class.isInstance(address)) {
                        ipv4Addresses.add(address);
                    }
                }
                return ipv4Addresses;
        }
    }

    public void doNothing() {
    }


    @Override
    public String toString() {
        switch (this.classId) {
            case 4:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    public Object newTreeSet() {
        // The raw TreeSet uses natural ordering, so anything added to it must be mutually
        // Comparable or adding throws.
        return new TreeSet();
    }

}
