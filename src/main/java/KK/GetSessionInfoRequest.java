/*
 * Carries a session-info request for an Ice call: device and user ids, the user's voucher bytes
 * and a list of session ids. __write and __read move the four fields through an Ice stream in one
 * fixed order. equals, hashCode and clone give the struct value semantics for collections and
 * copies.
 */
package KK;

public class GetSessionInfoRequest implements java.lang.Cloneable,
		java.io.Serializable {
	public int deviceID;

	public int userID;

	public byte[] userVoucher;

	public int[] sessionIDList;

	public GetSessionInfoRequest() {
	}

	public GetSessionInfoRequest(int deviceID, int userID, byte[] userVoucher,
			int[] sessionIDList) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.sessionIDList = sessionIDList;
	}

	/**
	 * Null or any other type yields false. Both arrays are compared by content, so two separate
	 * arrays holding {1, 2} count as equal, and two null arrays also match.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		GetSessionInfoRequest _r = null;
		if (rhs instanceof GetSessionInfoRequest) {
			_r = (GetSessionInfoRequest) rhs;
		}

		if (_r != null) {
			if (deviceID != _r.deviceID) {
				return false;
			}
			if (userID != _r.userID) {
				return false;
			}
			if (!java.util.Arrays.equals(userVoucher, _r.userVoucher)) {
				return false;
			}
			if (!java.util.Arrays.equals(sessionIDList, _r.sessionIDList)) {
				return false;
			}

			return true;
		}

		return false;
	}

	/**
	 * Starts from 5381, mixes in the type id string, then each field in the same order equals
	 * checks them.
	 */
	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionInfoRequest");
		__h = IceInternal.HashUtil.hashAdd(__h, deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, userID);
		__h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, sessionIDList);
		return __h;
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares the userVoucher and sessionIDList
	 * arrays with this instance.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Writes deviceID, userID, the voucher and the id list in that order. __read must consume them
	 * in exactly this order, or every later field is misread.
	 */
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(deviceID);
		__os.writeInt(userID);
		Ice.ByteSeqHelper.write(__os, userVoucher);
		Ice.IntSeqHelper.write(__os, sessionIDList);
	}

	public void __read(IceInternal.BasicStream __is) {
		deviceID = __is.readInt();
		userID = __is.readInt();
		userVoucher = Ice.ByteSeqHelper.read(__is);
		sessionIDList = Ice.IntSeqHelper.read(__is);
	}

	public static final long serialVersionUID = 1550049733L;
}
