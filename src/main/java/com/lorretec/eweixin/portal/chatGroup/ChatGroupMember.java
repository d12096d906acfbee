/*
 * A chat group member record that can be passed between Android components as a Parcelable, with
 * enums for the member's kind and role. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order: groupID, memberID, name, firstLetter, the type code, the role
 * code, then updateTime. name_i18n is never written, so a member rebuilt from a Parcel has the
 * empty String_i18n from the field initializer. equals compares only type and memberID.
 */
package com.lorretec.eweixin.portal.chatGroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;

public class ChatGroupMember implements Serializable,Parcelable {

	public enum ChatGroupMemberType{
		PERSON,
		DEPARTMENT,
		GROUP,
		DISCUSS
	}
	public enum ChatGroupMemberRole{
		USER,
		ADMIN,
		OWNER
	}
	
	private String_i18n name_i18n = new String_i18n();
	
	public String firstLetter;
	
	public String name;
	
	public int groupID;
	
	public int memberID;
	
	public ChatGroupMemberType type;
	
	public ChatGroupMemberRole role;
	
	//成员变动时间
	public long updateTime;

	public String_i18n getName_i18n() {
		return name_i18n;
	}

	public void setName_i18n(String_i18n name_i18n) {
		this.name_i18n = name_i18n;
	}
	
	/**
	 * Prefers the non-empty value of name_i18n and falls back to the plain name field, which may
	 * itself be null.
	 */
	public String getNameN18i(){
		if(name_i18n != null && ! StringUtil.isEmpty(name_i18n.value())){
			return name_i18n.value();
		}
		return name;
	}

	/**
	 * groupID, name and role are ignored here, so PERSON 5 in group 1 equals PERSON 5 in group 2.
	 */
	@Override
	public boolean equals(Object o) {
		if(! (o instanceof ChatGroupMember)){
			return false;
		}
		ChatGroupMember member = (ChatGroupMember)o;
		return member.type==this.type && member.memberID==this.memberID;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(groupID);
		dest.writeInt(memberID);

		dest.writeString(name);
		dest.writeString(firstLetter);
		// A null enum is written as -1 so the reader can restore null. Other values are written as
		// the ordinal, so reordering the enum constants changes what is read back.
		dest.writeInt(type==null?-1:type.ordinal());
		dest.writeInt(role==null?-1:role.ordinal());

		dest.writeLong(updateTime);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ChatGroupMember> CREATOR = new Parcelable.Creator<ChatGroupMember>() {
		@Override
		public ChatGroupMember createFromParcel(Parcel source) {
			return new ChatGroupMember(source);
		}

		@Override
		public ChatGroupMember[] newArray(int size) {
			return new ChatGroupMember[size];
		}
	};

	public ChatGroupMember() {
	}
	public ChatGroupMember(Parcel source) {

		groupID = source.readInt();
		memberID = source.readInt();

		name = source.readString();
		firstLetter = source.readString();
		// This mirrors the writer: -1 becomes null, and any other value is an index into values().
		int intenumeral = source.readInt();
		type = intenumeral==-1?null:ChatGroupMemberType.values()[intenumeral];
		intenumeral = source.readInt();
		role = intenumeral==-1?null:ChatGroupMemberRole.values()[intenumeral];

		updateTime = source.readLong();
	}
}
