/*
 * Gathers the details of a device registration, MAC address, corpID, client and OS versions,
 * brand, model, pixel string and three enum types, into one value for Ice streams. __write sends
 * the fields in declaration order: a string, the corpID int, a string, the devType, appType and
 * osType enums, then four strings; __read reads them back in exactly that order. The default
 * constructor fills the three enums so a bare request can be streamed, and equals and hashCode
 * cover all ten fields. devType and appType share the EDeviceType type, so only their position
 * tells them apart on the wire.
 */
package KK;

public class ExRegisterDeviceRequest implements java.lang.Cloneable, java.io.Serializable {
	/**
	 * Java serialization checks this value, so changing it makes streams serialized with the old
	 * value fail to load.
	 */
	public static final long serialVersionUID = -389758943;

	/** 终端的mac地址. */
	public String macAddr;
	
	/** 机构ID. */
	public int corpID;
	
	/** 客户端版本号. */
	public String clientVersion;
	
	/** 设备类型. */
	public EDeviceType devType;
	
	/** 激活应用平台. */
	public EDeviceType appType;
	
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
	
	/**
	 * Presets devType to PC, appType to Phone and osType to Windows; __write calls methods on all
	 * three, so they must not be null.
	 */
	public ExRegisterDeviceRequest() {
		this.devType = EDeviceType.PC;
		this.appType = EDeviceType.Phone;
		this.osType = EOSPlatform.Windows;
	}
	
	public ExRegisterDeviceRequest(final String macAddr,final int corpID,final String clientVersion,final EDeviceType devType,final EDeviceType appType,final EOSPlatform osType,final String osVersion,final String deviceBrand,final String brandModle,final String pixel) {
		this.macAddr = macAddr;
		this.corpID = corpID;
		this.clientVersion = clientVersion;
		this.devType = devType;
		this.appType = appType;
		this.osType = osType;
		this.osVersion = osVersion;
		this.deviceBrand = deviceBrand;
		this.brandModle = brandModle;
		this.pixel = pixel;
	}
	
	@Override
	public boolean equals(final java.lang.Object rhs) {
		if(this == rhs) {
			return true;
		}
		ExRegisterDeviceRequest _ExRegisterDeviceRequest = null;
		if(rhs instanceof ExRegisterDeviceRequest) {
			_ExRegisterDeviceRequest = (ExRegisterDeviceRequest)rhs;
		}
		
		if(_ExRegisterDeviceRequest != null) {
			// Every String field here follows one rule: the same reference or both null counts as
			// equal, a single null counts as unequal, otherwise String.equals decides.
			if(this.macAddr != _ExRegisterDeviceRequest.macAddr && (this.macAddr == null || _ExRegisterDeviceRequest.macAddr == null || !this.macAddr.equals(_ExRegisterDeviceRequest.macAddr))) {
				return false;
			}
			if(this.corpID != _ExRegisterDeviceRequest.corpID) {
				return false;
			}
			if(this.clientVersion != _ExRegisterDeviceRequest.clientVersion && (this.clientVersion == null || _ExRegisterDeviceRequest.clientVersion == null || !this.clientVersion.equals(_ExRegisterDeviceRequest.clientVersion))) {
				return false;
			}
			// Enum fields use the same null-safe comparison as the strings, so two null devType
			// values still match.
			if(this.devType != _ExRegisterDeviceRequest.devType && (this.devType == null || _ExRegisterDeviceRequest.devType == null || !this.devType.equals(_ExRegisterDeviceRequest.devType))) {
				return false;
			}
			if(this.appType != _ExRegisterDeviceRequest.appType && (this.appType == null || _ExRegisterDeviceRequest.appType == null || !this.appType.equals(_ExRegisterDeviceRequest.appType))) {
				return false;
			}
			if(this.osType != _ExRegisterDeviceRequest.osType && (this.osType == null || _ExRegisterDeviceRequest.osType == null || !this.osType.equals(_ExRegisterDeviceRequest.osType))) {
				return false;
			}
			if(this.osVersion != _ExRegisterDeviceRequest.osVersion && (this.osVersion == null || _ExRegisterDeviceRequest.osVersion == null || !this.osVersion.equals(_ExRegisterDeviceRequest.osVersion))) {
				return false;
			}
			if(this.deviceBrand != _ExRegisterDeviceRequest.deviceBrand && (this.deviceBrand == null || _ExRegisterDeviceRequest.deviceBrand == null || !this.deviceBrand.equals(_ExRegisterDeviceRequest.deviceBrand))) {
				return false;
			}
			if(this.brandModle != _ExRegisterDeviceRequest.brandModle && (this.brandModle == null || _ExRegisterDeviceRequest.brandModle == null || !this.brandModle.equals(_ExRegisterDeviceRequest.brandModle))) {
				return false;
			}
			if(this.pixel != _ExRegisterDeviceRequest.pixel && (this.pixel == null || _ExRegisterDeviceRequest.pixel == null || !this.pixel.equals(_ExRegisterDeviceRequest.pixel))) {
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
		// Fields are folded in the same order as they are written, after the type name, so
		// swapping devType and appType values changes the hash.
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::ExRegisterDeviceRequest");
		__h = IceInternal.HashUtil.hashAdd(__h, this.macAddr);
		__h = IceInternal.HashUtil.hashAdd(__h, this.corpID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.clientVersion);
		__h = IceInternal.HashUtil.hashAdd(__h, this.devType);
		__h = IceInternal.HashUtil.hashAdd(__h, this.appType);
		__h = IceInternal.HashUtil.hashAdd(__h, this.osType);
		__h = IceInternal.HashUtil.hashAdd(__h, this.osVersion);
		__h = IceInternal.HashUtil.hashAdd(__h, this.deviceBrand);
		__h = IceInternal.HashUtil.hashAdd(__h, this.brandModle);
		__h = IceInternal.HashUtil.hashAdd(__h, this.pixel);
		return __h;
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			// A shallow copy; the String fields it shares cannot be changed in place, so only
			// reassigning a field on one side makes the copies differ.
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
		__os.writeString(this.clientVersion);
		// devType then appType are both EDeviceType; reading them in the other order would
		// silently swap them rather than fail.
		this.devType.__write(__os);
		this.appType.__write(__os);
		this.osType.__write(__os);
		__os.writeString(this.osVersion);
		__os.writeString(this.deviceBrand);
		__os.writeString(this.brandModle);
		__os.writeString(this.pixel);
	}
	
	/**
	 * Must read the same sequence __write produced: string, int, string, two EDeviceType values,
	 * an EOSPlatform value, then four strings.
	 */
	public void __read(IceInternal.BasicStream __is) {
		this.macAddr = __is.readString();
		this.corpID = __is.readInt();
		this.clientVersion = __is.readString();
		this.devType = EDeviceType.__read(__is);
		this.appType = EDeviceType.__read(__is);
		this.osType = EOSPlatform.__read(__is);
		this.osVersion = __is.readString();
		this.deviceBrand = __is.readString();
		this.brandModle = __is.readString();
		this.pixel = __is.readString();
	}
}
