/*
 * Value type pairing a return code with a content byte array, with value equality, hashing,
 * shallow cloning and stream marshalling in the fixed order retCode, then content.
 */
package KK;

import Ice.ByteSeqHelper;

public class DirectDownloadResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public byte[] content;

    public DirectDownloadResponse()
    {
    }

    public DirectDownloadResponse(int retCode, byte[] content)
    {
        this.retCode = retCode;
        this.content = content;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DirectDownloadResponse _r = null;
        if(rhs instanceof DirectDownloadResponse)
        {
            _r = (DirectDownloadResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Content is compared by its bytes, not by identity; two null arrays are equal, but a
            // null array and an empty one are not.
            if(!java.util.Arrays.equals(content, _r.content))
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
        // Mixing in the type id keeps this type's hashes apart from other types with similar
        // fields.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DirectDownloadResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and the original share one content array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        ByteSeqHelper.write(__os, content);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Must read in the order __write wrote: the int first, then the byte sequence.
        retCode = __is.readInt();
        content = ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1933921974L;
}
