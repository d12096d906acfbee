/*
 * Carries a request for information on a list of groups, with the caller's device, account and
 * voucher bytes. It has the same fields and wire order as GetGroupInfo6Request. Values go onto an
 * Ice stream through __write and come back through __read in that order. equals and hashCode cover
 * both ints and the contents of both arrays.
 */
package KK;

/**
 * 获取群信息请求包
 * 
 */
public class GetGroupInfoRequest implements Cloneable, java.io.Serializable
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

    public GetGroupInfoRequest()
    {
    }

    public GetGroupInfoRequest(int deviceID, int userID, byte[] userVoucher, int[] groupIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupIDList = groupIDList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfoRequest _r = null;
        // Because of the instanceof test, null or a GetGroupInfo6Request with equal fields still
        // gives false.
        if(rhs instanceof GetGroupInfoRequest)
        {
            _r = (GetGroupInfoRequest)rhs;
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
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Order counts: the lists [1,2] and [2,1] are not equal.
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
        // The type-id string is hashed first, then each field in the order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfoRequest");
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
            // This never throws, because the class is Cloneable. The result shares both arrays.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // __read must read the same four fields in this same order.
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

    public static final long serialVersionUID = 839426565L;
}
