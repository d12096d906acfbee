/*
 * Carries the reply to a group-creation call: a return code, group and session IDs, a user limit
 * and a last-update timestamp. __write encodes the fields to an Ice BasicStream as four ints and
 * then one long, and __read decodes them in the same order. If the two orders ever differ, the
 * reading side takes the wrong bytes for each field. equals and hashCode both cover every field,
 * so replies with identical values compare and hash alike.
 */
package KK;

@SuppressWarnings("unused")
public class CreateGroupResponse implements java.lang.Cloneable,
		java.io.Serializable {
	public int retCode;

	public int groupID;

	public int sessionID;

	public int userLimit;

	public long lastUpdate;

	public CreateGroupResponse() {
		this.retCode = 0;
		this.groupID = 0;
		this.sessionID = 0;
		this.userLimit = 0;
		this.lastUpdate = 0;
	}

	public CreateGroupResponse(int retCode, int groupID, int sessionID,
			int userLimit, long lastUpdate) {
		this.retCode = retCode;
		this.groupID = groupID;
		this.sessionID = sessionID;
		this.userLimit = userLimit;
		this.lastUpdate = lastUpdate;
	}

	/**
	 * Returns false for null or for any object of another type, because the instanceof test then
	 * leaves _r null.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		CreateGroupResponse _r = null;
		if (rhs instanceof CreateGroupResponse) {
			_r = (CreateGroupResponse) rhs;
		}

		if (_r != null) {
			if (retCode != _r.retCode) {
				return false;
			}
			if (groupID != _r.groupID) {
				return false;
			}
			if (sessionID != _r.sessionID) {
				return false;
			}
			if (userLimit != _r.userLimit) {
				return false;
			}
			if (lastUpdate != _r.lastUpdate) {
				return false;
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		// Seeds with 5381 and mixes in the type-id string before folding in each field in
		// declaration order.
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateGroupResponse");
		__h = IceInternal.HashUtil.hashAdd(__h, retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, groupID);
		__h = IceInternal.HashUtil.hashAdd(__h, sessionID);
		__h = IceInternal.HashUtil.hashAdd(__h, userLimit);
		__h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
		return __h;
	}

	/**
	 * Gives a shallow field copy. The class implements Cloneable, so super.clone does not throw
	 * and the catch is never reached.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			// ignore
		}
		return o;
	}

	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(retCode);
		__os.writeInt(groupID);
		__os.writeInt(sessionID);
		__os.writeInt(userLimit);
		__os.writeLong(lastUpdate);
	}

	/**
	 * Overwrites every field from the stream and must consume them in exactly the order __write
	 * produced them.
	 */
	public void __read(IceInternal.BasicStream __is) {
		retCode = __is.readInt();
		groupID = __is.readInt();
		sessionID = __is.readInt();
		userLimit = __is.readInt();
		lastUpdate = __is.readLong();
	}

	public static final long serialVersionUID = 503694724L;
}
