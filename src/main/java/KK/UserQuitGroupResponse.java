/*
 * Plain data record for a quit-group reply, holding an int return code and a long lastUpdate
 * value. It gives value equality, hashing and a shallow clone, and encodes as a 4-byte int
 * followed by an 8-byte long.
 */
package KK;

public class UserQuitGroupResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public UserQuitGroupResponse()
    {
    }

    public UserQuitGroupResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Both fields are primitives, so equality is two direct comparisons and needs no null
     * handling.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserQuitGroupResponse _r = null;
        if(rhs instanceof UserQuitGroupResponse)
        {
            _r = (UserQuitGroupResponse)rhs;
        }

        if(_r != null)
        {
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

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserQuitGroupResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The int is written before the long, and __read reads them back in that same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 1576466858L;
}
