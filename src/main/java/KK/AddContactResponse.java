/*
 * Pairs a return code with a 64-bit lastUpdate value. It provides value equality, hashing, a
 * shallow clone, and Ice encoding as an int followed by a long.
 */
package KK;

public class AddContactResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public
    AddContactResponse()
    {
    }

    public
    AddContactResponse(int retCode, long lastUpdate)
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
        AddContactResponse _r = null;
        if(rhs instanceof AddContactResponse)
        {
            _r = (AddContactResponse)rhs;
        }

        if(_r != null)
        {
            // Both fields are primitives, so equality is plain field comparison with no null
            // cases.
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
        // Seeds with 5381 and the type id, then adds retCode and lastUpdate in that order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddContactResponse");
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
            // With only primitive fields, the shallow clone is a fully independent copy.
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
        // The 4-byte int precedes the 8-byte long, and __read expects exactly this layout.
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -209656772L;
}
