/*
 * Pairs a byte summary and a long size with a uri string. It gives content-based equality,
 * hashing, shallow cloning and Ice stream encoding in the order summary, size, uri, and __write
 * and __read must keep that order in step.
 */
package KK;

public class DFSFileInfo implements java.lang.Cloneable, java.io.Serializable
{
    public byte[] summary;

    public long size;

    public String uri;

    public DFSFileInfo()
    {
    }

    public DFSFileInfo(byte[] summary, long size, String uri)
    {
        this.summary = summary;
        this.size = size;
        this.uri = uri;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DFSFileInfo _r = null;
        if(rhs instanceof DFSFileInfo)
        {
            _r = (DFSFileInfo)rhs;
        }

        if(_r != null)
        {
            // summary is compared by content, so separately allocated arrays with the same bytes
            // count as equal, and so do two nulls.
            if(!java.util.Arrays.equals(summary, _r.summary))
            {
                return false;
            }
            if(size != _r.size)
            {
                return false;
            }
            // The same reference or both null passes, and a null on only one side fails; otherwise
            // String.equals decides.
            if(uri != _r.uri)
            {
                if(uri == null || _r.uri == null || !uri.equals(_r.uri))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DFSFileInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, summary);
        __h = IceInternal.HashUtil.hashAdd(__h, size);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone and the original share one summary array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        Ice.ByteSeqHelper.write(__os, summary);
        __os.writeLong(size);
        __os.writeString(uri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        summary = Ice.ByteSeqHelper.read(__is);
        size = __is.readLong();
        uri = __is.readString();
    }

    /**
     * This is the fixed java.io serialization id; changing it breaks reading back older serialized
     * instances.
     */
    public static final long serialVersionUID = 1446799346L;
}
