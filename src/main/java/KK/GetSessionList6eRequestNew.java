/*
 * Carries a paged session-list request: device, user, voucher and corp ids, a long lastUpdate
 * value, offset and count for paging, and a string-to-string ext map. __write emits the eight
 * fields in declaration order and __read reads them back in the same order, so the two must change
 * together. equals, hashCode and clone let the struct act as a value.
 */
package KK;

public class GetSessionList6eRequestNew implements java.lang.Cloneable,
		java.io.Serializable {
	public int deviceID;

	public int userID;

	public byte[] userVoucher;

	public int corpID;

	public long lastUpdate;

	public int offset;

	public int count;

	public java.util.Map<String, String> ext;

	public GetSessionList6eRequestNew() {
	}

	public GetSessionList6eRequestNew(int deviceID, int userID,
			byte[] userVoucher, int corpID, long lastUpdate, int offset,
			int count, java.util.Map<String, String> ext) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.corpID = corpID;
		this.lastUpdate = lastUpdate;
		this.offset = offset;
		this.count = count;
		this.ext = ext;
	}

	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		GetSessionList6eRequestNew _r = null;
		if (rhs instanceof GetSessionList6eRequestNew) {
			_r = (GetSessionList6eRequestNew) rhs;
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
			// The ext maps match when both are null, the same map, or equal by Map.equals.
			// Map.equals compares entries regardless of map class or iteration order.
			if (this.ext != _r.ext
					&& (this.ext == null || _r.ext == null || !this.ext
							.equals(_r.ext))) {
				return false;
			}

			return true;
		}

		return false;
	}

	/**
	 * Mixes the type id and then every field, ext map included, into a hash that starts at 5381.
	 */
	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h,
				"::KK::GetSessionList6eRequestNew");
		__h = IceInternal.HashUtil.hashAdd(__h, deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, userID);
		__h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, corpID);
		__h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
		__h = IceInternal.HashUtil.hashAdd(__h, offset);
		__h = IceInternal.HashUtil.hashAdd(__h, count);
		__h = IceInternal.HashUtil.hashAdd(__h, ext);
		return __h;
	}

	/**
	 * The copy is shallow, so userVoucher and ext are shared with the original. A change made
	 * through either object shows in both.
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
	 * Ints take 4 bytes and lastUpdate takes 8. Apart from the voucher and ext map, the fixed
	 * fields occupy 4+4+4+8+4+4 = 28 bytes.
	 */
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(deviceID);
		__os.writeInt(userID);
		Ice.ByteSeqHelper.write(__os, userVoucher);
		__os.writeInt(corpID);
		__os.writeLong(lastUpdate);
		__os.writeInt(offset);
		__os.writeInt(count);
		ExtMapHelper.write(__os, ext);
	}

	public void __read(IceInternal.BasicStream __is) {
		deviceID = __is.readInt();
		userID = __is.readInt();
		userVoucher = Ice.ByteSeqHelper.read(__is);
		corpID = __is.readInt();
		lastUpdate = __is.readLong();
		offset = __is.readInt();
		count = __is.readInt();
		ext = ExtMapHelper.read(__is);
	}

	public static final long serialVersionUID = -1157058552L;
}
