/*
 * Result record of an int return code and a string-to-string ext map, with value equality,
 * hashing, shallow cloning and Ice stream marshalling. __write and __read keep the
 * retCode-then-ext order.
 */
package KK;

public class CancelKanResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public java.util.Map<String, String> ext;

    public CancelKanResponse()
    {
    }

    public CancelKanResponse(int retCode, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.ext = ext;
    }

    /**
     * retCode must match exactly. ext matches when both references are the same, including both
     * null, or when Map.equals holds. A null map and an empty map therefore differ.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelKanResponse _r = null;
        if(rhs instanceof CancelKanResponse)
        {
            _r = (CancelKanResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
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

    public int hashCode()
    {
        // Seeded with 5381 and the type ID string, then retCode and ext, mirroring the fields that
        // equals checks.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelKanResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the ext map is shared between the original and the clone.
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
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1513332691L;
}
