/*
 * Holds an int code and a long lastUpdate, with value equality, hashing, cloning and Ice stream
 * encoding. __write sends the int then the long, and __read reads them back in that same order.
 */
package KK;

public class DelContactResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public DelContactResponse()
    {
    }

    public DelContactResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or other-type argument leaves _r null, so the method returns false.
        DelContactResponse _r = null;
        if(rhs instanceof DelContactResponse)
        {
            _r = (DelContactResponse)rhs;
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

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // The type name goes first, then both fields, so the hash covers everything that equals
        // compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DelContactResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both fields are primitives, so the copy from Object.clone shares no state with the
            // original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // readLong must follow readInt to match the write order; otherwise lastUpdate would be
        // built from misaligned bytes.
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -2081889712L;
}
