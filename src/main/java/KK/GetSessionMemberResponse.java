/*
 * Pairs a return code with an int array of user IDs, and gives them value equality, hashing,
 * shallow cloning and Ice stream encoding. __write sends retCode and then the array through
 * Ice.IntSeqHelper, and __read takes them back in that order.
 */
package KK;

public class GetSessionMemberResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int[] userIDList;

    public GetSessionMemberResponse()
    {
    }

    public GetSessionMemberResponse(int retCode, int[] userIDList)
    {
        this.retCode = retCode;
        this.userIDList = userIDList;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionMemberResponse r = null;
        if(rhs instanceof GetSessionMemberResponse)
        {
            r = (GetSessionMemberResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Compares contents and order: separate arrays holding {7, 9} compare equal, but {7,
            // 9} and {9, 7} do not.
            if(!java.util.Arrays.equals(this.userIDList, r.userIDList))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMemberResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares userIDList with the original because Object.clone copies fields
            // shallowly.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 821890624L;
}
