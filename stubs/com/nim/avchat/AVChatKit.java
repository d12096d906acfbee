// Stand-in for com.nim.avchat.AVChatKit (NIM UIKit audio/video-call module, vendor demo code not in
// the tree). It keeps the context and the logged-in NIM account. Its call screens need the NIM
// media engine, which is not here (NIM never logs in and no room is ever created or joined), so a
// request to show a call screen is refused and logged instead of opening one.
package com.nim.avchat;

import android.content.Context;
import android.util.Log;

import com.lorretec.eweixin.portal.avchat.AVChatRoom;

import java.util.ArrayList;

public class AVChatKit {
    private static final String TAG = "AVChatKit";

    private static Context context;
    private static String account;

    public static void setContext(Context context) {
        AVChatKit.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        AVChatKit.account = account;
    }

    public static void outgoingTeamCall(Context context, int roomId, String roomName, AVChatRoom.ROOM_TYPE roomType,
                                        AVChatRoom.ROOM_MEDIA_TYPE mediaType, ArrayList<String> accounts, int userId) {
        refuse("outgoing", roomId, roomName);
    }

    public static void receivedTeamCall(Context context, int roomId, String roomName, AVChatRoom.ROOM_TYPE roomType,
                                        AVChatRoom.ROOM_MEDIA_TYPE mediaType, ArrayList<String> accounts, int userId) {
        refuse("incoming", roomId, roomName);
    }

    public static void restartCallView(Context context, boolean received, int roomId, String roomName,
                                       AVChatRoom.ROOM_TYPE roomType, AVChatRoom.ROOM_MEDIA_TYPE mediaType,
                                       ArrayList<String> accounts, int userId) {
        refuse(received ? "incoming" : "outgoing", roomId, roomName);
    }

    private static void refuse(String direction, int roomId, String roomName) {
        Log.w(TAG, direction + " call screen for room " + roomId + " (" + roomName
                + ") not opened: no NIM media engine");
    }
}
