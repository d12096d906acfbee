/*
 * Carries one int, retCode, through Ice marshaling. __write puts the int on a BasicStream and
 * __read takes it off in the same slot. Equals, hashCode and clone all depend solely on this
 * field, so they change together if fields are added.
 */
package KK;

/**
 * Reply struct; retCode is 0 on success, otherwise the server's error code.
 */
public class UnbindDeviceResponse implements java.lang.Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -2059714387L;

    public int retCode;

    public UnbindDeviceResponse()
    {
    }

    public UnbindDeviceResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Instances compare equal only when retCode matches. Null or any other type fails instanceof
     * and returns false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UnbindDeviceResponse _r = null;
        if(rhs instanceof UnbindDeviceResponse)
        {
            _r = (UnbindDeviceResponse)rhs;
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
        int __h = 5381;
        // The type name seeds the hash before retCode, so the hash tracks exactly what equals
        // compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnbindDeviceResponse");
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
