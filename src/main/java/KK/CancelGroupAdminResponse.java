/*
 * Two-field result record holding an int return code and a long lastUpdate value, with value
 * equality, hashing, shallow cloning and Ice stream marshalling. __write and __read must keep the
 * same int-then-long order.
 */
package KK;

public class CancelGroupAdminResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public CancelGroupAdminResponse()
    {
    }

    public CancelGroupAdminResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Both primitive fields are compared with !=, so two responses are equal only when retCode and
     * lastUpdate both match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelGroupAdminResponse _r = null;
        if(rhs instanceof CancelGroupAdminResponse)
        {
            _r = (CancelGroupAdminResponse)rhs;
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
        // Seeded with 5381 and the type ID string, then retCode and lastUpdate are mixed in, the
        // same fields that equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelGroupAdminResponse");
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
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // On the stream this is a 4-byte Ice int followed by an 8-byte Ice long, and __read reads
        // them back in that order.
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 1053414891L;
}
