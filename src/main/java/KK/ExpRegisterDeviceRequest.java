/*
 * Carries a device registration with a staff number and an activation code for Ice streams.
 * Compared with ExRegisterDeviceRequest it inserts staffNo after corpID, drops appType and appends
 * activeCode at the end. __write and __read both walk the eleven fields in one order: macAddr,
 * corpID, staffNo, clientVersion, devType, osType, the four descriptive strings, then activeCode.
 * equals and hashCode cover every field, and clone copies references only.
 */
package KK;

public class ExpRegisterDeviceRequest implements java.lang.Cloneable, java.io.Serializable {
	/**
	 * Java serialization checks this value against the one stored in a stream, so altering it
	 * stops previously serialized objects from loading.
	 */
	public static final long serialVersionUID = 1816842825;

	/** 终端的mac地址. */
	public String macAddr;
	
	/** 机构ID. */
	public int corpID;
	
	/** 员工编号. */
	public String staffNo;
	
	/** 客户端版本号. */
	public String clientVersion;
	
	/** 设备类型. */
	public EDeviceType devType;
	
	/** 操作系统平台. */
	public EOSPlatform osType;
	
	/** 手机或者PC系统的系统版本号. */
	public String osVersion;
	
	/** 设备品牌. */
	public String deviceBrand;
	
	/** 设备品牌型号. */
	public String brandModle;
	
	/** 手机或者PC的像素. */
	public String pixel;
	
	/** 激活码. */
	public String activeCode;
	
	/**
	 * Only devType (PC) and osType (Windows) are preset, because these are the two fields __write
	 * calls methods on; every String field starts out null.
	 */
	public ExpRegisterDeviceRequest() {
		this.devType = EDeviceType.PC;
		this.osType = EOSPlatform.Windows;
	}
	
	public ExpRegisterDeviceRequest(final String macAddr,final int corpID,final String staffNo,final String clientVersion,final EDeviceType devType,final EOSPlatform osType,final String osVersion,final String deviceBrand,final String brandModle,final String pixel,final String activeCode) {
		this.macAddr = macAddr;
		this.corpID = corpID;
		this.staffNo = staffNo;
		this.clientVersion = clientVersion;
		this.devType = devType;
		this.osType = osType;
		this.osVersion = osVersion;
		this.deviceBrand = deviceBrand;
		this.brandModle = brandModle;
		this.pixel = pixel;
		this.activeCode = activeCode;
	}
	
