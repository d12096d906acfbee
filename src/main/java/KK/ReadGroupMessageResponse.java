/*
 * Carries a return code and a message index back from a group-message read, and moves them across
 * an Ice stream as two ints, retCode first. __write and __read share that order, and equals and
 * hashCode cover both fields.
 */
package KK;

public class ReadGroupMessageResponse
    implements Cloneable,
               java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public ReadGroupMessageResponse()
    {
    }

    public ReadGroupMessageResponse(int retCode, int maxMsgIdx)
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
        ReadGroupMessageResponse _r = null;
        if(rhs instanceof ReadGroupMessageResponse)
        {
            _r = (ReadGroupMessageResponse)rhs;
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

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // Folding in the type-id string first keeps this hash input apart from other structs
        // holding the same two ints.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadGroupMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both fields are ints, so this shallow copy is fully independent of the original.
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
        // __read reads in this same order, so swapping these writes would make a peer read retCode
        // as maxMsgIdx.
        __os.writeInt(this.retCode);
        __os.writeInt(this.maxMsgIdx);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -366364008L;
}
