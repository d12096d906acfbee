/*
 * Return code plus a 64-bit lastUpdate value for the group-admin call. It supports value equality,
 * hashing, a shallow clone, and Ice encoding as an int then a long.
 */
package KK;

public class AddGroupAdminResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public
    AddGroupAdminResponse()
    {
    }

    public
    AddGroupAdminResponse(int retCode, long lastUpdate)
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
        AddGroupAdminResponse _r = null;
        if(rhs instanceof AddGroupAdminResponse)
        {
            _r = (AddGroupAdminResponse)rhs;
        }

        if(_r != null)
        {
            // Only primitive fields are compared, so there are no null cases to handle.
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
        int __h = 5381;
        // Mixes the type id in before retCode and lastUpdate, so an equal-valued struct of another
        // type does not hash alike by construction.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddGroupAdminResponse");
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
            // No reference fields exist, so the shallow clone shares nothing with the original.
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
        // retCode is written first and lastUpdate second, and __read reads them back in that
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

    public static final long serialVersionUID = -191463764L;
}
