/*
 * Holds a return code and a maxMsgIdx value, with value equality, hashing, cloning and Ice stream
 * marshalling. __write sends retCode and then maxMsgIdx, and __read reads them in the same order.
 */
package KK;

public class ReadBroadcastResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public ReadBroadcastResponse()
    {
    }

    public ReadBroadcastResponse(int retCode, int maxMsgIdx)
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
        ReadBroadcastResponse r = null;
        if(rhs instanceof ReadBroadcastResponse)
        {
            r = (ReadBroadcastResponse)rhs;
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
        // Hashes the scoped type name first, then retCode and maxMsgIdx.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadBroadcastResponse");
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
            // Both fields are primitive ints, so the clone shares no state with the original.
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
        // Reads must follow the write order, retCode first, or the two values would swap.
        this.retCode = __is.readInt();
        this.maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -266577965L;
}
