/*
 * Declares a binder-style remote interface with three calls: switching a boolean on or off,
 * passing a string status to a callback, and handing an Account to a callback.
 */
package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountAuthService extends IInterface
{
	
	
  abstract void setEnabled(boolean paramBoolean)
    throws RemoteException;

  abstract void notifyStatus(StatusCallback paramStatusCallback, String paramString)
    throws RemoteException;
  
	abstract void onAccountReady(StatusCallback pCallback, Account pAccount)
	    throws RemoteException;
}
