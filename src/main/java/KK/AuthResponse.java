/*
 * Carries a return code and a user ID as a plain value type: equals and hashCode compare both
 * ints, clone copies them, and __write and __read move them to and from an Ice stream in a fixed
 * order.
 */
package KK;

public class AuthResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int userID;

    public AuthResponse()
    {
    }

    public AuthResponse(int retCode, int userID)
    {
        this.retCode = retCode;
        this.userID = userID;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AuthResponse _r = null;
        // A null or differently typed rhs leaves _r null, so equals returns false.
        if(rhs instanceof AuthResponse)
        {
            _r = (AuthResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        // The 5381 seed is mixed with the type id before the fields, so another type with the same
        // two int values still hashes differently.
        int iRet = 5381;
        iRet = IceInternal.HashUtil.hashAdd(iRet, "::KK::AuthResponse");
        iRet = IceInternal.HashUtil.hashAdd(iRet, retCode);
        iRet = IceInternal.HashUtil.hashAdd(iRet, userID);
        return iRet;
    }

    @Override
    public java.lang.Object
    clone()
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
        // retCode is written before userID, and __read must consume them in that order or the two
        // ints swap.
        __os.writeInt(retCode);
        __os.writeInt(userID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userID = __is.readInt();
    }

    public static final long serialVersionUID = 616291218L;
}
