/*
 * Holds a return code and a maxMsgIdx value, with value equality, hashing, cloning and Ice stream
 * marshalling. __write emits the two ints in field order, and __read takes them back in that
 * order.
 */
package KK;

public class ReadAppMessageResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public ReadAppMessageResponse()
    {
    }

    public ReadAppMessageResponse(int retCode, int maxMsgIdx)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadAppMessageResponse r = null;
        if(rhs instanceof ReadAppMessageResponse)
        {
            r = (ReadAppMessageResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(this.maxMsgIdx != r.maxMsgIdx)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Starts from the scoped type name, then mixes in retCode and maxMsgIdx in turn.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadAppMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.maxMsgIdx);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both fields are ints, so this clone is fully independent of the original.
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
        __os.writeInt(this.retCode);
        __os.writeInt(this.maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reversing these two reads would swap retCode and maxMsgIdx.
        this.retCode = __is.readInt();
        this.maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = 793540326L;
}
