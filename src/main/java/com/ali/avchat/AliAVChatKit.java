/*
 * Static entry points for team audio and video calls. The context and logged-in account are kept
 * in static fields that are shared process-wide. Both call methods forward to
 * AliAVChatActivity.startActivity and differ only in the receivedCall flag: false for outgoing
 * calls and true for incoming ones.
 */
package com.ali.avchat;

import android.content.Context;

import com.ali.avchat.activity.AliAVChatActivity;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;

import java.util.ArrayList;

public class AliAVChatKit {

    private static Context context;

    private static final String TAG = "AliAVChatKit";

    public static void setContext(Context context){
        AliAVChatKit.context = context;
    }

    public static Context getContext() {
        return context;
    }

    // 当前登录帐号
    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        AliAVChatKit.account = account;
    }

    /**
     * The int passed as teamName is read back by the activity as userID. On the incoming screen it
     * is used to look up the caller's contact.
     */
    public static void outgoingTeamCall(Context context, int tid, String callees, AVChatRoom.ROOM_TYPE roomType, AVChatRoom.ROOM_MEDIA_TYPE mediaType, ArrayList<String> accounts,int teamName) {
        AliAVChatActivity.startActivity(context, false, tid, callees, roomType, mediaType, accounts,teamName);
    }

    public static void receivedTeamCall(Context context, int tid, String callee, AVChatRoom.ROOM_TYPE roomType, AVChatRoom.ROOM_MEDIA_TYPE mediaType, ArrayList<String> accounts,int teamName) {
        AliAVChatActivity.startActivity(context, true, tid, callee, roomType, mediaType, accounts,teamName);
    }

}
