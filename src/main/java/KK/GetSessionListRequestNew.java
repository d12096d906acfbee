/*
 * Carries a session-list request like GetSessionListRequest with an added offset for paging.
 * __write and __read keep the same seven-field order. equals, hashCode and clone include offset
 * alongside the other fields.
 */
package KK;

public class GetSessionListRequestNew implements java.lang.Cloneable,
		java.io.Serializable {
	public int deviceID;

	public int userID;

	public byte[] userVoucher;

	public int corpID;

	public long lastUpdate;

	/**
	 * 偏移量。
	 */
	public int offset;

	public int count;

	public GetSessionListRequestNew() {
	}

	public GetSessionListRequestNew(int deviceID, int userID,
			byte[] userVoucher, int corpID, long lastUpdate, int offset,
			int count) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.corpID = corpID;
		this.lastUpdate = lastUpdate;
		this.offset = offset;
		this.count = count;
	}

	/**
	 * Compares every field, including offset, and compares the voucher by content, so two requests
	 * for different pages are never equal.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		GetSessionListRequestNew _r = null;
		if (rhs instanceof GetSessionListRequestNew) {
			_r = (GetSessionListRequestNew) rhs;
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
			if (offset != _r.offset) {
				return false;
			}
			if (count != _r.count) {
				return false;
			}

			return true;
		}

		return false;
	}

	/**
	 * Mixes the type id and then all seven fields, offset included, starting from 5381.
	 */
	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h,
				"::KK::GetSessionListRequestNew");
		__h = IceInternal.HashUtil.hashAdd(__h, deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, userID);
		__h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, corpID);
		__h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
		__h = IceInternal.HashUtil.hashAdd(__h, offset);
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
	 * On the stream, offset sits between lastUpdate and count, so this layout does not line up
	 * with GetSessionListRequest even though most fields overlap. The fixed fields besides the
	 * voucher take 4+4+4+8+4+4 = 28 bytes.
	 */
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(deviceID);
		__os.writeInt(userID);
		Ice.ByteSeqHelper.write(__os, userVoucher);
		__os.writeInt(corpID);
		__os.writeLong(lastUpdate);
		__os.writeInt(offset);
		__os.writeInt(count);
	}

	public void __read(IceInternal.BasicStream __is) {
		deviceID = __is.readInt();
		userID = __is.readInt();
		userVoucher = Ice.ByteSeqHelper.read(__is);
		corpID = __is.readInt();
		lastUpdate = __is.readLong();
		offset = __is.readInt();
		count = __is.readInt();
	}

	public static final long serialVersionUID = -636452267L;
}
