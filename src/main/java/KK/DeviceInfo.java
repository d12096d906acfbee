/*
 * Describes one device: id, MAC address, client version, device and OS type, OS version, brand,
 * model and pixel text, the same fields as DeviceBindInfo without the bind time. It compares and
 * hashes by all nine fields, copies through clone, and reads and writes itself on an Ice stream in
 * one fixed order. DeviceInfoListHelper creates each array element with the no-argument
 * constructor and fills it through __read.
 */
package KK;

public class DeviceInfo implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public String macAddr;

    public String clientVersion;

    public EDeviceType devType;

    public EOSPlatform osType;

    public String osVersion;

    public String deviceBrand;

    public String brandModle;

    public String pixel;

    /**
     * Defaults devType to PC and osType to Windows so __write can call both enums without further
     * setup; numbers stay 0 and strings null.
     */
    public DeviceInfo()
    {
        this.devType = EDeviceType.PC;
        this.osType = EOSPlatform.Windows;
    }

    public DeviceInfo(int deviceID, String macAddr, String clientVersion, EDeviceType devType, EOSPlatform osType, String osVersion, String deviceBrand, String brandModle, String pixel)
    {
        this.deviceID = deviceID;
        this.macAddr = macAddr;
        this.clientVersion = clientVersion;
        this.devType = devType;
        this.osType = osType;
        this.osVersion = osVersion;
        this.deviceBrand = deviceBrand;
        this.brandModle = brandModle;
        this.pixel = pixel;
    }

    /**
     * Returns false at the first differing field. For a reference field, identical references and
     * two nulls match and one null against a value does not; otherwise equals decides. Example:
     * macAddr null on both sides matches, while null against "" does not.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeviceInfo other = null;
        if(rhs instanceof DeviceInfo)
        {
            other = (DeviceInfo)rhs;
        }

        if(other != null)
        {
            if(deviceID != other.deviceID)
            {
                return false;
            }
            if(macAddr != other.macAddr && (macAddr == null || other.macAddr == null || !macAddr.equals(other.macAddr)))
            {
                return false;
            }
            if(clientVersion != other.clientVersion && (clientVersion == null || other.clientVersion == null || !clientVersion.equals(other.clientVersion)))
            {
                return false;
            }
            if(devType != other.devType && (devType == null || other.devType == null || !devType.equals(other.devType)))
            {
                return false;
            }
            if(osType != other.osType && (osType == null || other.osType == null || !osType.equals(other.osType)))
            {
                return false;
            }
            if(osVersion != other.osVersion && (osVersion == null || other.osVersion == null || !osVersion.equals(other.osVersion)))
            {
                return false;
            }
            if(deviceBrand != other.deviceBrand && (deviceBrand == null || other.deviceBrand == null || !deviceBrand.equals(other.deviceBrand)))
            {
                return false;
            }
            if(brandModle != other.brandModle && (brandModle == null || other.brandModle == null || !brandModle.equals(other.brandModle)))
            {
                return false;
            }
            if(pixel != other.pixel && (pixel == null || other.pixel == null || !pixel.equals(other.pixel)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts at 5381, adds the type id ::KK::DeviceInfo and then each field through
     * HashUtil.hashAdd, covering the same fields as equals so equal objects give equal hashes.
     */
    @Override
    public int hashCode()
    {
        int hash = 5381;
        hash = IceInternal.HashUtil.hashAdd(hash, "::KK::DeviceInfo");
        hash = IceInternal.HashUtil.hashAdd(hash, deviceID);
        hash = IceInternal.HashUtil.hashAdd(hash, macAddr);
        hash = IceInternal.HashUtil.hashAdd(hash, clientVersion);
        hash = IceInternal.HashUtil.hashAdd(hash, devType);
        hash = IceInternal.HashUtil.hashAdd(hash, osType);
        hash = IceInternal.HashUtil.hashAdd(hash, osVersion);
        hash = IceInternal.HashUtil.hashAdd(hash, deviceBrand);
        hash = IceInternal.HashUtil.hashAdd(hash, brandModle);
        hash = IceInternal.HashUtil.hashAdd(hash, pixel);
        return hash;
    }

    /**
     * Shallow copy from Object.clone; the shared strings and enums are immutable, so the copies
     * stay independent. The class is Cloneable, so the empty catch is not reached.
     */
    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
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
     * The encoding follows this field order, and __read must match it step for step. devType and
     * osType must be non-null because their __write methods are called directly.
     */
    public void __write(IceInternal.BasicStream os)
    {
        os.writeInt(deviceID);
        os.writeString(macAddr);
        os.writeString(clientVersion);
        devType.__write(os);
        osType.__write(os);
        os.writeString(osVersion);
        os.writeString(deviceBrand);
        os.writeString(brandModle);
        os.writeString(pixel);
    }

    /**
     * Replaces all nine fields from the stream in the order __write emits them.
     */
    public void __read(IceInternal.BasicStream is)
    {
        deviceID = is.readInt();
        macAddr = is.readString();
        clientVersion = is.readString();
        devType = EDeviceType.__read(is);
        osType = EOSPlatform.__read(is);
        osVersion = is.readString();
        deviceBrand = is.readString();
        brandModle = is.readString();
        pixel = is.readString();
    }

    /**
     * Java serialization version stamp for this class.
     */
    public static final long serialVersionUID = -343955390L;
}
