/*
 * Describes a device for registration plus a login name: MAC address, corp id, client and OS
 * versions, device and OS kinds as enums, and brand, model and pixel strings. __write sends the
 * ten fields in declaration order and __read rebuilds them in that order, with the two enums
 * marshalled by their own __write and __read. equals compares every field with null-tolerant
 * checks, and hashCode mixes the same fields in the same order.
 */
package KK;

public class RegisterDeviceAndBindRequest implements Cloneable, java.io.Serializable
{
    public String macAddr;

    public int corpID;

    public String loginName;

    public String clientVersion;

    /**
     * Defaults to PC, so an instance built with the no-arg constructor has a device type to
     * marshal; the full constructor replaces it with whatever is passed, null included.
     */
    public EDeviceType devType = EDeviceType.PC;

    /**
     * Defaults to Windows, for the same reason as devType.
     */
    public EOSPlatform osType = EOSPlatform.Windows;

    public String osVersion;

    public String deviceBrand;

    public String brandModle;

    public String pixel;

    public RegisterDeviceAndBindRequest()
    {
    }

    /**
     * Stores each argument as given, with no checks.
     */
    public RegisterDeviceAndBindRequest(String macAddr, int corpID, String loginName, String clientVersion, EDeviceType devType, EOSPlatform osType, String osVersion, String deviceBrand, String brandModle, String pixel)
    {
        this.macAddr = macAddr;
        this.corpID = corpID;
        this.loginName = loginName;
        this.clientVersion = clientVersion;
        this.devType = devType;
        this.osType = osType;
        this.osVersion = osVersion;
        this.deviceBrand = deviceBrand;
        this.brandModle = brandModle;
        this.pixel = pixel;
    }

    /**
     * Walks the fields in declaration order and returns false at the first mismatch.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        RegisterDeviceAndBindRequest _r = null;
        if(rhs instanceof RegisterDeviceAndBindRequest)
        {
            _r = (RegisterDeviceAndBindRequest)rhs;
        }

        if(_r != null)
        {
            // Identical references, including two nulls, pass; otherwise both must be non-null and
            // equal by String.equals. A null macAddr against any non-null one counts as different.
            if(macAddr != _r.macAddr)
            {
                if(macAddr == null || _r.macAddr == null || !macAddr.equals(_r.macAddr))
                {
                    return false;
                }
            }
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(loginName != _r.loginName)
            {
                if(loginName == null || _r.loginName == null || !loginName.equals(_r.loginName))
                {
                    return false;
                }
            }
            if(clientVersion != _r.clientVersion)
            {
                if(clientVersion == null || _r.clientVersion == null || !clientVersion.equals(_r.clientVersion))
                {
                    return false;
                }
            }
            // Enum constants are singletons, so the reference test already decides; the inner
            // check only separates null from non-null or two distinct constants.
            if(devType != _r.devType)
            {
                if(devType == null || _r.devType == null || !devType.equals(_r.devType))
                {
                    return false;
                }
            }
            if(osType != _r.osType)
            {
                if(osType == null || _r.osType == null || !osType.equals(_r.osType))
                {
                    return false;
                }
            }
            if(osVersion != _r.osVersion)
            {
                if(osVersion == null || _r.osVersion == null || !osVersion.equals(_r.osVersion))
                {
                    return false;
                }
            }
            if(deviceBrand != _r.deviceBrand)
            {
                if(deviceBrand == null || _r.deviceBrand == null || !deviceBrand.equals(_r.deviceBrand))
                {
                    return false;
                }
            }
            if(brandModle != _r.brandModle)
            {
                if(brandModle == null || _r.brandModle == null || !brandModle.equals(_r.brandModle))
                {
                    return false;
                }
            }
            if(pixel != _r.pixel)
            {
                if(pixel == null || _r.pixel == null || !pixel.equals(_r.pixel))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and the type id, then folds every field in declaration order with hashAdd.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::RegisterDeviceAndBindRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, macAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, loginName);
        __h = IceInternal.HashUtil.hashAdd(__h, clientVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, devType);
        __h = IceInternal.HashUtil.hashAdd(__h, osType);
        __h = IceInternal.HashUtil.hashAdd(__h, osVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceBrand);
        __h = IceInternal.HashUtil.hashAdd(__h, brandModle);
        __h = IceInternal.HashUtil.hashAdd(__h, pixel);
        return __h;
    }

    /**
     * Shallow copy; every field is a String, an enum or an int, none of which can be changed in
     * place, so the copy behaves independently.
     */
    public Object clone() 
    {
        Object o = null;
        try 
        {
            o = super.clone();
        } 
        catch(CloneNotSupportedException ex) 
        {
        }
        return o;
    }

    /**
     * Declaration order is the wire format, and __read depends on it.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(macAddr);
        __os.writeInt(corpID);
        __os.writeString(loginName);
        __os.writeString(clientVersion);
        // devType and osType must be non-null here, since __write is called on each of them.
        devType.__write(__os);
        osType.__write(__os);
        __os.writeString(osVersion);
        __os.writeString(deviceBrand);
        __os.writeString(brandModle);
        __os.writeString(pixel);
    }

    /**
     * Reads in exactly the order __write wrote, replacing every field including the enum defaults.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        macAddr = __is.readString();
        corpID = __is.readInt();
        loginName = __is.readString();
        clientVersion = __is.readString();
        // The enum types' static __read methods decode the enum values.
        devType = EDeviceType.__read(__is);
        osType = EOSPlatform.__read(__is);
        osVersion = __is.readString();
        deviceBrand = __is.readString();
        brandModle = __is.readString();
        pixel = __is.readString();
    }

    /**
     * Java serialization id; keep it fixed for compatibility with stored forms.
     */
    public static final long serialVersionUID = -845742197L;
}
