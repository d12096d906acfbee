/*
 * Paged variant of the delivery-report request: besides caller identity and message ID it carries
 * a read mode, a starting offset, a result count and a string map of extra values. equals compares
 * every field, with arrays by content and the map null-safely; hashCode mixes the same fields, and
 * clone is shallow. __write and __read encode the fields to an Ice stream in one shared order.
 */
package KK;

/**
 *获取消息送达情况
 **/
public class GetMessageReportRequest6 implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int msgID;

    //读取方式
    public int readFlag;

    //起始索引
    public int offset;

    //返回多少个
    public int count;

    /**
     * Extra string key/value pairs, written last on the stream via ExtMapHelper.
     */
    public java.util.Map<String, String> ext;

    public GetMessageReportRequest6()
    {
    }

    public GetMessageReportRequest6(int deviceID, int userID, byte[] userVoucher, int msgID, int readFlag, int offset, int count, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgID = msgID;
        this.readFlag = readFlag;
        this.offset = offset;
        this.count = count;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetMessageReportRequest6 _r = null;
        if(rhs instanceof GetMessageReportRequest6)
        {
            _r = (GetMessageReportRequest6)rhs;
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
            if(readFlag != _r.readFlag)
            {
                return false;
            }
            if(offset != _r.offset)
            {
                return false;
            }
            if(count != _r.count)
            {
                return false;
            }
            // Two null maps are equal; if only one is null, or Map.equals finds different entries,
            // the requests differ.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        // Includes readFlag, offset and count, matching equals, so requests that differ only in
        // page position are unequal and usually hash differently.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessageReportRequest6");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, readFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, offset);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the voucher array and ext map are shared with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: this class implements Cloneable
        }
        return o;
    }

    /**
     * Encoding order is deviceID, userID, voucher, msgID, readFlag, offset, count, ext; __read
     * must consume them in the same sequence or later fields would be decoded from the wrong
     * bytes.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(msgID);
        __os.writeInt(readFlag);
        __os.writeInt(offset);
        __os.writeInt(count);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgID = __is.readInt();
        readFlag = __is.readInt();
        offset = __is.readInt();
        count = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    static public final long serialVersionUID = 1206328442L;
}
