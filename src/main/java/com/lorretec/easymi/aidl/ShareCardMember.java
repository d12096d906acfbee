/*
 * Member record that copies the fields of a ChatGroupMember so it can cross Parcel IPC or Java
 * serialization. The constructor turns the enum type and role into int codes, and only those
 * codes, not the enums, are written to the Parcel. The four get* helpers convert between the enums
 * and the codes in both directions. CREATOR rebuilds an instance by reading the fields in the same
 * order writeToParcel writes them.
 */
package com.lorretec.easymi.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberType;

import java.io.Serializable;

public class ShareCardMember implements Serializable, Parcelable {
    private static final long                serialVersionUID = 1L;

    public int                               groupID;
    public int                               memberID;
    public String                            name;
    public String                            firstLetter;
    public ChatGroupMemberType               type;
    public ChatGroupMember.ChatGroupMemberRole           role;
    public int                               iChatGroupMemberType;
    public int                               iChatGroupMemberRole;
    public long                              updateTime;

    public ShareCardMember(ChatGroupMember chatGroupMember) {
        groupID = chatGroupMember.groupID;
        memberID = chatGroupMember.memberID;
        name = chatGroupMember.name;
        firstLetter = chatGroupMember.firstLetter;
        type = chatGroupMember.type;
        role = chatGroupMember.role;
        // The codes are computed once here; later changes to type or role do not update them.
        iChatGroupMemberType = getIntChatGroupMemberType(type);
        iChatGroupMemberRole = getIntChatGroupMemberRole(role);
        updateTime = chatGroupMember.updateTime;
    }
    private ShareCardMember(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupID);
        dest.writeInt(memberID);
        dest.writeString(name);
        dest.writeString(firstLetter);
        dest.writeInt(iChatGroupMemberType);
        dest.writeInt(iChatGroupMemberRole);
        dest.writeLong(updateTime);
    }
    /**
     * Sets only the seven parcelled fields, so type and role keep their earlier values, which are
     * null for an object built by CREATOR.
     */
    public void readFromParcel(Parcel in){
        groupID = in.readInt();
        memberID = in.readInt();
        name = in.readString();
        firstLetter = in.readString();
        iChatGroupMemberType = in.readInt();
        iChatGroupMemberRole = in.readInt();
        updateTime = in.readLong();
    }

    public static final Creator<ShareCardMember> CREATOR = new Creator<ShareCardMember>() {

        @Override
        public ShareCardMember createFromParcel(Parcel source) {
            return new ShareCardMember(source);
        }

        @Override
        public ShareCardMember[] newArray(int size) {
            return new ShareCardMember[size];
        }
    };

    /**
     * Maps PERSON to 0, DEPARTMENT to 1, GROUP to 2 and DISCUSS to 3. Any other constant also
     * yields 0 and so comes back as PERSON. A null type throws NullPointerException from the
     * switch.
     */
    public int getIntChatGroupMemberType(ChatGroupMemberType type) {
        switch (type) {
            case PERSON:
                return 0;
            case DEPARTMENT:
                return 1;
            case GROUP:
                return 2;
            case DISCUSS:
            return 3;
            default:
                return 0;
        }
    }
    /**
     * Inverse of getIntChatGroupMemberType; an unknown code such as 7 falls back to PERSON.
     */
    public ChatGroupMemberType getChatGroupMemberType(int iChatGroupMemberType) {
        switch (iChatGroupMemberType) {
            case 0:
                return ChatGroupMemberType.PERSON;
            case 1:
                return ChatGroupMemberType.DEPARTMENT;
            case 2:
                return ChatGroupMemberType.GROUP;
            case 3:
                return ChatGroupMemberType.DISCUSS;
            default:
                return ChatGroupMemberType.PERSON;
        }
    }
    /**
     * Only USER maps to 0; every other role, including null, maps to 1.
     */
    public int getIntChatGroupMemberRole(ChatGroupMember.ChatGroupMemberRole role) {
        if (role == ChatGroupMember.ChatGroupMemberRole.USER) {
            return 0;
        } else {
            return 1;
        }
    }
    /**
     * Only code 0 gives USER; any other code, such as 1 or -1, gives ADMIN.
     */
    public ChatGroupMember.ChatGroupMemberRole getChatGroupMemberRole(int iChatGroupMemberRole) {
        if (iChatGroupMemberRole == 0) {
            return ChatGroupMember.ChatGroupMemberRole.USER;
        } else {
            return ChatGroupMember.ChatGroupMemberRole.ADMIN;
        }
    }
}
