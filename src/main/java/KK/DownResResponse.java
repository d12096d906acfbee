/*
 * Holds one reply as an int result code, three int byte counts and a byte array. __write and
 * __read move these through an Ice stream in a fixed order that the two must share, while equals,
 * hashCode and clone give value comparison and shallow copies.
 */
package KK;

/**
 ** DownResRequest请求的包体
 **/
public class DownResResponse implements Cloneable, java.io.Serializable
{
    /**
     * Fixed so that Java serialization of stored instances stays compatible.
     */
    public static final long serialVersionUID = 1673070314L;

    public int retCode;

    /**
     * The three counts are 32-bit ints on the stream, so values above 2147483647 cannot be
     * carried.
     */
    public int totalBytes;

    public int startBytes;

    public int endBytes;

    /**
     * May be null; equals treats two nulls as equal and compares non-null arrays by content.
     */
    public byte[] content;

    public DownResResponse()
    {
    }

    public DownResResponse(int retCode, int totalBytes, int startBytes, int endBytes, byte[] content)
    {
        this.retCode = retCode;
        this.totalBytes = totalBytes;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.content = content;
    }

    /**
     * Returns false for null or any other type, then compares the five fields in order and stops
     * at the first difference.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownResResponse _r = null;
        if(rhs instanceof DownResResponse)
        {
            _r = (DownResResponse)rhs;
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
            if(!java.util.Arrays.equals(content, _r.content))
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
        // Seeds with 5381 and the scoped type name, then mixes in the fields in equals order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownResResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so the clone shares the content array with the original.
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
        // Four ints then the byte sequence; __read must keep this order exactly.
        __os.writeInt(retCode);
        __os.writeInt(totalBytes);
        __os.writeInt(startBytes);
        __os.writeInt(endBytes);
        Ice.ByteSeqHelper.write(__os, content);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Overwrites all fields, dropping any content array held before.
        retCode = __is.readInt();
        totalBytes = __is.readInt();
        startBytes = __is.readInt();
        endBytes = __is.readInt();
        content = Ice.ByteSeqHelper.read(__is);
    }
}
