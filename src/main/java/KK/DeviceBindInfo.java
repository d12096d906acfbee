/*
 * Carries one bound device's record: a numeric id, MAC address, client and OS versions, device and
 * OS type, brand, model, pixel text and a bind time, as a value type for Ice. Instances compare
 * and hash by every field, copy through clone, and cross the wire through __write and __read,
 * which put the fields in one fixed order that both sides must share. DeviceBindInfoListHelper
 * builds arrays of it by calling the no-argument constructor and then __read on each element.
 */
package KK;

public class DeviceBindInfo implements Cloneable, java.io.Serializable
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

    public int bindTime;

    /**
     * Leaves the numbers at zero and the strings null but presets devType to PC and osType to
     * Windows, so a fresh instance can go straight to __write, which calls methods on both enums.
     */
    public DeviceBindInfo()
    {
        this.devType = EDeviceType.PC;
        this.osType = EOSPlatform.Windows;
    }

    public DeviceBindInfo(int deviceID, String macAddr, String clientVersion, EDeviceType devType, EOSPlatform osType, String osVersion, String deviceBrand, String brandModle, String pixel, int bindTime)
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
        this.bindTime = bindTime;
    }

    /**
     * Compares field by field in wire order and stops at the first mismatch. A reference field
     * counts as equal when both sides hold the same reference, both are null, or equals says so;
     * null against "" differs while two nulls match. Null or an object of another type gives
     * false.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeviceBindInfo other = null;
        if(rhs instanceof DeviceBindInfo)
        {
            other = (DeviceBindInfo)rhs;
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
            if(bindTime != other.bindTime)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381 and mixes in the type id string, then each field in the same order as
     * equals, through HashUtil.hashAdd, so objects that are equal always hash alike and the type
     * id shapes the hash as well as the fields.
     */
    @Override
    public int hashCode()
    {
        int hash = 5381;
        hash = IceInternal.HashUtil.hashAdd(hash, "::KK::DeviceBindInfo");
        hash = IceInternal.HashUtil.hashAdd(hash, deviceID);
        hash = IceInternal.HashUtil.hashAdd(hash, macAddr);
        hash = IceInternal.HashUtil.hashAdd(hash, clientVersion);
        hash = IceInternal.HashUtil.hashAdd(hash, devType);
        hash = IceInternal.HashUtil.hashAdd(hash, osType);
        hash = IceInternal.HashUtil.hashAdd(hash, osVersion);
        hash = IceInternal.HashUtil.hashAdd(hash, deviceBrand);
        hash = IceInternal.HashUtil.hashAdd(hash, brandModle);
        hash = IceInternal.HashUtil.hashAdd(hash, pixel);
        hash = IceInternal.HashUtil.hashAdd(hash, bindTime);
        return hash;
    }

    /**
     * Returns Object.clone's field copy, so strings and enums are shared with the source; both are
     * immutable in Java, so the copies cannot affect each other. The class implements Cloneable,
     * so the empty catch is not reached.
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
     * The field order here defines the encoding, and __read must consume exactly the same
     * sequence, so any field added or moved must change in both. devType and osType must be
     * non-null because their own __write is called.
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
        os.writeInt(bindTime);
    }

    /**
     * Overwrites every field from the stream in the order __write produced them, rebuilding the
     * enums through their static __read.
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
        bindTime = is.readInt();
    }

    /**
     * Version stamp for Java serialization; changing it makes earlier serialized forms unreadable.
     */
    public static final long serialVersionUID = -664557808L;
}
