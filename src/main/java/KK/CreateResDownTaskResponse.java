/*
 * Reply holding a return code and a resource ID, encoded and decoded as two ints in that order.
 * equals and hashCode use only these two fields.
 */
package KK;

@SuppressWarnings("unused")
public class CreateResDownTaskResponse implements java.lang.Cloneable, java.io.Serializable {
	public int retCode;

	public int resourceID;

	public CreateResDownTaskResponse() {
		this.retCode = 0;
		this.resourceID = 0;
	}

	public CreateResDownTaskResponse(int retCode, int resourceID) {
		this.retCode = retCode;
		this.resourceID = resourceID;
	}

	/**
	 * Returns false for null or another type; otherwise both ints must match.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		CreateResDownTaskResponse _r = null;
		if (rhs instanceof CreateResDownTaskResponse) {
			_r = (CreateResDownTaskResponse) rhs;
		}

		if (_r != null) {
			if (retCode != _r.retCode) {
				return false;
			}
			if (resourceID != _r.resourceID) {
				return false;
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResDownTaskResponse");
		__h = IceInternal.HashUtil.hashAdd(__h, retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, resourceID);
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
		__os.writeInt(resourceID);
	}

	/**
	 * Reads retCode and then resourceID. Swapping the order here or in __write would silently
	 * exchange the values, since both are ints.
	 */
	public void __read(IceInternal.BasicStream __is) {
		retCode = __is.readInt();
		resourceID = __is.readInt();
	}

	public static final long serialVersionUID = -745512194L;
}
