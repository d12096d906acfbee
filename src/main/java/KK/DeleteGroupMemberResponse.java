/*
 * Carries the result of a member removal: a return code and a last-update stamp. It is written to
 * an Ice stream as an int followed by a long, and equals and hashCode compare both fields.
 */
package KK;

public class DeleteGroupMemberResponse implements java.lang.Cloneable, java.io.Serializable
{
	public int retCode;

	public long lastUpdate;

	public DeleteGroupMemberResponse()
	{
	}

	public DeleteGroupMemberResponse(int retCode, long lastUpdate)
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
        DeleteGroupMemberResponse _r = null;
        if(rhs instanceof DeleteGroupMemberResponse)
        {
            _r = (DeleteGroupMemberResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Written in negated form, but this is a plain long comparison, the same as lastUpdate
            // != _r.lastUpdate.
            if(!(lastUpdate == _r.lastUpdate))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Uses the same 5381 seed and type-ID mixing as the request types, then adds the two
        // fields in the order equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteGroupMemberResponse");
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
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The 8-byte long follows the 4-byte retCode, and __read must take them in this order and
        // at these widths.
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 301114187L;
}
