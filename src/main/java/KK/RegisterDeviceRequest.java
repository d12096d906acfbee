/*
 * Carries the same device description as RegisterDeviceAndBindRequest but without a login name:
 * MAC address, corp id, client version, device and OS enums, OS version, brand, model and pixel.
 * __write marshals the nine fields in declaration order and __read restores them in that order,
 * handing the enums to their own marshalling methods. equals and hashCode cover all nine fields in
 * the same order.
 */
package KK;

public class RegisterDeviceRequest implements Cloneable, java.io.Serializable
{
    public String macAddr;

    public int corpID;

    public String clientVersion;

    /**
     * The no-arg constructor leaves this as PC; the full constructor overwrites it, even with
     * null.
     */
    public EDeviceType devType = EDeviceType.PC;

    /**
     * The no-arg constructor leaves this as Windows, just as devType starts as PC.
     */
    public EOSPlatform osType = EOSPlatform.Windows;

    public String osVersion;

    public String deviceBrand;

    public String brandModle;

    public String pixel;

    public RegisterDeviceRequest()
    {
    }

    /**
     * Assigns every argument directly; nothing is validated or copied.
     */
    public RegisterDeviceRequest(String macAddr, int corpID, String clientVersion, EDeviceType devType, EOSPlatform osType, String osVersion, String deviceBrand, String brandModle, String pixel)
    {
        this.macAddr = macAddr;
        this.corpID = corpID;
        this.clientVersion = clientVersion;
        this.devType = devType;
        this.osType = osType;
        this.osVersion = osVersion;
        this.deviceBrand = deviceBrand;
        this.brandModle = brandModle;
        this.pixel = pixel;
    }

    /**
     * Returns false at the first field that differs, checked in declaration order; null or a
     * non-matching class is never equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        RegisterDeviceRequest _r = null;
        if(rhs instanceof RegisterDeviceRequest)
        {
            _r = (RegisterDeviceRequest)rhs;
        }

        if(_r != null)
        {
            // Passes on the same reference or two nulls; fails if only one side is null or the
            // texts differ.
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
            if(clientVersion != _r.clientVersion)
            {
                if(clientVersion == null || _r.clientVersion == null || !clientVersion.equals(_r.clientVersion))
                {
                    return false;
                }
            }
            // Enum constants are singletons, so this reference test settles equality; the inner
            // equals only runs for different constants or a null.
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
     * Starts at 5381, adds the type id, then each of the nine fields in declaration order.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::RegisterDeviceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, macAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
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
     * Shallow copy; the fields are Strings, enums and an int, which are immutable, so the clone is
     * independent in practice.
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
     * Wire order follows the declaration, and __read relies on it.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(macAddr);
        __os.writeInt(corpID);
        __os.writeString(clientVersion);
        // Both enum fields must be non-null here, because their own __write is called.
        devType.__write(__os);
        osType.__write(__os);
        __os.writeString(osVersion);
        __os.writeString(deviceBrand);
        __os.writeString(brandModle);
        __os.writeString(pixel);
    }

    /**
     * Mirrors __write field for field and replaces every value, including the enum defaults.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        macAddr = __is.readString();
        corpID = __is.readInt();
        clientVersion = __is.readString();
        devType = EDeviceType.__read(__is);
        osType = EOSPlatform.__read(__is);
        osVersion = __is.readString();
        deviceBrand = __is.readString();
        brandModle = __is.readString();
        pixel = __is.readString();
    }

    /**
     * Java serialization id; keep it stable so stored forms stay readable.
     */
    public static final long serialVersionUID = -448373118L;
}
