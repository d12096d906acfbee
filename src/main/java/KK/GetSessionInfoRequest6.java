/*
 * Carries a request for one session, chosen by session type and type id rather than an id list,
 * together with device, user and voucher. __write and __read use the same field order, with the
 * enum between the voucher and typeID. equals, hashCode and clone treat the struct as a value.
 */
package KK;

public class GetSessionInfoRequest6 implements java.lang.Cloneable,
		java.io.Serializable {
	public int deviceID;

	public int userID;

	public byte[] userVoucher;

	public EMessageSessionType sessionType;

	public int typeID;

	/**
	 * Defaults sessionType to P2P so a freshly made request already has an enum to write, since
	 * __write calls sessionType.__write directly.
	 */
	public GetSessionInfoRequest6() {
		this.sessionType = KK.EMessageSessionType.P2P;
	}

	public GetSessionInfoRequest6(int deviceID, int userID, byte[] userVoucher,
			EMessageSessionType sessionType, int typeID) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.sessionType = sessionType;
		this.typeID = typeID;
	}

	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		GetSessionInfoRequest6 _r = null;
		if (rhs instanceof GetSessionInfoRequest6) {
			_r = (GetSessionInfoRequest6) rhs;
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
			// The enum matches when both references are the same, including both null. A null on
			// only one side gives false.
			if (this.sessionType != _r.sessionType
					&& (this.sessionType == null || _r.sessionType == null || !this.sessionType
							.equals(_r.sessionType))) {
				return false;
			}
			if (this.typeID != _r.typeID) {
				return false;
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionInfoRequest6");
		__h = IceInternal.HashUtil.hashAdd(__h, deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, userID);
		__h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, sessionType);
		__h = IceInternal.HashUtil.hashAdd(__h, typeID);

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
	 * The enum is written right after the voucher and before typeID. __read reads it back at the
	 * same position through EMessageSessionType.__read.
	 */
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(deviceID);
		__os.writeInt(userID);
		Ice.ByteSeqHelper.write(__os, userVoucher);
		sessionType.__write(__os);
		__os.writeInt(typeID);
	}

	public void __read(IceInternal.BasicStream __is) {
		deviceID = __is.readInt();
		userID = __is.readInt();
		userVoucher = Ice.ByteSeqHelper.read(__is);
		sessionType = EMessageSessionType.__read(__is);
		typeID = __is.readInt();
	}

	public static final long serialVersionUID = 1547812950L;
}
