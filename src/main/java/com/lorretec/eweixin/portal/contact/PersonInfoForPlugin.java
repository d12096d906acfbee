/*
 * A contact summary that can travel in a Parcel: an id followed by eight strings, written and read
 * in the same fixed order.
 */
package com.lorretec.eweixin.portal.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonInfoForPlugin implements Parcelable {

	public int id;
	public String name;
	public String depart;
	public String mobile;
	public String email;
	public String loginName;
	public String deptPath;
	public String signature;
	public String position;


	/**
	 * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
	 */
	public static final Creator<PersonInfoForPlugin> CREATOR = new Creator<PersonInfoForPlugin>() {

		@Override
		public PersonInfoForPlugin createFromParcel(Parcel source) {
			PersonInfoForPlugin object = new PersonInfoForPlugin();
			object.readFromParcel(source);
			return object;
		}

		@Override
		public PersonInfoForPlugin[] newArray(int size) {
			return new PersonInfoForPlugin[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero, because the object holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match readFromParcel exactly, so a new field has to be added at the same
		// position in both methods.
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(depart);
		dest.writeString(mobile);
		dest.writeString(email);
		dest.writeString(this.loginName);
		dest.writeString(this.deptPath);
		dest.writeString(this.signature);
		dest.writeString(this.position);
	}

	public void readFromParcel(Parcel source) {
		id=source.readInt();
		name = source.readString();
		depart = source.readString();
		mobile = source.readString();
		email = source.readString();
		loginName = source.readString();
		deptPath = source.readString();
		signature = source.readString();
		position = source.readString();
	}
}
