/*
 * Binder interface through which another process drives a web-app process: screen capture, pause,
 * kill, push messages, URIs, contact and plugin results, proxy URI conversion and events. Stub is
 * the receiving side. Its onTransact checks the interface token, reads arguments in a fixed order
 * and calls the abstract method. Proxy is the calling side and writes the same arguments in the
 * same order. Both share DESCRIPTOR and the TRANSACTION_ codes, so the method list, argument order
 * and codes must change together on both ends.
 */
package com.lorretec.easymi.aidl;

import android.net.Uri;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;
import java.util.List;

/**
 * Callback from the engine service into a web-app process (the app runtime), registered with
 * EasyMIAIDL.notifyAppStart. Written as the aidl tool generates it.
 */
public interface AppProcessCallBack extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements AppProcessCallBack {
        /**
         * Every Proxy call writes this token and enforceInterface checks it, so both processes
         * must use the same string or every call fails.
         */
        private static final java.lang.String DESCRIPTOR = "com.lorretec.easymi.aidl.AppProcessCallBack";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface can hand it straight
            // to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.lorretec.easymi.aidl.AppProcessCallBack interface,
         * generating a proxy if needed.
         */
        public static AppProcessCallBack asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check before use.
            if ((obj == null)) {
                return null;
            }
            // Same-process callers get the Stub itself and skip parceling; only a remote binder is
            // wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof AppProcessCallBack))) {
                return ((AppProcessCallBack) iin);
            }
            return new AppProcessCallBack.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's interface-descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_captureAppScreen: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Reads w, h and path in the order Proxy.captureAppScreen wrote them.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    String _arg2;
                    _arg2 = data.readString();
                    this.captureAppScreen(_arg0, _arg1, _arg2);
                    // writeNoException marks a normal return, which the Proxy's readException
                    // checks before reading any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_killApp: {
                    data.enforceInterface(DESCRIPTOR);
                    this.killApp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseApp: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pauseApp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendPushMessage2App: {
                    data.enforceInterface(DESCRIPTOR);
                    ParcelableMap _arg0;
                    // A leading int encodes a nullable Parcelable: 0 means null, and 1 means the
                    // map's contents follow.
                    if ((0 != data.readInt())) {
                        // ParcelableMap.CREATOR must read exactly what ParcelableMap.writeToParcel
                        // wrote on the Proxy side.
                        _arg0 = ParcelableMap.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.sendPushMessage2App(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAppLogFilePath: {
                    data.enforceInterface(DESCRIPTOR);
                    // The result is written after the no-exception marker because the Proxy reads
                    // that header first.
                    String _result = this.getAppLogFilePath();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_sendAppUri: {
                    data.enforceInterface(DESCRIPTOR);
                    Uri _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.sendAppUri(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onChooseContactsResult: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    List<PersonInfoForPlugin> _arg2;
                    // createTypedArrayList rebuilds each element with PersonInfoForPlugin.CREATOR,
                    // and a null list sent through writeTypedList arrives as null.
                    _arg2 = data.createTypedArrayList(PersonInfoForPlugin.CREATOR);
                    this.onChooseContactsResult(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aidlPluginCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // Five values in order: appID, callID, errCode as an int, errMsg and retJson.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    String _arg3;
                    _arg3 = data.readString();
                    String _arg4;
                    _arg4 = data.readString();
                    this.aidlPluginCallback(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_convertProxyUri: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // On a remote call, convertProxyUri runs here on a binder thread of this
                    // process, and its string goes back in reply.
                    String _result = this.convertProxyUri(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_fireEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    ParcelableMap _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ParcelableMap.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    boolean _result = this.fireEvent(_arg0, _arg1);
                    reply.writeNoException();
                    // A boolean travels as an int, 1 for true and 0 for false. Proxy.fireEvent
                    // treats any non-zero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_forceAppSuicide: {
                    data.enforceInterface(DESCRIPTOR);
                    // forceAppSuicide is dispatched like killApp and likewise sends back only the
                    // no-exception marker.
                    this.forceAppSuicide();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Caller-side implementation. Each method obtains two pooled Parcels, writes the token and
         * arguments, makes a blocking transact with flags 0, and recycles both Parcels in finally.
         */
        private static class Proxy implements AppProcessCallBack {
            /**
             * Every call is sent through this binder. asBinder returns it so the callback can be
             * compared or passed on.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the constant locally without a transaction.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void captureAppScreen(int w, int h, String path) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(w);
                    _data.writeInt(h);
                    _data.writeString(path);
                    // Flags 0 make this a two-way call, so the calling thread waits until the
                    // other process's onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_captureAppScreen, _data, _reply, 0);
                    // Rethrows an exception reported by the other side; if none was reported, the
                    // call completed normally.
                    _reply.readException();
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void killApp() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_killApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pauseApp() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pauseApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendPushMessage2App(ParcelableMap data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null map is sent as a single 0, so the Stub restores null rather than an
                    // empty map.
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_sendPushMessage2App, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getAppLogFilePath() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAppLogFilePath, _data, _reply, 0);
                    _reply.readException();
                    // The string is read only after readException, so a remote failure surfaces as
                    // an exception rather than as a null result.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sendAppUri(Uri uri) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((uri != null)) {
                        _data.writeInt(1);
                        // Uri writes itself after the presence flag, and Uri.CREATOR reads it back
                        // on the Stub side.
                        uri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_sendAppUri, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onChooseContactsResult(String appID, String key, List<PersonInfoForPlugin> list) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(key);
                    // writeTypedList writes the size and then each element through writeToParcel,
                    // which createTypedArrayList in the Stub expects.
                    _data.writeTypedList(list);
                    mRemote.transact(Stub.TRANSACTION_onChooseContactsResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void aidlPluginCallback(String appID, String callID, int errCode, String errMsg, String retJson) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(callID);
                    _data.writeInt(errCode);
                    _data.writeString(errMsg);
                    // The order must match the Stub's reads exactly. Swapping errMsg and retJson
                    // would deliver each in the other's place without any error.
                    _data.writeString(retJson);
                    mRemote.transact(Stub.TRANSACTION_aidlPluginCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String convertProxyUri(String url) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_convertProxyUri, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean fireEvent(String eventName, ParcelableMap args) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(eventName);
                    // Same null encoding as sendPushMessage2App, written after eventName so the
                    // Stub reads the name first.
                    if ((args != null)) {
                        _data.writeInt(1);
                        args.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_fireEvent, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void forceAppSuicide() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sent like killApp; only the TRANSACTION_ value the Stub dispatches on
                    // differs.
                    mRemote.transact(Stub.TRANSACTION_forceAppSuicide, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus a position. Both processes must be built with
         * the same numbering, so inserting a method shifts every later code and misroutes calls
         * from a peer built before the change.
         */
        static final int TRANSACTION_captureAppScreen = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_killApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_pauseApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_sendPushMessage2App = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getAppLogFilePath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_sendAppUri = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onChooseContactsResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_aidlPluginCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_convertProxyUri = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_fireEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_forceAppSuicide = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    }

    /**
     * Declared in the same order as the TRANSACTION_ codes. A Stub subclass implements these
     * methods, and Proxy forwards them across processes.
     */
    public void captureAppScreen(int w, int h, String path) throws android.os.RemoteException;

    public void killApp() throws android.os.RemoteException;

    public void pauseApp() throws android.os.RemoteException;

    public void sendPushMessage2App(ParcelableMap data) throws android.os.RemoteException;

    public String getAppLogFilePath() throws android.os.RemoteException;

    public void sendAppUri(Uri uri) throws android.os.RemoteException;

    public void onChooseContactsResult(String appID, String key, List<PersonInfoForPlugin> list) throws android.os.RemoteException;

    public void aidlPluginCallback(String appID, String callID, int errCode, String errMsg, String retJson) throws android.os.RemoteException;

    public String convertProxyUri(String url) throws android.os.RemoteException;

    public boolean fireEvent(String eventName, ParcelableMap args) throws android.os.RemoteException;

    public void forceAppSuicide() throws android.os.RemoteException;

}
