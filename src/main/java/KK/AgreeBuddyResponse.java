/*
 * Result of a buddy-agreement call, an int code plus an error message, with value equality and Ice
 * stream marshalling in code-then-message order.
 */
package KK;

public class AgreeBuddyResponse implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Java serialization version; changing it makes previously serialized objects unreadable.
     */
    public static final long serialVersionUID = 1488837533L;

    public int retCode;

    public String errorMsg;

    public AgreeBuddyResponse()
    {
    }

    public AgreeBuddyResponse(int retCode, String errorMsg)
    {
        this.retCode = retCode;
        this.errorMsg = errorMsg;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AgreeBuddyResponse _r = null;
        // The instanceof check means an AgreeApplyResponse with the same code and message is never
        // equal to this type.
        if(rhs instanceof AgreeBuddyResponse)
        {
            _r = (AgreeBuddyResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Null-tolerant comparison: two nulls match; null against any string does not.
            if(errorMsg != _r.errorMsg && (errorMsg == null || _r.errorMsg == null || !errorMsg.equals(_r.errorMsg)))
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
        // The type name is hashed in, keeping this hash apart from AgreeApplyResponse even when
        // the fields match.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AgreeBuddyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, errorMsg);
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
            // not thrown: this class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Must stay in step with __read, which takes the code first and then the message.
        __os.writeInt(retCode);
        __os.writeString(errorMsg);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        errorMsg = __is.readString();
    }
}
