/*
 * Bundles device, user and app ids, a voucher byte array, a resource id and an EEndType action
 * into one value that Ice streams can write and read. __write sends three ints, then the voucher
 * through ByteSeqHelper, then resourceID and the action, and __read must consume them in exactly
 * that order or every later field is misread. equals compares all six fields, and hashCode folds
 * in the same six.
 */
package KK;

public class EndResDownTaskRequest implements java.lang.Cloneable, java.io.Serializable {
	public static final long serialVersionUID = -76811693;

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
	
	/** 资源下载结果. */
	public EEndType action;
	
	/**
	 * Starting action at EEndType.Commit lets a default-built request be written, since __write
	 * calls a method on action.
	 */
	public EndResDownTaskRequest() {
		this.action = EEndType.Commit;
	}
	
	public EndResDownTaskRequest(final int deviceID,final int userID,final int appID,final byte[] userVoucher,final int resourceID,final EEndType action) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.appID = appID;
		this.userVoucher = userVoucher;
		this.resourceID = resourceID;
		this.action = action;
	}
	
	@Override
	public boolean equals(final java.lang.Object rhs) {
		if(this == rhs) {
			return true;
		}
		EndResDownTaskRequest _EndResDownTaskRequest = null;
		if(rhs instanceof EndResDownTaskRequest) {
			_EndResDownTaskRequest = (EndResDownTaskRequest)rhs;
		}
		
		if(_EndResDownTaskRequest != null) {
			if(this.deviceID != _EndResDownTaskRequest.deviceID) {
				return false;
			}
			if(this.userID != _EndResDownTaskRequest.userID) {
				return false;
			}
			if(this.appID != _EndResDownTaskRequest.appID) {
				return false;
			}
			// The voucher is compared by content: separate arrays {1, 2} and {1, 2} make two
			// requests equal, and two null vouchers match too.
			if(!java.util.Arrays.equals(this.userVoucher, _EndResDownTaskRequest.userVoucher)) {
				return false;
			}
			if(this.resourceID != _EndResDownTaskRequest.resourceID) {
				return false;
			}
			if(this.action != _EndResDownTaskRequest.action && (this.action == null || _EndResDownTaskRequest.action == null || !this.action.equals(_EndResDownTaskRequest.action))) {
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
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndResDownTaskRequest");
		__h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.userID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.appID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, this.resourceID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.action);
		return __h;
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy, so the clone and the original share one userVoucher array and byte
			// changes show in both.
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
		// action must be non-null at this point because __write is invoked on it; the full
		// constructor stores whatever it is given.
		this.action.__write(__os);
	}
	
	public void __read(IceInternal.BasicStream __is) {
		this.deviceID = __is.readInt();
		this.userID = __is.readInt();
		this.appID = __is.readInt();
		this.userVoucher = Ice.ByteSeqHelper.read(__is);
		this.resourceID = __is.readInt();
		this.action = EEndType.__read(__is);
	}
}
