/*
 * Holds a request that asks about users by numeric ID, carrying device and user identifiers, a
 * userVoucher byte array, the target userIDList and an EUserInfoFlag. It gives value equality,
 * hashing and shallow cloning, and it marshals through an Ice BasicStream. __write emits two ints,
 * a byte sequence, an int sequence and the flag, and __read restores them in that same order.
 */
package KK;

public class QueryUserInfoRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    /**
     * The no-argument constructor leaves this as SummaryInfo; the full constructor stores its
     * argument as given, null included.
     */
    public EUserInfoFlag userInfoFlag = EUserInfoFlag.SummaryInfo;

    public QueryUserInfoRequest()
    {
    }

    public QueryUserInfoRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList, EUserInfoFlag userInfoFlag)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
        this.userInfoFlag = userInfoFlag;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryUserInfoRequest r = null;
        if(rhs instanceof QueryUserInfoRequest)
        {
            r = (QueryUserInfoRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            // For int arrays Arrays.equals compares values pairwise, so {3,7} equals another {3,7}
            // but not {7,3}.
            if(!java.util.Arrays.equals(this.userIDList, r.userIDList))
            {
                return false;
            }
            // The reference check covers the same constant and two nulls; after that, one null
            // side or unequal flags fail the match.
            if(this.userInfoFlag != r.userInfoFlag)
            {
                if(this.userInfoFlag == null || r.userInfoFlag == null || !this.userInfoFlag.equals(r.userInfoFlag))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userIDList);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userInfoFlag);
        return __h;
    }

    @Override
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
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        Ice.IntSeqHelper.write(__os, this.userIDList);
        // Calls a method on userInfoFlag, so the flag must be set to a non-null value before
        // writing.
        this.userInfoFlag.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Each read mirrors a write in __write, and swapping any two would shift all later fields.
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.userIDList = Ice.IntSeqHelper.read(__is);
        this.userInfoFlag = EUserInfoFlag.__read(__is);
    }

    public static final long serialVersionUID = -1265341971L;
}
