/*
 * Carries a session-message read result, a return code and a message index, and moves both across
 * an Ice stream as two ints in the order retCode then maxMsgIdx. equals and hashCode cover both
 * fields.
 */
package KK;

public class ReadSessionMessageResponse
    implements Cloneable,
               java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public ReadSessionMessageResponse()
    {
    }

    public ReadSessionMessageResponse(int retCode, int maxMsgIdx)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadSessionMessageResponse _r = null;
        if(rhs instanceof ReadSessionMessageResponse)
        {
            _r = (ReadSessionMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
            {
                return false;
            }

            return true;
        }

        // Reached for null or any other type, since instanceof is false for both.
        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // Mixing in the type-id string first keeps equal ints in other struct types from giving
        // the same hash input.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadSessionMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The fields are only ints, so the shallow copy shares nothing with the original.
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
        __os.writeInt(this.retCode);
        __os.writeInt(this.maxMsgIdx);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Must read in the order __write writes, since swapping would exchange the two values.
        this.retCode = __is.readInt();
        this.maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -120620423L;
}
