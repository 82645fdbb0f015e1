/*
 * Binder contract for a remote measurement service, in which every method may throw
 * RemoteException when the call to the other process fails. Most calls take an AppInfoParcel as
 * their last argument, and the rest pass only strings, a long or a flag. Each call either returns
 * nothing or hands back a value from the service: a byte array, a string or a list.
 */
package app.background;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface {
    void logEventWithTime(long t, String eventName, String originatingScreenClass, String currentScreenClass) throws RemoteException;

    byte[] processEventBundle(EventParcel eventParcel, String eventName) throws RemoteException;

    void registerApp(AppInfoParcel appInfoParcel) throws RemoteException;

    void setUserAttribute(UserAttributeParcel userAttributeParcel, AppInfoParcel appInfoParcel) throws RemoteException;

    void logEvent(EventParcel eventParcel, AppInfoParcel appInfoParcel) throws RemoteException;

    /**
     * Comes in two forms: this one is scoped by an AppInfoParcel, while
     * getConditionalPropertiesForApp takes three strings and no AppInfoParcel.
     */
    List getConditionalProperties(String eventName, String originatingScreenClass,
                                  AppInfoParcel appInfoParcel) throws RemoteException;

    /**
     * Paired with getUserAttributesForApp, which moves the flag after two strings, drops the third
     * string and adds an AppInfoParcel.
     */
    List getUserAttributes(boolean flag, String originatingScreenClass, String className,
                           String attributeName) throws RemoteException;

    void resetAppData(AppInfoParcel appInfoParcel) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, AppInfoParcel appInfoParcel) throws RemoteException;

    void startAppSession(AppInfoParcel appInfoParcel) throws RemoteException;

    List getUserAttributesForApp(String originatingScreenClass, String className, boolean flag,
                                 AppInfoParcel appInfoParcel) throws RemoteException;

    void clearConditionalProperty(ConditionalPropertyParcel conditionalPropertyParcel,
                                  AppInfoParcel appInfoParcel) throws RemoteException;

    void unregisterApp(AppInfoParcel appInfoParcel) throws RemoteException;

    String getAppInstanceId(AppInfoParcel appInfoParcel) throws RemoteException;

    List getConditionalPropertiesForApp(String originatingScreenClass, String className,
                                                String attributeName) throws RemoteException;

}
