/*
 * Holds one reply as an int result code, three int byte counts and the package bytes. __write and
 * __read carry these through an Ice stream in one shared order, and equals, hashCode and clone
 * give value comparison and shallow copies.
 */
package KK;

/**
 ** 包体返回的结构体定义 
 **/
public class DownloadPackageResponse implements Cloneable, java.io.Serializable
{
    /**
     * Fixed so that Java serialization of stored instances stays compatible.
     */
    public static final long serialVersionUID = -1851346488L;

    public int retCode;

    /**
     * The three counts are 32-bit ints, so none can exceed 2147483647.
     */
    public int totalBytes;

    public int startBytes;

    public int endBytes;

    /**
     * May be null; equals compares arrays by content and treats two nulls as equal.
     */
    public byte[] packageContent;

    public DownloadPackageResponse()
    {
    }

    public DownloadPackageResponse(int retCode, int totalBytes, int startBytes, int endBytes, byte[] packageContent)
    {
        this.retCode = retCode;
        this.totalBytes = totalBytes;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.packageContent = packageContent;
    }

    /**
     * Null or a non-DownloadPackageResponse gives false; the fields are then compared in order,
     * stopping at the first difference.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownloadPackageResponse _r = null;
        if(rhs instanceof DownloadPackageResponse)
        {
            _r = (DownloadPackageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(totalBytes != _r.totalBytes)
            {
                return false;
            }
            if(startBytes != _r.startBytes)
            {
                return false;
            }
            if(endBytes != _r.endBytes)
            {
                return false;
            }
            if(!java.util.Arrays.equals(packageContent, _r.packageContent))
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
        // Starts at 5381 and mixes in the scoped type name, then the fields in equals order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadPackageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, packageContent);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so packageContent is shared with the original.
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
        // Four ints and then the byte sequence; __read must read in this exact order.
        __os.writeInt(retCode);
        __os.writeInt(totalBytes);
        __os.writeInt(startBytes);
        __os.writeInt(endBytes);
        Ice.ByteSeqHelper.write(__os, packageContent);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Overwrites every field, replacing any packageContent held before.
        retCode = __is.readInt();
        totalBytes = __is.readInt();
        startBytes = __is.readInt();
        endBytes = __is.readInt();
        packageContent = Ice.ByteSeqHelper.read(__is);
    }
}
