/*
 * Holds a retCode and an array of UserState6 for transfer over Ice. __write writes retCode and
 * then stateList through UserState6ListHelper, and __read reads them back in that order. equals
 * and hashCode include both fields, and clone copies shallowly.
 */
package KK;

public class GetUserState6Response
    implements Cloneable, java.io.Serializable
{
    public GetUserState6Response()
    {
    }

    public GetUserState6Response(int retCode, UserState6[] stateList)
    {
        this.retCode = retCode;
        this.stateList = stateList;
    }

    /**
     * The identity check handles the self case first. An argument of another type leaves _r null,
     * and the method falls through to false.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserState6Response _r = null;
        if (rhs instanceof GetUserState6Response)
        {
            _r = (GetUserState6Response)rhs;
        }

        if (_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(stateList, _r.stateList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // The type id string is mixed in before retCode and stateList, so the hash reflects this
        // struct's identity as well as its contents.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserState6Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, stateList);
        return __h;
    }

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
        __os.writeInt(retCode);
        UserState6ListHelper.write(__os, stateList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        stateList = UserState6ListHelper.read(__is);
    }

    public int retCode;

    public UserState6 stateList[];

    public static final long serialVersionUID = -1199391371L;
}
