/*
 * Carries two integers, a return code and a sort id, as one value. equals and hashCode both cover
 * the pair, clone copies it, and __write and __read move it over an Ice stream in one fixed order.
 */
package KK;

public class SaveCustomEmojiResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int sortId;

    public SaveCustomEmojiResponse()
    {
    }

    public SaveCustomEmojiResponse(int retCode, int sortId)
    {
        this.retCode = retCode;
        this.sortId = sortId;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or foreign-typed rhs fails the instanceof test and leaves _r null, so the method
        // falls through to false.
        SaveCustomEmojiResponse _r = null;
        if(rhs instanceof SaveCustomEmojiResponse)
        {
            _r = (SaveCustomEmojiResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(sortId != _r.sortId)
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
        // Starts at 5381, then folds in the type id and each field in the same order equals
        // compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SaveCustomEmojiResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sortId);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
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
        // retCode goes out before sortId, and __read takes them back in that order, so reordering
        // either side breaks the wire layout.
        __os.writeInt(retCode);
        __os.writeInt(sortId);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sortId = __is.readInt();
    }

    public static final long serialVersionUID = 638956871L;
}
