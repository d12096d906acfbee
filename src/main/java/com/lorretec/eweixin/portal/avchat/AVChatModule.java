/*
 * Routes audio/video call operations to one of two backends, NimAVChatModule or AliAVChatModule,
 * chosen once when the singleton is built. The constructor reads each backend's enable flag and
 * stores the choice in avchatType. Every later method dispatches on that field, so init, the call
 * methods and release all reach the same backend. If neither backend is enabled, the field keeps
 * -1: the forwarding methods then do nothing and the query methods return false.
 */
package com.lorretec.eweixin.portal.avchat;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.avchat.ali.AliAVChatModule;
import com.lorretec.eweixin.portal.avchat.nim.NimAVChatModule;

public class AVChatModule {
    private static final String TAG = "AVChatModule";
    /**
     * Result codes 900 to 906 exposed for callers; nothing in this class reads them.
     */
    public static final int OTHER_CLIENT_BUSY = 902;
    public static final int REGIST_FAILED = 901;
    public static final int PARAMS_ILLEGAL = 900;
    public static final int ROOM_NOT_EXISTS = 904;
    public static final int NO_SESSION_PERMISSIONS = 906;
    public static final int ROOM_MEMBER_EXCEED_THE_LIMIT = 905;
    public static final int CALLED_CLIENT_BUSY = 903;

    /**
     * Values for the callAction argument of doAction, passed through unchanged to the selected
     * backend.
     */
    public static final int CALL_ACTION_JOIN = 1;
    public static final int CALL_ACTION_REJECT = 2;
    public static final int CALL_ACTION_HANGUP = 3;
    public static final int CALL_ACTION_CANCEL = 4;
    public static final int CALL_ACTION_OTHER_DEVICE_JOIN = 5;
    public static final int CALL_ACTION_OTHER_DEVICE_REJECT = 6;

    private static final int AV_CHAT_TYPE_NIM = 0;
    private static final int AV_CHAT_TYPE_ALI = 1;


    /**
     * -1 means no backend was enabled at construction. Only initAVChatType assigns it, so the
     * choice holds for the life of the process.
     */
    private int avchatType = -1;
    /**
     * Created eagerly during class initialization, so the backend enable flags are read the first
     * time AVChatModule is touched; a backend enabled after that is not picked up.
     */
    private static AVChatModule instance = new AVChatModule();
    private AVChatModule(){
        initAVChatType();
    }
    public static AVChatModule getInstance(){
        return instance;
    }

    private void initAVChatType(){
        // The NIM backend is checked first, so when both backends report enabled the NIM one wins.
        if(NimAVChatModule.getInstance().getNimChatEnable()){
            avchatType =  AV_CHAT_TYPE_NIM;
        }else if(AliAVChatModule.getInstance().getAliChatEnable()){
            avchatType = AV_CHAT_TYPE_ALI;
        }
        Log.debug(TAG, "avchatType = " + avchatType);
    }



    public boolean getAVChatEnable(){
         // Re-reads the chosen backend's enable flag instead of trusting avchatType alone. This
         // turns false if that backend is disabled after construction, and it never falls back to
         // the other backend.
         boolean ret = avchatType == AV_CHAT_TYPE_NIM && NimAVChatModule.getInstance().getNimChatEnable()
        ||  avchatType == AV_CHAT_TYPE_ALI && AliAVChatModule.getInstance().getAliChatEnable();
         return ret;
    }

    public void init(Context context){
        // Sets up only the selected backend; with avchatType at -1 this is a no-op.
        if(avchatType == AV_CHAT_TYPE_NIM){
            NimAVChatModule.getInstance().init(context);
        }else if(avchatType == AV_CHAT_TYPE_ALI){
            AliAVChatModule.getInstance().init(context);
        }
    }

    public void release(){
        if(avchatType == AV_CHAT_TYPE_NIM){
            NimAVChatModule.getInstance().release();
        }else if(avchatType == AV_CHAT_TYPE_ALI){
            AliAVChatModule.getInstance().release();
        }
    }

    public boolean isChatCalling(){
        // Only the NIM backend is asked; with the ALI backend or none selected this always returns
        // false.
        if(avchatType == AV_CHAT_TYPE_NIM){
            return NimAVChatModule.getInstance().isChatCalling();
        }else{
            return false;
        }
    }

    public void callAudioChat(int receiverUserId, AVChatRoom.ROOM_TYPE roomType, AVChatRoom.ROOM_MEDIA_TYPE mediaType, String receiverNimAccount){
        if(avchatType == AV_CHAT_TYPE_NIM){
            // receiverNimAccount is passed under the same name to whichever backend is selected.
            NimAVChatModule.getInstance().callAudioChat(receiverUserId,roomType,mediaType,receiverNimAccount);
        }else if(avchatType == AV_CHAT_TYPE_ALI){
            AliAVChatModule.getInstance().callAudioChat(receiverUserId,roomType,mediaType,receiverNimAccount);
        }
    }
    public void receivedAudioChatCall(AVChatRoom aliRoom){
        if(avchatType == AV_CHAT_TYPE_NIM){
            // The room object is forwarded as is to either backend, despite the parameter name.
            NimAVChatModule.getInstance().receivedAudioChatCall(aliRoom);
        }else if(avchatType == AV_CHAT_TYPE_ALI){
            AliAVChatModule.getInstance().receivedAudioChatCall(aliRoom);
        }
    }

    public void conversionReceived(int roomId){
        if(avchatType == AV_CHAT_TYPE_NIM){
            NimAVChatModule.getInstance().conversionReceived(roomId);
        }else if(avchatType == AV_CHAT_TYPE_ALI){
            AliAVChatModule.getInstance().conversionReceived(roomId);
        }
    }

    /**
     * Forwards callAction unchanged; it is expected to be one of the CALL_ACTION_ constants.
     */
    public void doAction(int chatroomId, int callAction){
        if(avchatType == AV_CHAT_TYPE_NIM){
            NimAVChatModule.getInstance().doAction(chatroomId,callAction);
        }else if(avchatType == AV_CHAT_TYPE_ALI){
            AliAVChatModule.getInstance().doAction(chatroomId,callAction);
        }
    }

    public void resetNimCallOngoingState(int roomId){
        if(avchatType == AV_CHAT_TYPE_NIM){
            NimAVChatModule.getInstance().resetNimCallOngoingState(roomId);
        }else if(avchatType == AV_CHAT_TYPE_ALI){
            // For the ALI backend this forwards to resetAliCallOngoingState, that backend's
            // matching method.
            AliAVChatModule.getInstance().resetAliCallOngoingState(roomId);
        }
    }

}
