/*
 * Result of a buddy request: a return code plus an error message. It supports value equality,
 * hashing, a shallow clone, and Ice stream encoding that writes retCode and then errorMsg.
 */
package KK;

public class AddBuddyResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public String errorMsg;

    public
    AddBuddyResponse()
    {
    }

    public
    AddBuddyResponse(int retCode, String errorMsg)
    {
        this.retCode = retCode;
        this.errorMsg = errorMsg;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddBuddyResponse _r = null;
        if(rhs instanceof AddBuddyResponse)
        {
            _r = (AddBuddyResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The reference check lets two null messages match. A null against a non-null message
            // is unequal, even if the other is empty.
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

    public int
    hashCode()
    {
        // Mixes in the type id before the fields, so a different struct with the same two values
        // does not hash alike by construction.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddBuddyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, errorMsg);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The class implements Cloneable, so Object.clone does not throw here and o holds the
            // copy.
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
        // __read must read in this same order: int, then string.
        __os.writeInt(retCode);
        __os.writeString(errorMsg);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        errorMsg = __is.readString();
    }

    public static final long serialVersionUID = 1089590024L;
}
