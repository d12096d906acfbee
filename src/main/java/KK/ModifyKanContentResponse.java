/*
 * Holds a return code, a KanInfo result and a string map, and encodes them to and from an Ice
 * stream, with the nested result handled by its own methods. equals and hashCode cover all three
 * fields, comparing result and ext by value.
 */
package KK;

public class ModifyKanContentResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * Must be non-null when __write runs, because its own __write is called directly.
     */
    public KanInfo result;

    public java.util.Map<String, String> ext;

    public ModifyKanContentResponse()
    {
    }

    public ModifyKanContentResponse(int retCode, KanInfo result, java.util.Map<String, String> ext)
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
        ModifyKanContentResponse r = null;
        if(rhs instanceof ModifyKanContentResponse)
        {
            r = (ModifyKanContentResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // The same reference, including both null, is a match; otherwise both must exist and
            // be equal.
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
        int h_ = 5381;
        h_ = IceInternal.HashUtil.hashAdd(h_, "::KK::ModifyKanContentResponse");
        h_ = IceInternal.HashUtil.hashAdd(h_, retCode);
        h_ = IceInternal.HashUtil.hashAdd(h_, result);
        h_ = IceInternal.HashUtil.hashAdd(h_, ext);
        return h_;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the result object and the ext map are shared with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        result.__write(__os);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A new KanInfo is made for each read, so any previous result object is replaced rather
        // than refilled.
        result = new KanInfo();
        result.__read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -2027082020L;
}
