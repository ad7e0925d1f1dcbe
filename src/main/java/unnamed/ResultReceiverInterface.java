package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {

    void onReceiveResult(int resultCode, Bundle resultData);

    abstract class Stub extends Binder implements ResultReceiverInterface {

        private static class Proxy2 implements ResultReceiverInterface {
            private IBinder binder;

            Proxy2(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                // The proxy does not forward results
                throw new UnsupportedOperationException();
            }

        }

        public static ResultReceiverInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (iin == null || !(iin instanceof ResultReceiverInterface)) {
                return new Proxy2(obj);
            }
            return (ResultReceiverInterface) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    onReceiveResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
                case 1598968902:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }
    }

}
