/*
 * Reply holding a return code and a group ID. They are encoded to and decoded from an Ice
 * BasicStream as two ints in that order. equals and hashCode both use exactly these two fields.
 */
package KK;

@SuppressWarnings("unused")
public class CreateOrModifyGroupForConsoleResponse implements java.lang.Cloneable, java.io.Serializable {
	public int retCode;

	public int groupID;

	public CreateOrModifyGroupForConsoleResponse() {
		this.retCode = 0;
		this.groupID = 0;
	}

	public CreateOrModifyGroupForConsoleResponse(int retCode, int groupID) {
		this.retCode = retCode;
		this.groupID = groupID;
	}

	/**
	 * Returns false for null or another type; otherwise the reply is equal only when both ints
	 * match.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		CreateOrModifyGroupForConsoleResponse _r = null;
		if (rhs instanceof CreateOrModifyGroupForConsoleResponse) {
			_r = (CreateOrModifyGroupForConsoleResponse) rhs;
		}

		if (_r != null) {
			if (retCode != _r.retCode) {
				return false;
			}
			if (groupID != _r.groupID) {
				return false;
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		// The type-id string is mixed in after the 5381 seed and before retCode and groupID.
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateOrModifyGroupForConsoleResponse");
		__h = IceInternal.HashUtil.hashAdd(__h, retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, groupID);
		return __h;
	}

	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(retCode);
		__os.writeInt(groupID);
	}

	/**
	 * Reads retCode and then groupID. Both are ints, so swapping the order here or in __write
	 * would silently exchange the two values rather than fail.
	 */
	public void __read(IceInternal.BasicStream __is) {
		retCode = __is.readInt();
		groupID = __is.readInt();
	}

	public static final long serialVersionUID = -657475986L;
}
