/*
 * Holds a return code and a long as a value struct, written to an Ice stream as the int then the
 * long and read back in that order. Both fields are primitives, so equals is a plain field
 * comparison and clone produces a fully independent copy.
 */
package KK;

public class SetGroupManagerResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public SetGroupManagerResponse()
    {
    }

    public SetGroupManagerResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Returns true only for another SetGroupManagerResponse whose retCode and lastUpdate both
     * match; null or any other type gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetGroupManagerResponse r = null;
        if(rhs instanceof SetGroupManagerResponse)
        {
            r = (SetGroupManagerResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(this.lastUpdate != r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and the type-name string, then mixes retCode and lastUpdate.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetGroupManagerResponse");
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
            // impossible
        }
        return o;
    }

    /**
     * Writes the int before the long; __read must keep this order because the stream carries no
     * field markers between them.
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

    /**
     * Fixed serialization identifier; changing it breaks reading instances serialized with the
     * current value.
     */
    public static final long serialVersionUID = 699011571L;
}
