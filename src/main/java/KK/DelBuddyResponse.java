/*
 * Carries an int code and an errorMsg string, with value equality, hashing, cloning and Ice stream
 * encoding in the order retCode, then errorMsg.
 */
package KK;

public class DelBuddyResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public String errorMsg;

    public DelBuddyResponse()
    {
    }

    public DelBuddyResponse(int retCode, String errorMsg)
    {
        this.retCode = retCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or other-type argument leaves _r null, and the method returns false.
        DelBuddyResponse _r = null;
        if(rhs instanceof DelBuddyResponse)
        {
            _r = (DelBuddyResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The same reference or both null passes, and a null on one side alone fails;
            // otherwise String.equals decides.
            if(errorMsg != _r.errorMsg)
            {
                if(errorMsg == null || _r.errorMsg == null || !errorMsg.equals(_r.errorMsg))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DelBuddyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, errorMsg);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The fields are an int and an immutable String, so the field-by-field copy leaves
            // nothing shared that can change.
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
        __os.writeInt(retCode);
        __os.writeString(errorMsg);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // The read order mirrors __write; swapping the two calls would read each field from
        // misaligned bytes.
        errorMsg = __is.readString();
    }

    public static final long serialVersionUID = -858415068L;
}
