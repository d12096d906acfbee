/*
 * Return code plus a 64-bit lastUpdate value for the add-group-member call. It supports value
 * equality, hashing, a shallow clone, and Ice encoding as an int followed by a long.
 */
package KK;

public class AddGroupMemberResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public
    AddGroupMemberResponse()
    {
    }

    public
    AddGroupMemberResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddGroupMemberResponse _r = null;
        if(rhs instanceof AddGroupMemberResponse)
        {
            _r = (AddGroupMemberResponse)rhs;
        }

        if(_r != null)
        {
            // Both fields are primitives, so equality reduces to two direct comparisons.
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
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
        // Seeds with 5381 and the type id, then adds retCode and lastUpdate in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddGroupMemberResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // With only primitive fields, the copy shares no state with the original.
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
        // Written as an int then a long, and __read consumes exactly these two values in this
        // order.
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 401629747L;
}
