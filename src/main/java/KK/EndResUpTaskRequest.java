/*
 * Bundles device, user and app ids, a voucher byte array, a resource id, an EEndType action and a
 * uri string into one value for Ice streams. It matches EndResDownTaskRequest field for field and
 * then appends uri, which travels last on the wire. __write and __read walk the seven fields in
 * the same order, ints, voucher bytes, resourceID, action, uri, and any change to one must be
 * mirrored in the other. equals and hashCode each cover all seven fields.
 */
package KK;

public class EndResUpTaskRequest implements java.lang.Cloneable, java.io.Serializable {
	public static final long serialVersionUID = 1603219469;

	/** 设备识别码. */
	public int deviceID;
	
	/** 用户ID. */
	public int userID;
	
	/** 应用编号. */
	public int appID;
	
	/** 用户凭证. */
	public byte[] userVoucher;
	
	/** 资源编号. */
	public int resourceID;
	
	/** 资源上传结果. */
	public EEndType action;
	
	/** 上传资源地址. */
	public String uri;
	
	/**
	 * Defaulting action to EEndType.Commit keeps __write from failing on a request built with no
	 * arguments; uri stays null.
	 */
	public EndResUpTaskRequest() {
		this.action = EEndType.Commit;
	}
	
	public EndResUpTaskRequest(final int deviceID,final int userID,final int appID,final byte[] userVoucher,final int resourceID,final EEndType action,final String uri) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.appID = appID;
		this.userVoucher = userVoucher;
		this.resourceID = resourceID;
		this.action = action;
		this.uri = uri;
	}
	
	@Override
	public boolean equals(final java.lang.Object rhs) {
		if(this == rhs) {
			return true;
		}
		EndResUpTaskRequest _EndResUpTaskRequest = null;
		if(rhs instanceof EndResUpTaskRequest) {
			_EndResUpTaskRequest = (EndResUpTaskRequest)rhs;
		}
		
		if(_EndResUpTaskRequest != null) {
			if(this.deviceID != _EndResUpTaskRequest.deviceID) {
				return false;
			}
			if(this.userID != _EndResUpTaskRequest.userID) {
				return false;
			}
			if(this.appID != _EndResUpTaskRequest.appID) {
				return false;
			}
			// Arrays.equals compares voucher bytes, not array identity, so two requests built from
			// distinct but equal byte arrays are equal.
			if(!java.util.Arrays.equals(this.userVoucher, _EndResUpTaskRequest.userVoucher)) {
				return false;
			}
			if(this.resourceID != _EndResUpTaskRequest.resourceID) {
				return false;
			}
			if(this.action != _EndResUpTaskRequest.action && (this.action == null || _EndResUpTaskRequest.action == null || !this.action.equals(_EndResUpTaskRequest.action))) {
				return false;
			}
			// uri is compared null-safely: both null is equal, one null is unequal, otherwise
			// String.equals decides.
			if(this.uri != _EndResUpTaskRequest.uri && (this.uri == null || _EndResUpTaskRequest.uri == null || !this.uri.equals(_EndResUpTaskRequest.uri))) {
				return false;
			}
		} else {
			return false;
		}
	
		return true;
	}
	
	@Override
	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndResUpTaskRequest");
		__h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.userID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.appID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, this.resourceID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.action);
		__h = IceInternal.HashUtil.hashAdd(__h, this.uri);
		return __h;
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone is shallow, so the voucher array is shared between the copy and the
			// original.
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
			// cannot happen, the class implements Cloneable
		}
		return o;
	}
	
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(this.deviceID);
		__os.writeInt(this.userID);
		__os.writeInt(this.appID);
		Ice.ByteSeqHelper.write(__os, this.userVoucher);
		__os.writeInt(this.resourceID);
		// Calling __write on action requires it to be non-null; the default constructor ensures
		// that, the full one does not check.
		this.action.__write(__os);
		__os.writeString(this.uri);
	}
	
	public void __read(IceInternal.BasicStream __is) {
		this.deviceID = __is.readInt();
		this.userID = __is.readInt();
		this.appID = __is.readInt();
		this.userVoucher = Ice.ByteSeqHelper.read(__is);
		this.resourceID = __is.readInt();
		this.action = EEndType.__read(__is);
		this.uri = __is.readString();
	}
}
