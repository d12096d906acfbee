/*
 * Sends a single command, stopAppService with an app ID string, across a Binder boundary. A caller
 * gets an AppServiceCallBack from asInterface. If the binder lives in the caller's own process,
 * asInterface returns the Stub itself and calls run as plain Java calls. Otherwise a Proxy writes
 * the token and the ID into a Parcel and transacts. On the receiving side onTransact checks the
 * token, reads the string back and calls the subclass's stopAppService. Both ends must agree on
 * the descriptor and on the code, which is FIRST_CALL_TRANSACTION + 0, that is 1.
 */
package com.lorretec.easymi.aidl;


/**
 * Callback from the engine service into the app-service process, registered with
 * EasyMIAIDL.notifyAppServiceStart. Written as the aidl tool generates it.
 */
public interface AppServiceCallBack extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements AppServiceCallBack {
        /**
         * Every Proxy call writes this token first, and enforceInterface checks it before any
         * argument is read. It is also the key the Stub registers under for queryLocalInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.lorretec.easymi.aidl.AppServiceCallBack";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.lorretec.easymi.aidl.AppServiceCallBack interface,
         * generating a proxy if needed.
         */
        public static AppServiceCallBack asInterface(android.os.IBinder obj) {
            // A null binder gives null rather than a proxy, so holders of the callback must check
            // for null before calling it.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof AppServiceCallBack))) {
                return ((AppServiceCallBack) iin);
            }
            // Reached for a binder from another process, or for one registered under a different
            // descriptor.
            return new AppServiceCallBack.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_stopAppService: {
                    // Throws SecurityException when the token differs from DESCRIPTOR, so a parcel
                    // built for another interface never reaches stopAppService.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.stopAppService(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements AppServiceCallBack {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void stopAppService(String appID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    // Flags 0 make this a blocking two-way call: the thread waits until
                    // stopAppService has returned in the other process.
                    mRemote.transact(Stub.TRANSACTION_stopAppService, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels return to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        static final int TRANSACTION_stopAppService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void stopAppService(String appID) throws android.os.RemoteException;

}
