/*
 * Holds one reply as fields: an int result code, three 64-bit byte counts, a byte array and a
 * string-to-string map. __write puts the fields on an Ice stream and __read takes them off in the
 * same order, so a reply written on one side comes back whole on the other. equals and hashCode
 * give it value semantics for maps and sets, and clone gives a shallow copy.
 */
package KK;

/**
 ** DownRes6Request请求的包体
 **/
public class DownRes6Response implements Cloneable, java.io.Serializable
{
    /**
     * Fixed value so that Java serialization of stored instances stays compatible; changing it
     * makes older serialized forms fail to load.
     */
    public static final long serialVersionUID = 929721554L;

    public int retCode;

    /**
     * totalBytes, startBytes and endBytes are long and go on the stream as 8-byte values, so
     * counts above 2147483647 fit.
     */
    public long totalBytes;

    public long startBytes;

    public long endBytes;

    /**
     * May be null; equals treats two null arrays as equal and compares non-null ones byte by byte.
     */
    public byte[] content;

    /**
     * Also nullable: equals accepts the same map or two nulls, and otherwise needs both maps
     * non-null and Map.equals to be true.
     */
    public java.util.Map<String, String> ext;

    public DownRes6Response()
    {
    }

    public DownRes6Response(int retCode, long totalBytes, long startBytes, long endBytes, byte[] content, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.totalBytes = totalBytes;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.content = content;
        this.ext = ext;
    }

    /**
     * Returns false for null or any object that is not a DownRes6Response, then compares fields in
     * declaration order and stops at the first difference.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownRes6Response _r = null;
        if(rhs instanceof DownRes6Response)
        {
            _r = (DownRes6Response)rhs;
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

    public int
    hashCode()
    {
        // Starts from 5381, mixes in the scoped type name, then each field in the same order
        // equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownRes6Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone is shallow, so the copy shares the content array and ext map with the
            // original, and a change to either shows in both.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        // The catch cannot run because the class implements Cloneable, so o is not null here.
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Order on the stream is int, three longs, byte sequence, map; __read must use exactly
        // this order or every later field is misread.
        __os.writeInt(retCode);
        __os.writeLong(totalBytes);
        __os.writeLong(startBytes);
        __os.writeLong(endBytes);
        Ice.ByteSeqHelper.write(__os, content);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Overwrites every field from the stream, replacing any content array and ext map held
        // before.
        retCode = __is.readInt();
        totalBytes = __is.readLong();
        startBytes = __is.readLong();
        endBytes = __is.readLong();
        content = Ice.ByteSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }
}
