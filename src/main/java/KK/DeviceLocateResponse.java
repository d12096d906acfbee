/*
 * Holds a location reply: a return code plus longitude and latitude as doubles. It has value
 * equality, hashing, cloning, and Ice stream encoding in the order retCode, longitude, latitude.
 */
package KK;

public class DeviceLocateResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public double longitude;

    public double latitude;

    public DeviceLocateResponse()
    {
    }

    public DeviceLocateResponse(int retCode, double longitude, double latitude)
    {
        this.retCode = retCode;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * The coordinates are compared with !=, so 0.0 matches -0.0, and a NaN coordinate makes the
     * object unequal to anything but the same reference, which the first check catches.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeviceLocateResponse other = null;
        if(rhs instanceof DeviceLocateResponse)
        {
            other = (DeviceLocateResponse)rhs;
        }

        if(other != null)
        {
            if(retCode != other.retCode)
            {
                return false;
            }
            if(longitude != other.longitude)
            {
                return false;
            }
            if(latitude != other.latitude)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds 5381, then adds the type id and the three fields through HashUtil.hashAdd.
     */
    @Override
    public int hashCode()
    {
        int hash = 5381;
        hash = IceInternal.HashUtil.hashAdd(hash, "::KK::DeviceLocateResponse");
        hash = IceInternal.HashUtil.hashAdd(hash, retCode);
        hash = IceInternal.HashUtil.hashAdd(hash, longitude);
        hash = IceInternal.HashUtil.hashAdd(hash, latitude);
        return hash;
    }

    /**
     * Every field is a primitive, so the field copy from Object.clone is fully independent of the
     * source.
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
     * Writes an int and then two doubles; __read takes them back in this same order.
     */
    public void __write(IceInternal.BasicStream os)
    {
        os.writeInt(retCode);
        os.writeDouble(longitude);
        os.writeDouble(latitude);
    }

    public void __read(IceInternal.BasicStream is)
    {
        retCode = is.readInt();
        longitude = is.readDouble();
        latitude = is.readDouble();
    }

    public static final long serialVersionUID = -2109840614L;
}
