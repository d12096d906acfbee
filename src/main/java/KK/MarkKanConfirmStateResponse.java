/*
 * Returns a result code and a string map ext as one value, with equality over both fields, a hash
 * seeded by 5381 and the type ID, and a shallow clone. __write emits retCode, then ext via
 * ExtMapHelper, and __read must consume them in the same order.
 */
package KK;

public class MarkKanConfirmStateResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public java.util.Map<String, String> ext;

    public MarkKanConfirmStateResponse()
    {
    }

    public MarkKanConfirmStateResponse(int retCode, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.ext = ext;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        MarkKanConfirmStateResponse r = null;
        if(rhs instanceof MarkKanConfirmStateResponse)
        {
            r = (MarkKanConfirmStateResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Identical references pass; otherwise null on either side fails, and non-null maps
            // must be Map.equals.
            if(this.ext != r.ext)
            {
                if(this.ext == null || r.ext == null || !this.ext.equals(r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::MarkKanConfirmStateResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.ext);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow: the clone and the original share the ext map.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.retCode);
        ExtMapHelper.write(__os, this.ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization checks this ID, and altering it breaks loading of older serialized
     * responses.
     */
    public static final long serialVersionUID = -1626037413L;
}
