/*
 * Holds a package ID and an int start and end position, and moves the three as ints through an Ice
 * stream in declaration order. equals, hashCode and clone compare, mix and copy all three.
 */
package KK;

public class DownloadPackageRequest implements Cloneable, java.io.Serializable
{
    /**
     * Fixed so that Java serialization of stored instances stays compatible.
     */
    public static final long serialVersionUID = -436870805L;

    public int packageID;

    /**
     * startByte and endByte are 32-bit ints, so neither exceeds 2147483647.
     */
    public int startByte;

    public int endByte;

    public DownloadPackageRequest()
    {
    }

    public DownloadPackageRequest(int packageID, int startByte, int endByte)
    {
        this.packageID = packageID;
        this.startByte = startByte;
        this.endByte = endByte;
    }

    /**
     * Null or another type gives false; otherwise all three ints must match.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownloadPackageRequest _r = null;
        if(rhs instanceof DownloadPackageRequest)
        {
            _r = (DownloadPackageRequest)rhs;
        }

        if(_r != null)
        {
            if(packageID != _r.packageID)
            {
                return false;
            }
            if(startByte != _r.startByte)
            {
                return false;
            }
            if(endByte != _r.endByte)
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
        // Seeds with 5381 and the scoped type name, then mixes the three fields in order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadPackageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, packageID);
        __h = IceInternal.HashUtil.hashAdd(__h, startByte);
        __h = IceInternal.HashUtil.hashAdd(__h, endByte);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // All fields are primitives, so the copy is fully independent.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // __read takes these three ints back in this same order.
        __os.writeInt(packageID);
        __os.writeInt(startByte);
        __os.writeInt(endByte);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        packageID = __is.readInt();
        startByte = __is.readInt();
        endByte = __is.readInt();
    }
}
