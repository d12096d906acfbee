/*
 * Holds a device ID and a string-to-string map as one value that can be compared, hashed and
 * shallow-copied, and that encodes to and decodes from an Ice BasicStream. __write emits the int
 * and then the map, and __read takes them back in that same order, which both methods must keep.
 */
package KK;

public class GetDeviceState6Request implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public java.util.Map<String, String> ext;

    public GetDeviceState6Request()
    {
    }

    public GetDeviceState6Request(int deviceID, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.ext = ext;
    }

    /**
     * The maps count as equal when both are null or the same reference, and otherwise when
     * Map.equals holds.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceState6Request _r = null;
        if(rhs instanceof GetDeviceState6Request)
        {
            _r = (GetDeviceState6Request)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceState6Request");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // This is a shallow copy: the clone and the original share one ext map, so changing
        // entries through one shows in the other.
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1028269769L;
}
