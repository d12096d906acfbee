/*
 * Couples a retCode with an array of UserState for Ice transport. __write emits retCode and then
 * the list through UserStateListHelper, and __read consumes them in the same order. equals and
 * hashCode are built from both fields, and clone yields a shallow copy.
 */
package KK;

public class GetUserStateResponse
    implements Cloneable, java.io.Serializable
{
    public GetUserStateResponse()
    {
    }

    public GetUserStateResponse(int retCode, UserState[] stateList)
    {
        this.retCode = retCode;
        this.stateList = stateList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserStateResponse _r = null;
        if (rhs instanceof GetUserStateResponse)
        {
            _r = (GetUserStateResponse)rhs;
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
        // Starts at 5381 and folds in the type id, retCode and stateList in turn. These are the
        // same fields that equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserStateResponse");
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
        UserStateListHelper.write(__os, stateList);
    }

    /**
     * Overwrites retCode and stateList of this instance from the stream. The stream must be
     * positioned at a value that __write produced.
     */
    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        stateList = UserStateListHelper.read(__is);
    }

    public int retCode;

    public UserState stateList[];

    public static final long serialVersionUID = -1896030781L;
}
