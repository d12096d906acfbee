/*
 * Result of an apply-agreement call, an int code and an error message, that is marshalled to and
 * from an Ice stream in that order and compared by value.
 */
package KK;

public class AgreeApplyResponse implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Serialization version; changing it breaks deserialization of instances stored under the old
     * value.
     */
    public static final long serialVersionUID = 856967463L;

    public int retCode;

    public String errorMsg;

    public AgreeApplyResponse()
    {
    }

    public AgreeApplyResponse(int retCode, String errorMsg)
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
        AgreeApplyResponse _r = null;
        if(rhs instanceof AgreeApplyResponse)
        {
            _r = (AgreeApplyResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Two null messages count as equal; a null against any non-null text, even an empty
            // one, does not.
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
        // The type name is mixed in, so an AgreeBuddyResponse with the same code and message gets
        // a different hash.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AgreeApplyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, errorMsg);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both fields are an int and an immutable String, so this shallow copy behaves as an
            // independent one.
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
        // The code goes first and the message second; __read depends on this order.
        __os.writeInt(retCode);
        __os.writeString(errorMsg);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        errorMsg = __is.readString();
    }
}
