/*
 * Holds one member of an audio/video room: the room id, the member's user id and the account used
 * for the call. Only userId can be read back; the room id and account are only set and then shown
 * by toString.
 */
package com.lorretec.eweixin.portal.avchat;

/**
 * 音视频房间成员：房间 id、成员的用户 id 与其音视频账号
 */
public class AVChatMember {

    private int id;          //所在房间 id
    private int userId;
    private String account;  //音视频账号（nimAccount）

    public void setid(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Writes the same account field as setAccount, so whichever of the two is called last wins.
     */
    public void setNimAccount(String nimAccount) {
        this.account = nimAccount;
    }

    @Override
    public String toString() {
        return "AVChatMember{" +
                "id=" + id +
                ", userId=" + userId +
                ", account='" + account + '\'' +
                '}';
    }
}
