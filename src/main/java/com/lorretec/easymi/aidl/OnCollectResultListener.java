/*
 * Binder IPC contract for one callback, OnCollectResult(boolean), which reports whether a collect
 * operation succeeded. A receiving object extends Stub and gets calls in onTransact. A caller
 * wraps a received IBinder with Stub.asInterface and gets either the local object itself or a
 * Proxy that writes the boolean into a Parcel and calls transact. Both sides must agree on
 * DESCRIPTOR and TRANSACTION_OnCollectResult, because the Stub checks the interface token and
 * dispatches on the code. Default is a no-op implementation, and setDefaultImpl can install a
 * process-wide fallback.
 */
package com.lorretec.easymi.aidl;

public interface OnCollectResultListener extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements OnCollectResultListener {
        private static final java.lang.String DESCRIPTOR = "com.lorretec.easymi.aidl.OnCollectResultListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface
            // returns it directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.lorretec.easymi.aidl.OnCollectResultListener interface,
         * generating a proxy if needed.
         */
        public static OnCollectResultListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same-process case the local Stub is returned, so calls skip Parcel
            // marshalling entirely.
            if (((iin != null) && (iin instanceof OnCollectResultListener))) {
                return ((OnCollectResultListener) iin);
            }
            // In the cross-process case a new Proxy wrapping the remote binder is built on every
            // call.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_OnCollectResult: {
                    // Throws SecurityException if the Parcel's interface token is not DESCRIPTOR;
                    // the Proxy writes that token first.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // The boolean travels as an int, and any non-zero value reads as true,
                    // matching the 1 or 0 the Proxy writes.
                    _arg0 = (0 != data.readInt());
                    this.OnCollectResult(_arg0);
                    // Writes the no-exception header that the Proxy's readException expects.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements OnCollectResultListener {
            /**
             * Process-wide fallback used when transact returns false; setDefaultImpl sets it at
             * most once.
             */
            public static OnCollectResultListener sDefaultImpl;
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
            public void OnCollectResult(boolean bSuccess) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bSuccess) ? (1) : (0)));
                    // Flags 0 makes this a blocking two-way call that waits for the reply Parcel.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_OnCollectResult, _data, _reply, 0);
                    // transact returns false when the remote side does not handle the code; in
                    // that case the fallback, if one is installed, receives the call locally.
                    if ((!_status && (Stub.getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().OnCollectResult(bSuccess);
                        return;
                    }
                    // Rethrows any exception the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    // Both Parcels came from the pool through obtain and are returned in finally,
                    // even if transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_OnCollectResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(OnCollectResultListener impl) {
            // The first non-null implementation wins; later calls and null arguments leave it
            // unchanged and return false.
            if ((Proxy.sDefaultImpl == null) && (impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static OnCollectResultListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * 
     * 回调方法 当收藏完成时回调
     * 
     * @param bSuccess 收藏是否成功
     */
    void OnCollectResult(boolean bSuccess) throws android.os.RemoteException;

    /**
     * No-op implementation; asBinder returns null because no Binder backs it.
     */
    class Default implements OnCollectResultListener {
        @Override
        public void OnCollectResult(boolean bSuccess) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
