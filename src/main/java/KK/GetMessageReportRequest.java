/*
 * Request record for fetching a message's delivery report, identifying the caller by device ID,
 * user ID and voucher bytes and the message by ID, plus a long timestamp. It offers value
 * equality, a field-based hash and a shallow clone. It encodes to an Ice stream in a fixed field
 * order that __read mirrors.
 */
package KK;

/**
 *获取消息送达情况
 **/
public class GetMessageReportRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int msgID;

    //上次刷新MsgState的时间戳
    public long lastUpdate;

    public GetMessageReportRequest()
    {
    }

    public GetMessageReportRequest(int deviceID, int userID, byte[] userVoucher, int msgID, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgID = msgID;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetMessageReportRequest _r = null;
        if(rhs instanceof GetMessageReportRequest)
        {
            _r = (GetMessageReportRequest)rhs;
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
            if(msgID != _r.msgID)
            {
                return false;
            }
            // The timestamp takes part in equality, so two requests for the same message with
            // different lastUpdate values are unequal.
            if(lastUpdate != _r.lastUpdate)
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
        // Starts from a fixed seed and mixes in the type ID before the fields, so a different
        // struct type with identical field values still yields a different hash.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessageReportRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the voucher array.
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
        __os.writeInt(msgID);
        // lastUpdate is written as a 64-bit long, unlike the 32-bit ints before it, and must be
        // read back with readLong.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgID = __is.readInt();
        lastUpdate = __is.readLong();
    }

    static public final long serialVersionUID = -1875218231L;
}
