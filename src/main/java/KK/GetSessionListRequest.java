/*
 * Carries a session-list request with device, user and corp ids, voucher bytes, a long lastUpdate
 * value and a count, but no offset. __write and __read move the six fields in declaration order,
 * so one cannot change without the other. equals, hashCode and clone give the struct value
 * semantics.
 */
package KK;

public class GetSessionListRequest implements java.lang.Cloneable,
		java.io.Serializable {
	public int deviceID;

	public int userID;

	public byte[] userVoucher;

	public int corpID;

	public long lastUpdate;

	public int count;

	public GetSessionListRequest() {
	}

	public GetSessionListRequest(int deviceID, int userID, byte[] userVoucher,
			int corpID, long lastUpdate, int count) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.corpID = corpID;
		this.lastUpdate = lastUpdate;
		this.count = count;
	}

	/**
	 * Other types and null yield false, and the voucher is compared by content. Any difference in
	 * the five scalar fields ends the check early.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		GetSessionListRequest _r = null;
		if (rhs instanceof GetSessionListRequest) {
			_r = (GetSessionListRequest) rhs;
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
			if (corpID != _r.corpID) {
				return false;
			}
			if (lastUpdate != _r.lastUpdate) {
				return false;
			}
			if (count != _r.count) {
				return false;
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h,
				"::KK::GetSessionListRequest");
		__h = IceInternal.HashUtil.hashAdd(__h, deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, userID);
		__h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, corpID);
		__h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
		__h = IceInternal.HashUtil.hashAdd(__h, count);
		return __h;
	}

	/**
	 * The shallow copy shares the userVoucher array with the original.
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
	 * lastUpdate goes out as an 8-byte long and the rest as 4-byte ints. The fixed fields besides
	 * the voucher take 4+4+4+8+4 = 24 bytes.
	 */
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(deviceID);
		__os.writeInt(userID);
		Ice.ByteSeqHelper.write(__os, userVoucher);
		__os.writeInt(corpID);
		__os.writeLong(lastUpdate);
		__os.writeInt(count);
	}

	/**
	 * Must mirror __write exactly; reading lastUpdate as an int would shift count and everything
	 * after it.
	 */
	public void __read(IceInternal.BasicStream __is) {
		deviceID = __is.readInt();
		userID = __is.readInt();
		userVoucher = Ice.ByteSeqHelper.read(__is);
		corpID = __is.readInt();
		lastUpdate = __is.readLong();
		count = __is.readInt();
	}

	public static final long serialVersionUID = -642463613L;
}
