/*
 * Request carrying device, user and app IDs, a byte voucher and a URI string. __write emits the
 * three ints, then the voucher through ByteSeqHelper and then the URI string; __read decodes them
 * in the same order. equals compares the voucher by content and the URI by value, and hashCode
 * mixes the same five fields after the type-id string.
 */
package KK;

import Ice.ByteSeqHelper;

@SuppressWarnings("unused")
public class CreateResDownTaskRequest implements java.lang.Cloneable, java.io.Serializable {
	public int deviceID;

	public int userID;

	public int appID;

	public byte userVoucher[];

	public String uri;

	/**
	 * userVoucher and uri stay null until assigned or read.
	 */
	public CreateResDownTaskRequest() {
		this.deviceID = 0;
		this.userID = 0;
		this.appID = 0;
	}

	public CreateResDownTaskRequest(int deviceID, int userID, int appID, byte[] userVoucher, String uri) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.appID = appID;
		this.userVoucher = userVoucher;
		this.uri = uri;
	}

	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		CreateResDownTaskRequest _r = null;
		if (rhs instanceof CreateResDownTaskRequest) {
			_r = (CreateResDownTaskRequest) rhs;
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
			// Compares by content: two null vouchers are equal, while a null voucher and an empty
			// one are not.
			if (!java.util.Arrays.equals(userVoucher, _r.userVoucher)) {
				return false;
			}
			if (uri != _r.uri) {
				if (uri == null || _r.uri == null || !uri.equals(_r.uri)) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResDownTaskRequest");
		__h = IceInternal.HashUtil.hashAdd(__h, deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, userID);
		__h = IceInternal.HashUtil.hashAdd(__h, appID);
		__h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, uri);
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

	/**
	 * The ints precede the voucher and URI. __read must follow this exact order or every later
	 * field decodes from the wrong bytes.
	 */
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(deviceID);
		__os.writeInt(userID);
		__os.writeInt(appID);
		ByteSeqHelper.write(__os, userVoucher);
		__os.writeString(uri);
	}

	public void __read(IceInternal.BasicStream __is) {
		deviceID = __is.readInt();
		userID = __is.readInt();
		appID = __is.readInt();
		userVoucher = ByteSeqHelper.read(__is);
		uri = __is.readString();
	}

	public static final long serialVersionUID = 1136472712L;
}
