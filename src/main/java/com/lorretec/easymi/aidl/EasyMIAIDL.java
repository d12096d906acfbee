/*
 * Holds the call contract and both ends of its Binder transport. A client turns an IBinder into an
 * EasyMIAIDL with Stub.asInterface. Inside the serving process that returns the Stub, so calls are
 * direct Java calls. From another process it returns a Proxy, which writes the interface token and
 * each argument into a Parcel, transacts with the method's code, then reads a status header and
 * the result. Stub.onTransact switches on that code, verifies the token, reads the arguments in
 * the same order and calls the abstract method a subclass supplies. Nothing in a Parcel names its
 * fields, so argument order, null markers and codes must match exactly on both sides.
 */
package com.lorretec.easymi.aidl;

import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import java.util.List;

/**
 * Binder interface of the engine service (EngineService) used by the web-app processes:
 * cookies, user, messages, badges, transfers, contact picking, plugin calls and VPN.
 * Written as the aidl tool generates it; both ends must use the same descriptor and
 * transaction codes.
 */
public interface EasyMIAIDL extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements EasyMIAIDL {
        /**
         * Every Proxy call writes this token first, and every case in onTransact checks it before
         * reading arguments. It is also the key the Stub registers under. Changing it on one side
         * only makes every transaction fail the check and stops same-process lookup from finding
         * the Stub.
         */
        private static final java.lang.String DESCRIPTOR = "com.lorretec.easymi.aidl.EasyMIAIDL";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself. A subclass that bypassed this constructor would be wrapped in a Proxy
            // even inside its own process, and every call would then be parcelled.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.lorretec.easymi.aidl.EasyMIAIDL interface,
         * generating a proxy if needed.
         */
        public static EasyMIAIDL asInterface(android.os.IBinder obj) {
            // A null binder, for example from a null readStrongBinder, maps to null, so callers
            // must check before invoking any method.
            if ((obj == null)) {
                return null;
            }
            // Returns the Stub instance for a binder in this process registered under the same
            // descriptor, and null for a binder belonging to another process.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof EasyMIAIDL))) {
                // Same-process path: the implementation runs as an ordinary Java call on the
                // caller's thread. Arguments are passed as the same object references and nothing
                // is marshalled.
                return ((EasyMIAIDL) iin);
            }
            // Each call builds a new Proxy; it holds nothing but the binder, so callers may keep
            // or discard it freely.
            return new EasyMIAIDL.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the binder that gets written into a Parcel when this object is
            // handed to another process.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each case mirrors one Proxy method: it must read exactly the values that method
            // wrote, in the same order and with the same types. Parcel reads are positional, so
            // one mismatch shifts every later value.
            switch (code) {
                // The framework uses this code to ask a bare binder for its interface name. It is
                // answered without enforceInterface because the asker may not yet know the
                // descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isOpenScanFace: {
                    // Consumes the token written by writeInterfaceToken and throws
                    // SecurityException when it differs from DESCRIPTOR. It must come before the
                    // argument reads, which start right after the token.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.isOpenScanFace(_arg0);
                    // Written only after the call returns, so the status header precedes the
                    // result, which is the order the Proxy reads them in. If the implementation
                    // throws a RuntimeException instead, the framework writes that exception into
                    // the reply in place of this header.
                    reply.writeNoException();
                    // Booleans travel as ints: true is written as 1 and false as 0. The Proxy
                    // turns any nonzero int back into true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setOpenScanFace: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Any nonzero int decodes as true; only 0 means false.
                    _arg0 = (0 != data.readInt());
                    String _arg1;
                    _arg1 = data.readString();
                    // The flag is read before the app ID because Proxy.setOpenScanFace writes it
                    // first. Reversing the order on one side would read the flag out of string
                    // data.
                    this.setOpenScanFace(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_tryKeepAppProcessAlive: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // A void method still sends a reply holding only the status header, and the
                    // caller stays blocked until that reply arrives.
                    this.tryKeepAppProcessAlive(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelAppProcessAlive: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.cancelAppProcessAlive(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_doCollectMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    ShareCardSessionMessage _arg0;
                    // Nullable parcelable marker: 0 means the caller passed null and nothing else
                    // was written for it. 1 means the message's fields follow, and
                    // ShareCardSessionMessage.CREATOR rebuilds them into a new object.
                    if ((0 != data.readInt())) {
                        _arg0 = ShareCardSessionMessage.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    // collectID is read only after the whole message block, so the message's
                    // writeToParcel and its CREATOR must consume the same number of bytes for this
                    // string to line up.
                    _arg1 = data.readString();
                    this.doCollectMsg(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCollectListener: {
                    data.enforceInterface(DESCRIPTOR);
                    OnCollectResultListener _arg0;
                    // The listener arrives as a binder reference, not a copy. asInterface wraps it
                    // in a Proxy, so calls the implementation later makes on it run in the
                    // registering process. A null binder gives a null listener.
                    _arg0 = OnCollectResultListener.Stub.asInterface(data.readStrongBinder());
                    this.registerCollectListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCollectListener: {
                    data.enforceInterface(DESCRIPTOR);
                    OnCollectResultListener _arg0;
                    // Each transaction wraps the binder in a fresh Proxy, so this object is never
                    // the same Java object passed to registerCollectListener. Matching the two
                    // means comparing asBinder() results, which stay identical for one remote
                    // binder within a process.
                    _arg0 = OnCollectResultListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCollectListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMatchUrlToken: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // readString gives null when the caller wrote null, so a null url reaches
                    // getMatchUrlToken unchanged.
                    String _result = this.getMatchUrlToken(_arg0);
                    reply.writeNoException();
                    // The result may be null; writeString encodes null differently from an empty
                    // string, and Proxy.getMatchUrlToken returns null again.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isSSOTokenReady: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token; the request parcel carries only the interface
                    // header.
                    boolean _result = this.isSSOTokenReady();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getClearCookieWhenAppStart: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getClearCookieWhenAppStart();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_saveClearCookieWhenAppStart: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // The only argument is the flag, decoded from an int where any nonzero value
                    // means true.
                    _arg0 = (0 != data.readInt());
                    this.saveClearCookieWhenAppStart(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyMainProcessConnectVPN: {
                    data.enforceInterface(DESCRIPTOR);
                    // Takes and returns nothing, yet the reply still carries a status header, so
                    // the caller learns of any exception thrown here.
                    this.notifyMainProcessConnectVPN();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyAppServiceStart: {
                    data.enforceInterface(DESCRIPTOR);
                    AppServiceCallBack _arg0;
                    // The binder is wrapped as an AppServiceCallBack proxy. A later stopAppService
                    // call on it runs in the process that sent this transaction. A null binder
                    // becomes null.
                    _arg0 = AppServiceCallBack.Stub.asInterface(data.readStrongBinder());
                    this.notifyAppServiceStart(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getVPNConnectStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getVPNConnectStatus();
                    reply.writeNoException();
                    // The int is copied as is, with no marker; its values are defined by the
                    // implementation.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_doVPNLogin: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    ParcelableMap _arg1;
                    // Marker, then the map, exactly as Proxy.doVPNLogin writes them after the app
                    // ID. A 0 marker hands doVPNLogin a null map.
                    if ((0 != data.readInt())) {
                        _arg1 = ParcelableMap.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.doVPNLogin(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getOauthCookie: {
                    data.enforceInterface(DESCRIPTOR);
                    // Return values use the same 1-or-0 marker as arguments, so a null map
                    // survives the trip and the Proxy returns null.
                    ParcelableMap _result = this.getOauthCookie();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // The return-value flag tells the parcelable it is being written as a
                        // result, so the type may release resources once written. Argument writes
                        // in the Proxy pass 0 instead.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_syncSessionCookies: {
                    data.enforceInterface(DESCRIPTOR);
                    ParcelableMap _arg0;
                    // The map is the only value after the token; a 0 marker leaves
                    // syncSessionCookies with null.
                    if ((0 != data.readInt())) {
                        _arg0 = ParcelableMap.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.syncSessionCookies(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isUrlReliable: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // The url is passed through unchanged; only the 1-or-0 answer goes back.
                    boolean _result = this.isUrlReliable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_addReliableHttpsUrl: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // Nothing is returned, but the caller still waits for this reply before
                    // continuing.
                    this.addReliableHttpsUrl(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateVPNConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    VPNInfo _arg0;
                    // VPNInfo uses the same nullable marker. Its CREATOR must read exactly the
                    // fields that VPNInfo.writeToParcel wrote in the Proxy.
                    if ((0 != data.readInt())) {
                        _arg0 = VPNInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.updateVPNConfig(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getVPNConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    VPNInfo _result = this.getVPNConfig();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // Non-null config: marker 1, then the VPNInfo fields, written with the
                        // return-value flag.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getGlobalConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // The key and the returned value are both nullable strings passed through
                    // unchanged.
                    String _result = this.getGlobalConfig(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_aidlPluginCall: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    ParcelableMap _arg4;
                    // The four strings are read as appID, callID, pluginName and args, then the
                    // map marker. The method returns nothing, so no result tied to callID is part
                    // of this reply.
                    if ((0 != data.readInt())) {
                        _arg4 = ParcelableMap.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    this.aidlPluginCall(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getContactorDetail: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] _arg0;
                    // createIntArray reads a length, then that many ints. A length of -1, which
                    // writeIntArray uses for null, gives a null array.
                    _arg0 = data.createIntArray();
                    List<PersonInfoForPlugin> _result = this.getContactorDetail(_arg0);
                    reply.writeNoException();
                    // writeTypedList writes -1 for a null list; otherwise it writes the size and
                    // each element behind its own 1-or-0 marker. The Proxy rebuilds it with
                    // createTypedArrayList, so null stays null and an empty list stays empty.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getSkinResPath: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _result = this.getSkinResPath(_arg0);
                    reply.writeNoException();
                    // The path string may be null; it is written unchanged.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_chooseContactors: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    List<String> _arg2;
                    // createStringArrayList gives null for a null list, otherwise a new ArrayList
                    // whose entries may themselves be null.
                    _arg2 = data.createStringArrayList();
                    boolean _arg3;
                    // singleSelect and maxCount follow the list as two plain ints. For example,
                    // chooseContactors(a, c, list, true, 5) puts 1 and then 5 after the list.
                    // maxCount is not range-checked here.
                    _arg3 = (0 != data.readInt());
                    int _arg4;
                    _arg4 = data.readInt();
                    this.chooseContactors(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendMsgForward: {
                    data.enforceInterface(DESCRIPTOR);
                    List<ShareCardMember> _arg0;
                    // Two typed lists are read back to back, members first and messages second,
                    // matching Proxy.sendMsgForward. Each list carries its own length, so the
                    // first read ends exactly where the second begins.
                    _arg0 = data.createTypedArrayList(ShareCardMember.CREATOR);
                    List<ShareCardSessionMessage> _arg1;
                    _arg1 = data.createTypedArrayList(ShareCardSessionMessage.CREATOR);
                    boolean _result = this.sendMsgForward(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getUserToken: {
                    data.enforceInterface(DESCRIPTOR);
                    // The token map goes back behind a 1-or-0 marker, so a null result reaches the
                    // caller as null.
                    ParcelableMap _result = this.getUserToken();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    byte[] _arg1;
                    // createByteArray returns a new array of the sent length, or null for a null
                    // array. For example, 3 bytes of content arrive as a 3-element array and empty
                    // content as length 0.
                    _arg1 = data.createByteArray();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    ParcelableMap _arg4;
                    if ((0 != data.readInt())) {
                        _arg4 = ParcelableMap.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    // All five arguments are read before the call, in the order sessionID,
                    // content, extra, msgID, headers.
                    SendMessageResp _result = this.sendMessage(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // A non-null SendMessageResp is written after marker 1 with the
                        // return-value flag; a null one is just 0.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getClockTime: {
                    data.enforceInterface(DESCRIPTOR);
                    String[] _result = this.getClockTime();
                    reply.writeNoException();
                    // writeStringArray writes -1 for null, otherwise the length and each string;
                    // the Proxy's createStringArray reverses this.
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_startDownload: {
                    // Eight values in a fixed order: appID, resID and url as strings, type as an
                    // int, saveDir as a string, resume as 0 or 1, fileName as a string and
                    // isPublic as 0 or 1. A wrong read order would take string bytes as a flag.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    String _arg4;
                    _arg4 = data.readString();
                    boolean _arg5;
                    _arg5 = (0 != data.readInt());
                    String _arg6;
                    _arg6 = data.readString();
                    boolean _arg7;
                    _arg7 = (0 != data.readInt());
                    this.startDownload(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startUpload: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    ParcelableMap _arg3;
                    // The header map sits between url and type, so its marker and contents must be
                    // consumed before type is read.
                    if ((0 != data.readInt())) {
                        _arg3 = ParcelableMap.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    int _arg4;
                    _arg4 = data.readInt();
                    boolean _arg5;
                    _arg5 = (0 != data.readInt());
                    // encrypt is the last value in the parcel; nonzero means true.
                    this.startUpload(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    // pauseDownload, pauseUpload, stopDownload and stopUpload share the same
                    // two-string layout and differ only in their code. A code mix-up would run the
                    // wrong operation on input that still parses.
                    this.pauseDownload(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_downloadApp: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    // type travels as a raw int after the two strings, with no range check here.
                    _arg2 = data.readInt();
                    this.downloadApp(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseUpload: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.pauseUpload(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getTaskFinishPart: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    // The int array is written with its length; a null result reaches the Proxy as
                    // null.
                    int[] _result = this.getTaskFinishPart(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_stopDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.stopDownload(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopUpload: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.stopUpload(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_callApp: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    ParcelableMap _arg2;
                    // The map is the third value, between action and callID, so it must be read
                    // before callID.
                    if ((0 != data.readInt())) {
                        _arg2 = ParcelableMap.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    String _arg3;
                    _arg3 = data.readString();
                    this.callApp(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_transferResultData: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    ParcelableMap _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = ParcelableMap.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // callAppID and the optional result map are handed over as they arrive; a 0
                    // marker means retMap is null.
                    this.transferResultData(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startApp: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // Takes one nullable app ID and returns nothing besides the status header.
                    this.startApp(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyAppStart: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    AppProcessCallBack _arg2;
                    // The app process's callback binder is wrapped so the implementation can call
                    // back into that process. A null binder yields null.
                    _arg2 = AppProcessCallBack.Stub.asInterface(data.readStrongBinder());
                    this.notifyAppStart(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyAppExit: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    // requestExit is read first and normalExit second, the same order the Proxy
                    // writes them; any nonzero int counts as true.
                    _arg1 = (0 != data.readInt());
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    this.notifyAppExit(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyAppPause: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // notifyAppPause and notifyAppResume share the single-string layout and are
                    // told apart only by their code.
                    this.notifyAppPause(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyAppResume: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.notifyAppResume(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_killApp: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.killApp(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_killAllApp: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments: the request holds just the token, as with
                    // notifyMainProcessConnectVPN.
                    this.killAllApp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateAppBadge: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    // badge arrives as a raw int; negative or zero values are not filtered here.
                    this.updateAppBadge(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAppBadge: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // The count is returned as a plain int with no null marker.
                    int _result = this.getAppBadge(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRunningApps: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null array from getRunningApps is written as length -1 and reaches the
                    // caller as null.
                    String[] _result = this.getRunningApps();
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_captureAppScreen: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    String _arg3;
                    _arg3 = data.readString();
                    // width and height are read as two ints between appID and path. The boolean
                    // result goes back as 1 or 0.
                    boolean _result = this.captureAppScreen(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getAppRuntimeInfoByCode: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // Lookup by code here and lookup by the plain string at getAppRuntimeInfo use
                    // separate codes but the same reply layout: a marker, then the AppRuntimeInfo
                    // fields when it is not null.
                    AppRuntimeInfo _result = this.getAppRuntimeInfoByCode(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getAppRuntimeInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    AppRuntimeInfo _result = this.getAppRuntimeInfo(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentNetType: {
                    data.enforceInterface(DESCRIPTOR);
                    // The network type is written as a raw int; its values are defined by the
                    // implementation.
                    int _result = this.getCurrentNetType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentUser: {
                    data.enforceInterface(DESCRIPTOR);
                    User _result = this.getCurrentUser();
                    reply.writeNoException();
                    // A null User is sent as the single int 0, and the Proxy then returns null.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder.onTransact, which handles framework codes
                    // and returns false for unknown ones. A caller built with more methods than
                    // this Stub lands here for the extra ones.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side: each method packs its arguments into a fresh request Parcel, transacts
         * synchronously, checks the status header and unpacks the result. It holds only the target
         * binder, so concurrent calls never share parcels.
         */
        private static class Proxy implements EasyMIAIDL {
            /**
             * The other process's binder; the shown code never reassigns it after construction.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the wrapped binder, so writing this proxy into another Parcel forwards
                // the original target, not a new object.
                return mRemote;
            }

            /**
             * Gives the descriptor without a transaction; it is the same string the other side
             * answers INTERFACE_TRANSACTION with.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isOpenScanFace(String appId) throws android.os.RemoteException {
                // Parcels come from a shared pool, and each one obtained here is handed back by
                // recycle in the finally block.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    // Token first, then the arguments; the Stub's enforceInterface reads the token
                    // before anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appId);
                    // Flags 0 make the call two-way, so the thread blocks until the other process
                    // replies. If that process has died, transact throws DeadObjectException,
                    // which is a RemoteException.
                    mRemote.transact(Stub.TRANSACTION_isOpenScanFace, _data, _reply, 0);
                    // Reads the status header. An exception reported by the Stub side is rethrown
                    // here before any result is read.
                    _reply.readException();
                    // The result is read only after the header, matching the Stub's order of
                    // writeNoException and then writeInt.
                    _result = (0 != _reply.readInt());
                } finally {
                    // Recycling in finally returns both parcels even when transact or
                    // readException throws. The result is already in a local variable, so nothing
                    // reads a recycled parcel.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setOpenScanFace(boolean isOpenScanFace, String appId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is written as 1 or 0 ahead of the app ID, the order the Stub reads
                    // them.
                    _data.writeInt(((isOpenScanFace) ? (1) : (0)));
                    _data.writeString(appId);
                    mRemote.transact(Stub.TRANSACTION_setOpenScanFace, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void tryKeepAppProcessAlive(String appID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    // Void call with a single string: the caller still waits for the status-only
                    // reply.
                    mRemote.transact(Stub.TRANSACTION_tryKeepAppProcessAlive, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelAppProcessAlive(String appID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    mRemote.transact(Stub.TRANSACTION_cancelAppProcessAlive, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void doCollectMsg(ShareCardSessionMessage message, String collectID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Nullable parcelable encoding: int 1 followed by the object's fields, or int
                    // 0 alone for null.
                    if ((message != null)) {
                        _data.writeInt(1);
                        // Flags 0 mark an ordinary argument write, as opposed to the return-value
                        // flag the Stub uses for results.
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(collectID);
                    mRemote.transact(Stub.TRANSACTION_doCollectMsg, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCollectListener(OnCollectResultListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's binder is sent: a Stub subclass gives itself and a Proxy
                    // gives the binder it wraps. A null listener is written as a null binder.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerCollectListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCollectListener(OnCollectResultListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterCollectListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getMatchUrlToken(String url) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_getMatchUrlToken, _data, _reply, 0);
                    _reply.readException();
                    // The returned token string may be null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSSOTokenReady() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the token, since the method takes no arguments.
                    mRemote.transact(Stub.TRANSACTION_isSSOTokenReady, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getClearCookieWhenAppStart() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getClearCookieWhenAppStart, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int in the reply is taken as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void saveClearCookieWhenAppStart(boolean status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((status) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_saveClearCookieWhenAppStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyMainProcessConnectVPN() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_notifyMainProcessConnectVPN, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyAppServiceStart(AppServiceCallBack appServiceCallBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the callback as a live binder. A later stopAppService call from the
                    // service arrives in this process through AppServiceCallBack.Stub.onTransact.
                    _data.writeStrongBinder((((appServiceCallBack != null)) ? (appServiceCallBack.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_notifyAppServiceStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getVPNConnectStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getVPNConnectStatus, _data, _reply, 0);
                    _reply.readException();
                    // The status int is returned exactly as the implementation produced it.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void doVPNLogin(String appID, ParcelableMap params) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    // A null params map is sent as the marker 0 alone; the Stub then passes null.
                    if ((params != null)) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_doVPNLogin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ParcelableMap getOauthCookie() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ParcelableMap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOauthCookie, _data, _reply, 0);
                    _reply.readException();
                    // Marker 1 means a map follows; 0 means the service returned null, and this
                    // method returns null too.
                    if ((0 != _reply.readInt())) {
                        _result = ParcelableMap.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void syncSessionCookies(ParcelableMap args) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Null args are sent as marker 0 only, with no map data.
                    if ((args != null)) {
                        _data.writeInt(1);
                        args.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_syncSessionCookies, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isUrlReliable(String url) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_isUrlReliable, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void addReliableHttpsUrl(String url) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_addReliableHttpsUrl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateVPNConfig(VPNInfo vpnInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null VPNInfo is written as 0 alone; otherwise its own writeToParcel lays
                    // out the fields.
                    if ((vpnInfo != null)) {
                        _data.writeInt(1);
                        vpnInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_updateVPNConfig, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public VPNInfo getVPNConfig() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                VPNInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getVPNConfig, _data, _reply, 0);
                    _reply.readException();
                    // A null VPNInfo from the service comes back as null here.
                    if ((0 != _reply.readInt())) {
                        _result = VPNInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getGlobalConfig(String key) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    mRemote.transact(Stub.TRANSACTION_getGlobalConfig, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void aidlPluginCall(String appID, String callID, String pluginName, String args, ParcelableMap params) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(callID);
                    _data.writeString(pluginName);
                    _data.writeString(args);
                    // The map marker comes after all four strings, matching the Stub's read order.
                    if ((params != null)) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_aidlPluginCall, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<PersonInfoForPlugin> getContactorDetail(int[] ids) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<PersonInfoForPlugin> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeIntArray writes the length and then the ints, or -1 for null. For
                    // example, {7, 9} is sent as 2, 7, 9.
                    _data.writeIntArray(ids);
                    mRemote.transact(Stub.TRANSACTION_getContactorDetail, _data, _reply, 0);
                    _reply.readException();
                    // createTypedArrayList returns null when the service wrote a null list.
                    // Otherwise it builds a new list with PersonInfoForPlugin.CREATOR, with a null
                    // entry wherever the service's list held null.
                    _result = _reply.createTypedArrayList(PersonInfoForPlugin.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSkinResPath(String skinID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(skinID);
                    mRemote.transact(Stub.TRANSACTION_getSkinResPath, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void chooseContactors(String appID, String callID, List<String> arrayList, boolean singleSelect, int maxCount) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(callID);
                    // writeStringList writes -1 for null, else the count and each string. An empty
                    // list goes as count 0 and arrives as an empty list, not null.
                    _data.writeStringList(arrayList);
                    // The boolean becomes 1 or 0, followed by maxCount as a plain int.
                    _data.writeInt(((singleSelect) ? (1) : (0)));
                    _data.writeInt(maxCount);
                    mRemote.transact(Stub.TRANSACTION_chooseContactors, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean sendMsgForward(List<ShareCardMember> memberList, List<ShareCardSessionMessage> msgList) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Members are written before messages, and the Stub reads them in that order.
                    _data.writeTypedList(memberList);
                    _data.writeTypedList(msgList);
                    mRemote.transact(Stub.TRANSACTION_sendMsgForward, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int comes back as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ParcelableMap getUserToken() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                ParcelableMap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUserToken, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = ParcelableMap.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public SendMessageResp sendMessage(String sessionID, byte[] content, String extra, String msgID, ParcelableMap msgHeaders) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                SendMessageResp _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionID);
                    // writeByteArray writes the length and the bytes, or -1 for null, so null and
                    // empty content stay distinct.
                    _data.writeByteArray(content);
                    _data.writeString(extra);
                    _data.writeString(msgID);
                    // The headers map is last; its marker is always written so the Stub knows
                    // whether map data follows.
                    if ((msgHeaders != null)) {
                        _data.writeInt(1);
                        msgHeaders.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_sendMessage, _data, _reply, 0);
                    _reply.readException();
                    // SendMessageResp is rebuilt only when the marker is 1; otherwise the method
                    // returns null.
                    if ((0 != _reply.readInt())) {
                        _result = SendMessageResp.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String[] getClockTime() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getClockTime, _data, _reply, 0);
                    _reply.readException();
                    // createStringArray returns null when the service returned null.
                    _result = _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startDownload(String appID, String resID, String url, int type, String saveDir, boolean resume, String fileName, boolean isPublic) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(resID);
                    _data.writeString(url);
                    _data.writeInt(type);
                    _data.writeString(saveDir);
                    // resume and isPublic are written as 1 or 0, with fileName between them.
                    _data.writeInt(((resume) ? (1) : (0)));
                    _data.writeString(fileName);
                    _data.writeInt(((isPublic) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_startDownload, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startUpload(String appID, String resID, String url, ParcelableMap requestHeaders, int type, boolean encrypt) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(resID);
                    _data.writeString(url);
                    // requestHeaders is optional, but its marker is always written, so type and
                    // encrypt follow in a fixed order.
                    if ((requestHeaders != null)) {
                        _data.writeInt(1);
                        requestHeaders.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(type);
                    _data.writeInt(((encrypt) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_startUpload, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pauseDownload(String appID, String resID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(resID);
                    mRemote.transact(Stub.TRANSACTION_pauseDownload, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void downloadApp(String appID, String resID, int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(resID);
                    // type is sent as a plain int after the two IDs.
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_downloadApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pauseUpload(String appID, String resID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(resID);
                    mRemote.transact(Stub.TRANSACTION_pauseUpload, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] getTaskFinishPart(String appID, String resID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(resID);
                    mRemote.transact(Stub.TRANSACTION_getTaskFinishPart, _data, _reply, 0);
                    _reply.readException();
                    // A null int array from the service arrives here as null.
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void stopDownload(String appID, String resID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(resID);
                    mRemote.transact(Stub.TRANSACTION_stopDownload, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopUpload(String appID, String resID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(resID);
                    mRemote.transact(Stub.TRANSACTION_stopUpload, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void callApp(String appID, String action, ParcelableMap args, String callID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(action);
                    // The optional args map precedes callID on the wire.
                    if ((args != null)) {
                        _data.writeInt(1);
                        args.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(callID);
                    mRemote.transact(Stub.TRANSACTION_callApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void transferResultData(String callAppID, ParcelableMap retMap) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(callAppID);
                    // A null retMap is sent as marker 0 alone.
                    if ((retMap != null)) {
                        _data.writeInt(1);
                        retMap.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_transferResultData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startApp(String appID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    mRemote.transact(Stub.TRANSACTION_startApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyAppStart(String appID, String processId, AppProcessCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    _data.writeString(processId);
                    // The callback's binder is passed so the service can reach this app process.
                    // Null is sent as a null binder.
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_notifyAppStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyAppExit(String appID, boolean requestExit, boolean normalExit) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    // requestExit then normalExit, each written as 1 or 0.
                    _data.writeInt(((requestExit) ? (1) : (0)));
                    _data.writeInt(((normalExit) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_notifyAppExit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyAppPause(String appID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    mRemote.transact(Stub.TRANSACTION_notifyAppPause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyAppResume(String appID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    mRemote.transact(Stub.TRANSACTION_notifyAppResume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void killApp(String appID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    mRemote.transact(Stub.TRANSACTION_killApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void killAllApp() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments: the parcel holds only the token.
                    mRemote.transact(Stub.TRANSACTION_killAllApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateAppBadge(String appID, int badge) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    // The badge is sent as given, with no range check.
                    _data.writeInt(badge);
                    mRemote.transact(Stub.TRANSACTION_updateAppBadge, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAppBadge(String appID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    mRemote.transact(Stub.TRANSACTION_getAppBadge, _data, _reply, 0);
                    _reply.readException();
                    // The badge count is read straight from the reply as an int.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String[] getRunningApps() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRunningApps, _data, _reply, 0);
                    _reply.readException();
                    // A null array written by the service comes back as null.
                    _result = _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean captureAppScreen(String appID, int width, int height, String path) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appID);
                    // width and height go between appID and path as plain ints.
                    _data.writeInt(width);
                    _data.writeInt(height);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_captureAppScreen, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public AppRuntimeInfo getAppRuntimeInfoByCode(String appCode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                AppRuntimeInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appCode);
                    mRemote.transact(Stub.TRANSACTION_getAppRuntimeInfoByCode, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        // AppRuntimeInfo is rebuilt only when the marker is nonzero; otherwise
                        // null is returned.
                        _result = AppRuntimeInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public AppRuntimeInfo getAppRuntimeInfo(String s) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                AppRuntimeInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The single string s is sent as is. The reply layout matches
                    // getAppRuntimeInfoByCode; only the code differs.
                    _data.writeString(s);
                    mRemote.transact(Stub.TRANSACTION_getAppRuntimeInfo, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = AppRuntimeInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentNetType() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentNetType, _data, _reply, 0);
                    _reply.readException();
                    // The network type int is returned unchanged.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public User getCurrentUser() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                User _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentUser, _data, _reply, 0);
                    _reply.readException();
                    // User is rebuilt from the reply only when the marker is nonzero.
                    if ((0 != _reply.readInt())) {
                        _result = User.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

        /**
         * Each code is FIRST_CALL_TRANSACTION, which is 1, plus the method's position, so
         * isOpenScanFace is 1 and getCurrentUser is 55. Both processes must be built from the same
         * list. Inserting a method in the middle renumbers every later one, and an older peer
         * would then dispatch calls to the wrong case.
         */
        static final int TRANSACTION_isOpenScanFace = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setOpenScanFace = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_tryKeepAppProcessAlive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_cancelAppProcessAlive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_doCollectMsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_registerCollectListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_unregisterCollectListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getMatchUrlToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_isSSOTokenReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getClearCookieWhenAppStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_saveClearCookieWhenAppStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_notifyMainProcessConnectVPN = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_notifyAppServiceStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getVPNConnectStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_doVPNLogin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getOauthCookie = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_syncSessionCookies = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_isUrlReliable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_addReliableHttpsUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_updateVPNConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_getVPNConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_getGlobalConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_aidlPluginCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_getContactorDetail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_getSkinResPath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_chooseContactors = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_sendMsgForward = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_getUserToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_sendMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_getClockTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        /**
         * For example, startDownload is 1 + 30 = 31 and startUpload is 32; the offsets run with no
         * gaps.
         */
        static final int TRANSACTION_startDownload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_startUpload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_pauseDownload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_downloadApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_pauseUpload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_getTaskFinishPart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_stopDownload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_stopUpload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_callApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_transferResultData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_startApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_notifyAppStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_notifyAppExit = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_notifyAppPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_notifyAppResume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_killApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_killAllApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_updateAppBadge = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_getAppBadge = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_getRunningApps = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_captureAppScreen = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_getAppRuntimeInfoByCode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_getAppRuntimeInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_getCurrentNetType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 53);
        /**
         * The highest code in use is 55; any code above it falls to the default branch of
         * onTransact.
         */
        static final int TRANSACTION_getCurrentUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 54);
    }

    /**
     * A Stub subclass implements this in the serving process and Proxy implements it in clients.
     * The reply carries the result as 1 or 0.
     */
    public boolean isOpenScanFace(String appId) throws android.os.RemoteException;

    public void setOpenScanFace(boolean isOpenScanFace, String appId) throws android.os.RemoteException;

    public void tryKeepAppProcessAlive(String appID) throws android.os.RemoteException;

    public void cancelAppProcessAlive(String appID) throws android.os.RemoteException;

    /**
     * message may be null; it is sent behind a 1-or-0 marker.
     */
    public void doCollectMsg(ShareCardSessionMessage message, String collectID) throws android.os.RemoteException;

    /**
     * The listener travels as a binder, so the implementation receives a proxy it can call later.
     */
    public void registerCollectListener(OnCollectResultListener listener) throws android.os.RemoteException;

    public void unregisterCollectListener(OnCollectResultListener listener) throws android.os.RemoteException;

    public String getMatchUrlToken(String url) throws android.os.RemoteException;

    public boolean isSSOTokenReady() throws android.os.RemoteException;

    public boolean getClearCookieWhenAppStart() throws android.os.RemoteException;

    public void saveClearCookieWhenAppStart(boolean status) throws android.os.RemoteException;

    public void notifyMainProcessConnectVPN() throws android.os.RemoteException;

    /**
     * The callback crosses as a binder reference, letting the implementation call stopAppService
     * back into the caller's process.
     */
    public void notifyAppServiceStart(AppServiceCallBack appServiceCallBack) throws android.os.RemoteException;

    public int getVPNConnectStatus() throws android.os.RemoteException;

    public void doVPNLogin(String appID, ParcelableMap params) throws android.os.RemoteException;

    /**
     * May return null; the null travels as marker 0.
     */
    public ParcelableMap getOauthCookie() throws android.os.RemoteException;

    public void syncSessionCookies(ParcelableMap args) throws android.os.RemoteException;

    public boolean isUrlReliable(String url) throws android.os.RemoteException;

    public void addReliableHttpsUrl(String url) throws android.os.RemoteException;

    public void updateVPNConfig(VPNInfo vpnInfo) throws android.os.RemoteException;

    public VPNInfo getVPNConfig() throws android.os.RemoteException;

    public String getGlobalConfig(String key) throws android.os.RemoteException;

    public void aidlPluginCall(String appID, String callID, String pluginName, String args, ParcelableMap params) throws android.os.RemoteException;

    /**
     * ids may be null and the returned list may be null; both cross the transport as null.
     */
    public List<PersonInfoForPlugin> getContactorDetail(int[] ids) throws android.os.RemoteException;

    public String getSkinResPath(String skinID) throws android.os.RemoteException;

    /**
     * arrayList may be null or empty, and the wire encoding keeps the two cases apart.
     */
    public void chooseContactors(String appID, String callID, List<String> arrayList, boolean singleSelect, int maxCount) throws android.os.RemoteException;

    public boolean sendMsgForward(List<ShareCardMember> memberList, List<ShareCardSessionMessage> msgList) throws android.os.RemoteException;

    public ParcelableMap getUserToken() throws android.os.RemoteException;

    /**
     * content may be null or empty and both cases are preserved. A null SendMessageResp comes back
     * as null.
     */
    public SendMessageResp sendMessage(String sessionID, byte[] content, String extra, String msgID, ParcelableMap msgHeaders) throws android.os.RemoteException;

    public String[] getClockTime() throws android.os.RemoteException;

    /**
     * All eight arguments are sent in declaration order; none is checked before sending.
     */
    public void startDownload(String appID, String resID, String url, int type, String saveDir, boolean resume, String fileName, boolean isPublic) throws android.os.RemoteException;

    public void startUpload(String appID, String resID, String url, ParcelableMap requestHeaders, int type, boolean encrypt) throws android.os.RemoteException;

    public void pauseDownload(String appID, String resID) throws android.os.RemoteException;

    public void downloadApp(String appID, String resID, int type) throws android.os.RemoteException;

    public void pauseUpload(String appID, String resID) throws android.os.RemoteException;

    /**
     * The returned array may be null.
     */
    public int[] getTaskFinishPart(String appID, String resID) throws android.os.RemoteException;

    public void stopDownload(String appID, String resID) throws android.os.RemoteException;

    public void stopUpload(String appID, String resID) throws android.os.RemoteException;

    public void callApp(String appID, String action, ParcelableMap args, String callID) throws android.os.RemoteException;

    public void transferResultData(String callAppID, ParcelableMap retMap) throws android.os.RemoteException;

    public void startApp(String appID) throws android.os.RemoteException;

    /**
     * callBack may be null; when it is present the implementation receives a proxy to it.
     */
    public void notifyAppStart(String appID, String processId, AppProcessCallBack callBack) throws android.os.RemoteException;

    public void notifyAppExit(String appID, boolean requestExit, boolean normalExit) throws android.os.RemoteException;

    public void notifyAppPause(String appID) throws android.os.RemoteException;

    public void notifyAppResume(String appID) throws android.os.RemoteException;

    public void killApp(String appID) throws android.os.RemoteException;

    public void killAllApp() throws android.os.RemoteException;

    public void updateAppBadge(String appID, int badge) throws android.os.RemoteException;

    /**
     * Returned as a plain int with no null case.
     */
    public int getAppBadge(String appID) throws android.os.RemoteException;

    public String[] getRunningApps() throws android.os.RemoteException;

    public boolean captureAppScreen(String appID, int width, int height, String path) throws android.os.RemoteException;

    /**
     * Both runtime-info lookups may return null, which reaches the caller as null.
     */
    public AppRuntimeInfo getAppRuntimeInfoByCode(String appCode) throws android.os.RemoteException;

    public AppRuntimeInfo getAppRuntimeInfo(String s) throws android.os.RemoteException;

    public int getCurrentNetType() throws android.os.RemoteException;

    /**
     * A null User is returned to the caller as null.
     */
    public User getCurrentUser() throws android.os.RemoteException;

}
