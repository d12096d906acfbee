/*
 * Reply value pairing an int retCode with a long lastUpdate, with equals, hashCode, a shallow
 * clone and Ice marshaling over both fields in that order. Because both fields are primitives, a
 * clone shares no mutable state with its source.
 */
package KK;

public class UpdateGroupInfoResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public UpdateGroupInfoResponse()
    {
    }

    public UpdateGroupInfoResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateGroupInfoResponse _r = null;
        if(rhs instanceof UpdateGroupInfoResponse)
        {
            _r = (UpdateGroupInfoResponse) rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compared as longs, so values that differ only above the low 32 bits are still
            // unequal.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateGroupInfoResponse");
        // Seeded with the type's scoped name, then retCode and lastUpdate in declaration order.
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

    public void __write(IceInternal.BasicStream __os)
    {
        // The stream carries 4 bytes for retCode followed by 8 for lastUpdate; __read takes them
        // in the same order.
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 1430090685L;
}
