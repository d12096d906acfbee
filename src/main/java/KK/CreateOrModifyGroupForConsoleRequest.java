/*
 * Request to create or modify a group, carrying a manager ID, a list of admin IDs, a GroupInfo and
 * an array of GroupMember entries. __write and __read handle the fields in that order. They use
 * IntSeqHelper for the admin IDs, GroupInfo's own __write and __read for the group, and
 * GroupMemberListHelper for the members. equals compares both arrays by content and the GroupInfo
 * by value, and hashCode mixes the same four fields.
 */
package KK;

import Ice.IntSeqHelper;

@SuppressWarnings("unused")
public class CreateOrModifyGroupForConsoleRequest implements java.lang.Cloneable, java.io.Serializable {
	public int managerID;

	public int adminIDList[];

	public GroupInfo userGroupInfo;

	public GroupMember memberList[];

	/**
	 * adminIDList, userGroupInfo and memberList stay null until assigned or read.
	 */
	public CreateOrModifyGroupForConsoleRequest() {
		this.managerID = 0;
	}

	public CreateOrModifyGroupForConsoleRequest(int managerID, int[] adminIDList, GroupInfo userGroupInfo,
			GroupMember[] memberList) {
		this.managerID = managerID;
		this.adminIDList = adminIDList;
		this.userGroupInfo = userGroupInfo;
		this.memberList = memberList;
	}

	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		CreateOrModifyGroupForConsoleRequest _r = null;
		if (rhs instanceof CreateOrModifyGroupForConsoleRequest) {
			_r = (CreateOrModifyGroupForConsoleRequest) rhs;
		}

		if (_r != null) {
			if (managerID != _r.managerID) {
				return false;
			}
			// The admin ID lists must hold the same ints in the same order; for example, [3, 7]
			// and [7, 3] are unequal.
			if (!java.util.Arrays.equals(adminIDList, _r.adminIDList)) {
				return false;
			}
			if (userGroupInfo != _r.userGroupInfo) {
				if (userGroupInfo == null || _r.userGroupInfo == null || !userGroupInfo.equals(_r.userGroupInfo)) {
					return false;
				}
			}
			// Arrays.equals calls equals on each GroupMember pair by position, so the same members
			// in another order make two requests unequal.
			if (!java.util.Arrays.equals(memberList, _r.memberList)) {
				return false;
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateOrModifyGroupForConsoleRequest");
		__h = IceInternal.HashUtil.hashAdd(__h, managerID);
		__h = IceInternal.HashUtil.hashAdd(__h, adminIDList);
		__h = IceInternal.HashUtil.hashAdd(__h, userGroupInfo);
		__h = IceInternal.HashUtil.hashAdd(__h, memberList);
		return __h;
	}

	/**
	 * Shallow copy: both arrays and the GroupInfo are shared with the original.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(managerID);
		IntSeqHelper.write(__os, adminIDList);
		// userGroupInfo must be set before writing, since its own __write is called on it
		// directly.
		userGroupInfo.__write(__os);
		GroupMemberListHelper.write(__os, memberList);
	}

	public void __read(IceInternal.BasicStream __is) {
		managerID = __is.readInt();
		adminIDList = IntSeqHelper.read(__is);
		// A fresh GroupInfo is created before decoding into it, so any previous one is discarded.
		userGroupInfo = new GroupInfo();
		userGroupInfo.__read(__is);
		memberList = GroupMemberListHelper.read(__is);
	}

	public static final long serialVersionUID = 783596844L;
}
