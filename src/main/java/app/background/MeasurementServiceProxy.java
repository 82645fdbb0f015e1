/*
 * Client-side proxy that turns each MeasurementServiceInterface call into a single send through
 * the BaseServiceProxy it extends. Every method takes a Parcel from obtainParcel, writes its
 * arguments in a fixed order and sends it under a fixed transaction code. Calls without a result
 * use sendTransaction. Calls with a result use sendTransactionForReply, read the value and then
 * recycle the reply. The write order and codes must match what the remote service reads, because a
 * Parcel is read back positionally.
 */
package app.background;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import ipc.BaseServiceProxy;

public final class MeasurementServiceProxy extends BaseServiceProxy implements MeasurementServiceInterface {

    /**
     * Hands the binder and the remote interface descriptor string to the base class, which every
     * method below relies on for obtaining and sending parcels.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 2);
    }

    @Override
    public final void logEventWithTime(long t, String eventName, String originatingScreenClass, String currentScreenClass) throws RemoteException {
        // The long goes first and then the three strings; the service reads them back in this
        // order, so reordering these writes would shift every field.
        Parcel data = obtainParcel();
        data.writeLong(t);
        data.writeString(eventName);
        data.writeString(originatingScreenClass);
        data.writeString(currentScreenClass);
        // No reply is read, so the caller gets nothing back beyond a possible RemoteException.
        sendTransaction(10, data);
    }

    @Override
    public final byte[] processEventBundle(EventParcel eventParcel, String eventName) throws RemoteException {
        Parcel data = obtainParcel();
        // The event parcel is passed to y_2.c before the string is written; keep this order so the
        // service reads the fields where it expects them.
        com.google.android.gms.internal.measurement.y_2.c(data, eventParcel);
        data.writeString(eventName);
        Parcel reply = sendTransactionForReply(9, data);
        // createByteArray copies the bytes out of the reply, so the array stays valid after
        // recycle; reading the reply after recycle would not be allowed.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void registerApp(AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        sendTransaction(4, data);
    }

    @Override
    public final void setUserAttribute(UserAttributeParcel userAttributeParcel, AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        com.google.android.gms.internal.measurement.y_2.c(data, userAttributeParcel);
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        sendTransaction(2, data);
    }

    @Override
    public final void logEvent(EventParcel eventParcel, AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        com.google.android.gms.internal.measurement.y_2.c(data, eventParcel);
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        sendTransaction(1, data);
    }

    @Override
    public final List getConditionalProperties(String eventName, String originatingScreenClass, AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(eventName);
        data.writeString(originatingScreenClass);
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        Parcel reply = sendTransactionForReply(16, data);
        // createTypedArrayList rebuilds each element through the CREATOR and yields null if the
        // service wrote a null list, so callers can get null rather than an empty list.
        ArrayList list = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List getUserAttributes(boolean flag, String originatingScreenClass, String className, String attributeName) throws RemoteException {
        Parcel data = obtainParcel();
        // The first string is always sent as null
        data.writeString(null);
        data.writeString(className);
        data.writeString(attributeName);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.y_2.a;
        // The flag travels as an int: true is written as 1 and false as 0.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = sendTransactionForReply(15, data);
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void resetAppData(AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        sendTransaction(20, data);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        // The Bundle goes through the same y_2.c call as the parcels, ahead of the app info.
        com.google.android.gms.internal.measurement.y_2.c(data, bundle);
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        sendTransaction(19, data);
    }

    @Override
    public final void startAppSession(AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        sendTransaction(18, data);
    }

    @Override
    public final List getUserAttributesForApp(String originatingScreenClass, String className, boolean flag, AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        // Unlike getUserAttributes, both strings are sent as given, the flag follows them and the
        // app info comes last.
        data.writeString(originatingScreenClass);
        data.writeString(className);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.y_2.a;
        data.writeInt(flag ? 1 : 0);
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        Parcel reply = sendTransactionForReply(14, data);
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void clearConditionalProperty(ConditionalPropertyParcel conditionalPropertyParcel, AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        com.google.android.gms.internal.measurement.y_2.c(data, conditionalPropertyParcel);
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        sendTransaction(12, data);
    }

    @Override
    public final void unregisterApp(AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        sendTransaction(6, data);
    }

    @Override
    public final String getAppInstanceId(AppInfoParcel appInfoParcel) throws RemoteException {
        Parcel data = obtainParcel();
        com.google.android.gms.internal.measurement.y_2.c(data, appInfoParcel);
        Parcel reply = sendTransactionForReply(11, data);
        // readString yields null if the service wrote a null string; it must be read before the
        // reply is recycled.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List getConditionalPropertiesForApp(String originatingScreenClass, String className, String attributeName) throws RemoteException {
        Parcel data = obtainParcel();
        // The first string is always sent as null
        data.writeString(null);
        data.writeString(className);
        data.writeString(attributeName);
        // Uses the same three-string layout as getUserAttributes but without the trailing flag,
        // and reads ConditionalPropertyParcel items instead of UserAttributeParcel.
        Parcel reply = sendTransactionForReply(17, data);
        ArrayList list = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return list;
    }
}
