// Stand-in for com.nim.avchat.teamavchat.module.TeamAVChatItem (NIM UIKit team-call module, vendor
// demo code not in the tree): one member tile of a team call.
package com.nim.avchat.teamavchat.module;

public class TeamAVChatItem {
    /** Member states as the team call uses them. */
    public static final int STATE_INIT = 0;
    public static final int STATE_JOINED = 1;
    public static final int STATE_END = 2;
    public static final int STATE_HANGUP = 3;
    public static final int STATE_LEFT = 4;

    public int type;
    public int teamId;
    public String account;
    public int userId;
    public int state = STATE_INIT;
    public boolean videoLive;
    public int volume;

    public TeamAVChatItem(int type, int teamId, String account, int userId) {
        this.type = type;
        this.teamId = teamId;
        this.account = account;
        this.userId = userId;
    }
}
