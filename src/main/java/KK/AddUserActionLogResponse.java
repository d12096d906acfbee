/*
 * Moves a single int result code through an Ice stream: __write emits retCode as one int and
 * __read reads it back into the same field, so the writer and reader must use this exact layout.
 * Equality and hashing depend only on retCode, which keeps them in step.
 */
package KK;

/**
 * Reply struct; retCode is 0 on success, otherwise the server's error code.
 */
public class AddUserActionLogResponse implements java.lang.Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 687620323L;

    public int retCode;

    public AddUserActionLogResponse()
    {
    }

    public AddUserActionLogResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Null or a different class gives false since the instanceof test fails; same class compares
     * retCode alone.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddUserActionLogResponse _r = null;
        if(rhs instanceof AddUserActionLogResponse)
        {
            _r = (AddUserActionLogResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeds with 5381, adds the type id string, then retCode; equal retCode values therefore
        // always give equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddUserActionLogResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }
}
