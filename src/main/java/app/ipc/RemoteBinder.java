/*
 * Base Binder that registers itself under the given descriptor and routes incoming calls to
 * handleTransaction, which subclasses override; by default that method answers false for every
 * code.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinder extends Binder implements IInterface
{
	public RemoteBinder(final String interfaceDescriptor)
	{
		attachInterface(this, interfaceDescriptor);
	}

	@Override
	public IBinder asBinder()
	{
		return this;
	}

	@Override
	public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
			throws RemoteException
	{
		boolean finishedTransaction = false;

		// Codes above LAST_CALL_TRANSACTION go to Binder first; user codes must carry this
		// interface's token, or enforceInterface throws SecurityException.
		if (code > android.os.IBinder.LAST_CALL_TRANSACTION)
			finishedTransaction = super.onTransact(code, data, reply, flags);
		else
			data.enforceInterface(getInterfaceDescriptor());

		if (finishedTransaction)
			return true;

		return handleTransaction(code, data, reply, flags);
	}

	public boolean handleTransaction(final int code, final Parcel data, final Parcel reply, final int flags)
	{
		return false;
	}
}
