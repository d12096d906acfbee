/*
 * Carries a request for information on a list of groups, along with the caller's device, account
 * and voucher bytes. Fields are set directly or through the full constructor. __write then puts
 * them on an Ice stream, and __read fills them back in the same order. equals and hashCode use
 * both ints and the contents of both arrays.
 */
package KK;

/**
 * 获取群信息请求包
 * 
 */
public class GetGroupInfo6Request implements Cloneable, java.io.Serializable
{
    /**
     * 客户端设备id
     * 
     */
    public int deviceID;

    /**
     * 账号
     * 
     */
    public int userID;

    /**
     * 账号票据
     * 
     */
    public byte[] userVoucher;

    /**
     * 群id列表
     * 
     */
    public int[] groupIDList;

    public GetGroupInfo6Request()
    {
    }

    public GetGroupInfo6Request(int deviceID, int userID, byte[] userVoucher, int[] groupIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        // Both arrays are kept by reference, not copied, so later changes by the caller show
        // through this object.
        this.userVoucher = userVoucher;
        this.groupIDList = groupIDList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfo6Request _r = null;
        if(rhs instanceof GetGroupInfo6Request)
        {
            _r = (GetGroupInfo6Request)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares contents. Two nulls match, but a null array does not match an
            // empty one.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(groupIDList, _r.groupIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfo6Request");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupIDList);
        return __h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // The class implements Cloneable, so this does not throw. The copy shares both arrays
            // with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * The write order is the wire layout, and __read must mirror it exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, groupIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Changing this value breaks Java deserialization of instances serialized before the change.
     */
    public static final long serialVersionUID = -858543661L;
}
