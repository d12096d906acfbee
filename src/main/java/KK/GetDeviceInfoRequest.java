/*
 * Carries a device ID and a string-to-string map for a device-info call over Ice. __write sends
 * the ID and then the map through ExtMapHelper, and __read restores both in the same order.
 * equals, hashCode and clone give value semantics.
 */
package KK;

public class GetDeviceInfoRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public java.util.Map<String, String> ext;

    public GetDeviceInfoRequest()
    {
    }

    public GetDeviceInfoRequest(int deviceID, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.ext = ext;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        // The map goes after deviceID. __read must call ExtMapHelper at the same point to stay
        // aligned with the stream.
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceInfoRequest _r = null;
        if(rhs instanceof GetDeviceInfoRequest)
        {
            _r = (GetDeviceInfoRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            // Equal references, including both being null, skip the check. Otherwise a single null
            // means unequal, and Map.equals compares entries regardless of insertion order.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        // Folds the map into the hash after deviceID, the same fields equals compares.
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the same ext map object, so changing the map through one changes it
            // for both.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = 772625094L;
}
