/*
 * Reports a return code and two counts, mobileNum and pcNum, as a fixed-size value. __write emits
 * three ints and __read takes them back in the same order, twelve bytes in Ice's four-byte int
 * encoding. equals checks the fields one at a time and stops at the first mismatch. hashCode mixes
 * the same three fields, so equal objects have equal hashes.
 */
package KK;

public class GetOnlineUserResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int mobileNum;

    public int pcNum;

    public GetOnlineUserResponse()
    {
    }

    public GetOnlineUserResponse(int retCode, int mobileNum, int pcNum)
    {
        this.retCode = retCode;
        this.mobileNum = mobileNum;
        this.pcNum = pcNum;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetOnlineUserResponse _r = null;
        if(rhs instanceof GetOnlineUserResponse)
        {
            _r = (GetOnlineUserResponse)rhs;
        }
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(mobileNum != _r.mobileNum)
            {
                return false;
            }
            if(pcNum != _r.pcNum)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetOnlineUserResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, mobileNum);
        __h = IceInternal.HashUtil.hashAdd(__h, pcNum);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Every field is a primitive int, so the shallow copy from Object.clone is a full,
            // independent copy.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(mobileNum);
        __os.writeInt(pcNum);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Reading must follow write order; swapping mobileNum and pcNum here would silently
        // exchange the two counts.
        retCode = __is.readInt();
        mobileNum = __is.readInt();
        pcNum = __is.readInt();
    }

    public static final long serialVersionUID = 50042458L;
}
