/*
 * Carries one int, retCode, onto and off an IceInternal.BasicStream. __write emits it as a single
 * int and __read takes a single int back into the field, so both sides must handle the struct at
 * the same point in the stream. Equality, hashing and cloning look at that one field only.
 */
package KK;

/**
 * Reply struct; retCode is 0 on success, otherwise the server's error code.
 */
public class PushAppBadgeResponse implements java.lang.Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1756780445L;

    public int retCode;

    public PushAppBadgeResponse()
    {
    }

    public PushAppBadgeResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Returns false for null or for any other class, because instanceof fails on both; otherwise
     * only retCode decides.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        PushAppBadgeResponse _r = null;
        if(rhs instanceof PushAppBadgeResponse)
        {
            _r = (PushAppBadgeResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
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
        // Folding in the type's name ties the hash to this struct as well as to retCode.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::PushAppBadgeResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields one by one, and because retCode is a primitive the copy
            // shares no state with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }
}
