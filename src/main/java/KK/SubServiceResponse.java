/*
 * Carries a single int, retCode, across Ice calls. __write puts it on a BasicStream as one int,
 * and __read restores it from one in that same single-field order. Equality, hashing and cloning
 * all depend on that field alone.
 */
package KK;

/**
 * Reply struct; retCode is 0 on success, otherwise the server's error code.
 */
public class SubServiceResponse implements java.lang.Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 21204918L;

    public int retCode;

    public SubServiceResponse()
    {
    }

    public SubServiceResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Two instances are equal exactly when their retCode values match. Null, or any object that is
     * not this type, gives false because the instanceof test fails.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SubServiceResponse _r = null;
        if(rhs instanceof SubServiceResponse)
        {
            _r = (SubServiceResponse)rhs;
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
        // The type name is mixed in before the field, so the hash depends only on the field that
        // equals compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SubServiceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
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
