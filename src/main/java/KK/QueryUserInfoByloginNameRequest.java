/*
 * Holds a query request made of device and user identifiers, a userVoucher byte array, a list of
 * login names and an EUserInfoFlag, with value equality, hashing, shallow cloning and Ice stream
 * marshalling. Callers fill the fields, and __write then emits two ints, a byte sequence, the name
 * list and the flag. On the receiving side, __read takes the same sequence back into the fields,
 * so both methods must keep one field order.
 */
package KK;

public class QueryUserInfoByloginNameRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String[] loginNames;

    /**
     * Starts as SummaryInfo when the no-argument constructor is used, while the full constructor
     * overwrites it with whatever is passed, including null.
     */
    public EUserInfoFlag userInfoFlag = EUserInfoFlag.SummaryInfo;

    public QueryUserInfoByloginNameRequest()
    {
    }

    public QueryUserInfoByloginNameRequest(int deviceID, int userID, byte[] userVoucher, String[] loginNames, EUserInfoFlag userInfoFlag)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.loginNames = loginNames;
        this.userInfoFlag = userInfoFlag;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryUserInfoByloginNameRequest r = null;
        if(rhs instanceof QueryUserInfoByloginNameRequest)
        {
            r = (QueryUserInfoByloginNameRequest)rhs;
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
            // Arrays.equals on String arrays compares names pairwise with String.equals, so order
            // matters: ["a","b"] does not equal ["b","a"].
            if(!java.util.Arrays.equals(this.loginNames, r.loginNames))
            {
                return false;
            }
            // The identity test lets the same constant, or two nulls, match at once; otherwise
            // both flags must be non-null and equal.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserInfoByloginNameRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.loginNames);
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
        LoginNameListHelper.write(__os, this.loginNames);
        // userInfoFlag is dereferenced here, so it must be non-null before writing; the
        // SummaryInfo default covers instances built with the no-argument constructor.
        this.userInfoFlag.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads must follow the exact order and types __write used, or every later field is
        // decoded from the wrong bytes.
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.loginNames = LoginNameListHelper.read(__is);
        this.userInfoFlag = EUserInfoFlag.__read(__is);
    }

    public static final long serialVersionUID = -1921129669L;
}