	@Override
	public boolean equals(final java.lang.Object rhs) {
		if(this == rhs) {
			return true;
		}
		ExpRegisterDeviceRequest _ExpRegisterDeviceRequest = null;
		if(rhs instanceof ExpRegisterDeviceRequest) {
			_ExpRegisterDeviceRequest = (ExpRegisterDeviceRequest)rhs;
		}
		
		if(_ExpRegisterDeviceRequest != null) {
			// Each String field compares null-safely: identical references or two nulls are equal,
			// one null is unequal, else String.equals.
			if(this.macAddr != _ExpRegisterDeviceRequest.macAddr && (this.macAddr == null || _ExpRegisterDeviceRequest.macAddr == null || !this.macAddr.equals(_ExpRegisterDeviceRequest.macAddr))) {
				return false;
			}
			if(this.corpID != _ExpRegisterDeviceRequest.corpID) {
				return false;
			}
			if(this.staffNo != _ExpRegisterDeviceRequest.staffNo && (this.staffNo == null || _ExpRegisterDeviceRequest.staffNo == null || !this.staffNo.equals(_ExpRegisterDeviceRequest.staffNo))) {
				return false;
			}
			if(this.clientVersion != _ExpRegisterDeviceRequest.clientVersion && (this.clientVersion == null || _ExpRegisterDeviceRequest.clientVersion == null || !this.clientVersion.equals(_ExpRegisterDeviceRequest.clientVersion))) {
				return false;
			}
			// devType and osType compare the same null-safe way, so a request with both enums null
			// still equals another like it.
			if(this.devType != _ExpRegisterDeviceRequest.devType && (this.devType == null || _ExpRegisterDeviceRequest.devType == null || !this.devType.equals(_ExpRegisterDeviceRequest.devType))) {
				return false;
			}
			if(this.osType != _ExpRegisterDeviceRequest.osType && (this.osType == null || _ExpRegisterDeviceRequest.osType == null || !this.osType.equals(_ExpRegisterDeviceRequest.osType))) {
				return false;
			}
			if(this.osVersion != _ExpRegisterDeviceRequest.osVersion && (this.osVersion == null || _ExpRegisterDeviceRequest.osVersion == null || !this.osVersion.equals(_ExpRegisterDeviceRequest.osVersion))) {
				return false;
			}
			if(this.deviceBrand != _ExpRegisterDeviceRequest.deviceBrand && (this.deviceBrand == null || _ExpRegisterDeviceRequest.deviceBrand == null || !this.deviceBrand.equals(_ExpRegisterDeviceRequest.deviceBrand))) {
				return false;
			}
			if(this.brandModle != _ExpRegisterDeviceRequest.brandModle && (this.brandModle == null || _ExpRegisterDeviceRequest.brandModle == null || !this.brandModle.equals(_ExpRegisterDeviceRequest.brandModle))) {
				return false;
			}
			if(this.pixel != _ExpRegisterDeviceRequest.pixel && (this.pixel == null || _ExpRegisterDeviceRequest.pixel == null || !this.pixel.equals(_ExpRegisterDeviceRequest.pixel))) {
				return false;
			}
			if(this.activeCode != _ExpRegisterDeviceRequest.activeCode && (this.activeCode == null || _ExpRegisterDeviceRequest.activeCode == null || !this.activeCode.equals(_ExpRegisterDeviceRequest.activeCode))) {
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
		// The type name goes in first and each field follows in write order, so the eleven values
		// feed the hash in a fixed sequence.
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::ExpRegisterDeviceRequest");
		__h = IceInternal.HashUtil.hashAdd(__h, this.macAddr);
		__h = IceInternal.HashUtil.hashAdd(__h, this.corpID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.staffNo);
		__h = IceInternal.HashUtil.hashAdd(__h, this.clientVersion);
		__h = IceInternal.HashUtil.hashAdd(__h, this.devType);
		__h = IceInternal.HashUtil.hashAdd(__h, this.osType);
		__h = IceInternal.HashUtil.hashAdd(__h, this.osVersion);
		__h = IceInternal.HashUtil.hashAdd(__h, this.deviceBrand);
		__h = IceInternal.HashUtil.hashAdd(__h, this.brandModle);
		__h = IceInternal.HashUtil.hashAdd(__h, this.pixel);
		__h = IceInternal.HashUtil.hashAdd(__h, this.activeCode);
		return __h;
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies references, so the clone points at the same String and enum
			// objects as the original.
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
			// cannot happen, the class implements Cloneable
		}
		return o;
	}
	
	public void __write(IceInternal.BasicStream __os) {
		__os.writeString(this.macAddr);
		__os.writeInt(this.corpID);
		__os.writeString(this.staffNo);
		__os.writeString(this.clientVersion);
		// Both enums must be non-null here; a request built with the full constructor and a null
		// devType or osType fails at this point.
		this.devType.__write(__os);
		this.osType.__write(__os);
		__os.writeString(this.osVersion);
		__os.writeString(this.deviceBrand);
		__os.writeString(this.brandModle);
		__os.writeString(this.pixel);
		// activeCode is written last, so __read must read it after pixel for the stream to stay
		// aligned.
		__os.writeString(this.activeCode);
	}
	
	public void __read(IceInternal.BasicStream __is) {
		this.macAddr = __is.readString();
		this.corpID = __is.readInt();
		this.staffNo = __is.readString();
		this.clientVersion = __is.readString();
		this.devType = EDeviceType.__read(__is);
		this.osType = EOSPlatform.__read(__is);
		this.osVersion = __is.readString();
		this.deviceBrand = __is.readString();
		this.brandModle = __is.readString();
		this.pixel = __is.readString();
		this.activeCode = __is.readString();
	}
}
