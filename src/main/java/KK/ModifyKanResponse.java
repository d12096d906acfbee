/*
 * Holds an int return code, a KanInfo result and a string map. It compares, hashes, clones, and
 * reads or writes them to an Ice stream in that order.
 */
package KK;

public class ModifyKanResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public KanInfo result;

    public java.util.Map<String, String> ext;

    public ModifyKanResponse()
    {
    }

    public ModifyKanResponse(int retCode, KanInfo result, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.result = result;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyKanResponse r = null;
        if(rhs instanceof ModifyKanResponse)
        {
            r = (ModifyKanResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Identical references, including two nulls, pass. Otherwise both results must be
            // non-null and KanInfo.equals must agree.
            if(this.result != r.result)
            {
                if(this.result == null || r.result == null || !this.result.equals(r.result))
                {
                    return false;
                }
            }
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

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ModifyKanResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.result);
        __h = IceInternal.HashUtil.hashAdd(__h, this.ext);
        return __h;
    }

    /**
     * Object.clone leaves result and ext shared between the copy and the original.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: the class is Cloneable
        }
        return o;
    }

    /**
     * result must be non-null here because its __write is called directly. Its fields sit inline
     * between retCode and ext.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.retCode);
        this.result.__write(__os);
        ExtMapHelper.write(__os, this.ext);
    }

    /**
     * A new KanInfo is created before reading, so result ends up non-null and replaces any earlier
     * one.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.result = new KanInfo();
        this.result.__read(__is);
        this.ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1732167563L;
}
