/*
 * Carries the result of a group deletion as a return code and a last-update stamp, written as an
 * int then a long. Its fields match those of the member-removal response, but the two types never
 * compare equal to each other.
 */
package KK;

public class DeleteGroupResponse implements java.lang.Cloneable, java.io.Serializable
{
	public int retCode;

	public long lastUpdate;

	public DeleteGroupResponse()
	{
	}

	public DeleteGroupResponse(int retCode, long lastUpdate)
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
        DeleteGroupResponse _r = null;
        if(rhs instanceof DeleteGroupResponse)
        {
            _r = (DeleteGroupResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compares the two long values directly; a negated equality test behaves the same as
            // !=.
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
        // The type ID string keeps this hash apart from a member-removal response that has the
        // same retCode and lastUpdate.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteGroupResponse");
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
        // The int comes before the long; __read relies on exactly this order to rebuild the
        // response.
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 1239362011L;
}
