/*
 * Request carrying device, user and app IDs, a byte voucher, a total byte count and an EFileType
 * save type. __write emits the three ints, the voucher through ByteSeqHelper and the long count,
 * then has the EFileType write itself. __read mirrors that order and obtains the type from
 * EFileType's static __read. equals and hashCode cover the same six fields.
 */
package KK;

import Ice.ByteSeqHelper;

@SuppressWarnings("unused")
public class CreateResUpTask6Request implements java.lang.Cloneable, java.io.Serializable {
	public int deviceID;

	public int userID;

	public int appID;

	public byte userVoucher[];

	public long totalBytes;

	public EFileType fileSaveType;

	/**
	 * userVoucher and fileSaveType stay null until assigned or read.
	 */
	public CreateResUpTask6Request() {
		this.deviceID = 0;
		this.userID = 0;
		this.appID = 0;
		this.totalBytes = 0;
	}

	public CreateResUpTask6Request(int deviceID, int userID, int appID, byte[] userVoucher, long totalBytes,
			EFileType fileSaveType) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.appID = appID;
		this.userVoucher = userVoucher;
		this.totalBytes = totalBytes;
		this.fileSaveType = fileSaveType;
	}

	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		CreateResUpTask6Request _r = null;
		if (rhs instanceof CreateResUpTask6Request) {
			_r = (CreateResUpTask6Request) rhs;
		}

		if (_r != null) {
			if (deviceID != _r.deviceID) {
				return false;
			}
			if (userID != _r.userID) {
				return false;
			}
			if (appID != _r.appID) {
				return false;
			}
			// Compares voucher contents; two null vouchers count as equal.
			if (!java.util.Arrays.equals(userVoucher, _r.userVoucher)) {
				return false;
			}
			if (totalBytes != _r.totalBytes) {
				return false;
			}
			// Passes when both are null or are the same reference; otherwise a null on either side
			// fails and equals decides.
			if (fileSaveType != _r.fileSaveType) {
				if (fileSaveType == null || _r.fileSaveType == null || !fileSaveType.equals(_r.fileSaveType)) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResUpTask6Request");
		__h = IceInternal.HashUtil.hashAdd(__h, deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, userID);
		__h = IceInternal.HashUtil.hashAdd(__h, appID);
		__h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
		__h = IceInternal.HashUtil.hashAdd(__h, fileSaveType);
		return __h;
	}

	/**
	 * Shallow copy: the voucher array is shared with the original.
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
		__os.writeInt(deviceID);
		__os.writeInt(userID);
		__os.writeInt(appID);
		ByteSeqHelper.write(__os, userVoucher);
		__os.writeLong(totalBytes);
		// fileSaveType must be non-null here, since __write is called on it directly.
		fileSaveType.__write(__os);
	}

	public void __read(IceInternal.BasicStream __is) {
		deviceID = __is.readInt();
		userID = __is.readInt();
		appID = __is.readInt();
		userVoucher = ByteSeqHelper.read(__is);
		totalBytes = __is.readLong();
		// Unlike the struct fields in the other requests, the save type comes back as a returned
		// value from a static read rather than being decoded into an existing object.
		fileSaveType = EFileType.__read(__is);
	}

	/**
	 * Fixed identifier for java.io.Serializable; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	public static final long serialVersionUID = -802213180L;
}
