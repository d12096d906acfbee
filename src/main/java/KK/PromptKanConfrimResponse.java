/*
 * Plain data struct with an int retCode and a string map ext. Equality, hashing, shallow cloning
 * and stream encoding follow the same rules as in PromptKanConfrimRequest, here over two fields.
 */
package KK;

import IceInternal.BasicStream;

public class PromptKanConfrimResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public java.util.Map<String, String> ext;

    public PromptKanConfrimResponse()
    {
    }

    public PromptKanConfrimResponse(int retCode, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        PromptKanConfrimResponse _r = null;
        if(rhs instanceof PromptKanConfrimResponse)
        {
            _r = (PromptKanConfrimResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // ext is equal when both fields are the same reference, which includes both being
            // null, or when both are non-null and Map.equals holds.
            if(!(ext == _r.ext || ext != null && _r.ext != null && ext.equals(_r.ext)))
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
        // The type id is hashed before the fields, so this struct and another with identical field
        // values still tend to hash differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::PromptKanConfrimResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares the ext map with the original, not a duplicate of it.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * retCode goes first and ext second; __read relies on that order.
     */
    public void __write(BasicStream __os)
    {
        __os.writeInt(this.retCode);
        ExtMapHelper.write(__os, this.ext);
    }

    public void __read(BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1462358429L;
}
