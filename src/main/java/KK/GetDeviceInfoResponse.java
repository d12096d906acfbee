/*
 * Carries a return code, a DeviceInfo and a string-to-string map as one value that can be
 * compared, hashed, shallow-copied and encoded on an Ice BasicStream. __write and __read handle
 * the fields in the same order: int, device, then map. A stream written by one instance can
 * therefore be read back into another, and changing the order in only one method breaks that
 * pairing.
 */
package KK;

public class GetDeviceInfoResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public DeviceInfo device;

    public java.util.Map<String, String> ext;

    public GetDeviceInfoResponse()
    {
    }

    public GetDeviceInfoResponse(int retCode, DeviceInfo device, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.device = device;
        this.ext = ext;
    }

    /**
     * Two fields match when both are the same reference, including both null. Otherwise a null on
     * one side or a failed equals makes them differ. A null or non-GetDeviceInfoResponse rhs
     * returns false.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceInfoResponse _r = null;
        if(rhs instanceof GetDeviceInfoResponse)
        {
            _r = (GetDeviceInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(device != _r.device && (device == null || _r.device == null || !device.equals(_r.device)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, device);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // super.clone() makes a shallow copy, so the clone shares the same DeviceInfo and map
        // objects. The class implements Cloneable, so the catch is not reached and o comes back
        // non-null.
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
        __os.writeInt(retCode);
        // device must be non-null here, because its own __write is called on it.
        device.__write(__os);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A fresh DeviceInfo is built on every read, so a device reference held elsewhere before
        // the read is left unchanged.
        device = new DeviceInfo();
        device.__read(__is);
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 75493104L;
}
