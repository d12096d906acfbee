/*
 * Holds an int return code and a long lastUpdate, and writes and reads them on an Ice stream in
 * that order.
 */
package KK;

public class ModifyGroupInfoResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public ModifyGroupInfoResponse()
    {
    }

    public ModifyGroupInfoResponse(int retCode, long lastUpdate)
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
        ModifyGroupInfoResponse r = null;
        if(rhs instanceof ModifyGroupInfoResponse)
        {
            r = (ModifyGroupInfoResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Compared as a full 64-bit long, matching the writeLong and readLong used on the
            // stream.
            if(this.lastUpdate != r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int h_ = 5381;
        // The type id is folded in first, then the two fields in the order equals checks them.
        h_ = IceInternal.HashUtil.hashAdd(h_, "::KK::ModifyGroupInfoResponse");
        h_ = IceInternal.HashUtil.hashAdd(h_, retCode);
        h_ = IceInternal.HashUtil.hashAdd(h_, lastUpdate);
        return h_;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both fields are primitives, so the shallow copy shares nothing with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    /**
     * Reads an int then a long; this must stay in step with the order __write uses.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 363479932L;
}
