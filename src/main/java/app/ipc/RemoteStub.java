package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for binder stubs that checks the interface token on user transactions and hands the call to
 * handleTransact.
 */
public abstract class RemoteStub extends Binder implements IInterface {
  public RemoteStub(String s) { attachInterface(this, s); }
  @Override
  public final IBinder asBinder() { return this; }
  /**
   * Default handler claims no code, so a transaction no subclass recognises returns false to the
   * caller.
   */
  public boolean handleTransact(int code, Parcel data, Parcel reply) { return false; }
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above the user range go to Binder first; user codes must carry this interface's descriptor
    if (code > 16777215) {
      // Only a code Binder itself answers returns here; any other falls through to handleTransact
      // without a descriptor check.
      if (super.onTransact(code, data, reply, flags)) return true;
    } else {
      // Throws SecurityException when the parcel's token does not match this stub's descriptor,
      // before any payload is read.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return handleTransact(code, data, reply);
  }
}
