package KK;

/**
 * Request naming the device the call is about.
 */
public class DeviceLocateRequest implements java.lang.Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1563485223L;

    public int deviceID;

    public DeviceLocateRequest()
    {
    }

    public DeviceLocateRequest(int deviceID)
    {
        this.deviceID = deviceID;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeviceLocateRequest _r = null;
        if(rhs instanceof DeviceLocateRequest)
        {
            _r = (DeviceLocateRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeviceLocateRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
    }
}
