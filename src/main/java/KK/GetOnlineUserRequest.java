/*
 * Wraps a single corpID integer as a request value that Ice streams write and read as one int.
 * equals and hashCode both depend only on corpID, so two requests with the same corpID are
 * interchangeable as map keys.
 */
package KK;

public class GetOnlineUserRequest implements Cloneable, java.io.Serializable
{
    public int corpID;

    public GetOnlineUserRequest()
    {
    }

    public GetOnlineUserRequest(int corpID)
    {
        this.corpID = corpID;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetOnlineUserRequest _r = null;
        if(rhs instanceof GetOnlineUserRequest)
        {
            _r = (GetOnlineUserRequest)rhs;
        }
        if(_r != null)
        {
            if(corpID != _r.corpID)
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
        // 5381 is the starting seed, and the type name and corpID are then folded in, in that
        // order, so reordering these calls changes the resulting hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetOnlineUserRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeInt(corpID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
    }

    public static final long serialVersionUID = 1006784950L;
}
