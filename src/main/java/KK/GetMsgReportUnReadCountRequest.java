/*
 * Batch request for unread counts on several messages at once, carrying the caller's device ID,
 * user ID and voucher bytes plus an int array of message IDs. It compares, hashes and clones by
 * these four fields. It encodes them to an Ice stream in a fixed order shared by __write and
 * __read.
 */
package KK;

/**
 *获取消息未读数
 **/
public class GetMsgReportUnReadCountRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    //消息ID，批量处理
    public int[] msgIDList;

    public GetMsgReportUnReadCountRequest()
    {
    }

    public GetMsgReportUnReadCountRequest(int deviceID, int userID, byte[] userVoucher, int[] msgIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgIDList = msgIDList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetMsgReportUnReadCountRequest _r = null;
        if(rhs instanceof GetMsgReportUnReadCountRequest)
        {
            _r = (GetMsgReportUnReadCountRequest)rhs;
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
            // ID arrays compare by content and order: {3,5} equals {3,5} but not {5,3}, and two
            // null lists are equal.
            if(!java.util.Arrays.equals(msgIDList, _r.msgIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Mixes the type ID, then deviceID, userID, voucher and ID list into a fixed seed, in the
        // same order equals compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMsgReportUnReadCountRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIDList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the voucher and msgIDList arrays are shared, not duplicated.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: this class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The ID list is written as an Ice int sequence after the voucher, and __read takes it
        // back last.
        Ice.IntSeqHelper.write(__os, msgIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgIDList = Ice.IntSeqHelper.read(__is);
    }

    static public final long serialVersionUID = 1815560143L;
}
