/*
 * Carries the result of an SMS-message read, a return code and a message index, and streams both
 * over Ice as ints in the order retCode, maxMsgIdx. equals and hashCode use both fields.
 */
package KK;

public class ReadSmsMessageResponse
    implements Cloneable,
               java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public ReadSmsMessageResponse()
    {
    }

    public ReadSmsMessageResponse(int retCode, int maxMsgIdx)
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
        ReadSmsMessageResponse _r = null;
        if(rhs instanceof ReadSmsMessageResponse)
        {
            _r = (ReadSmsMessageResponse)rhs;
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

        // Returned when rhs is null or another type, as instanceof is false for both.
        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // The type-id string goes in first, then the two fields in the order equals compares them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadSmsMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // A shallow copy is complete here, since both fields are ints.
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
        // Reads in the order __write writes, and swapping the two would exchange the values.
        this.retCode = __is.readInt();
        this.maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -1315804854L;
}
