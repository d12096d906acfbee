/*
 * Request for a page of safety reports: it identifies the caller by device, user and voucher
 * bytes, names the card by kanID, and selects a type and a window given by offset and count, plus
 * an extension map. __write puts the eight fields on an Ice stream in declaration order and __read
 * takes them back in the same order. equals, hashCode and clone use every field, and clone is
 * shallow, so the voucher array and the map are shared.
 */
package KK;

import Ice.ByteSeqHelper;

/**
 * 获取报平安(安全上报)列表请求
 *
 **/

public class GetKanReportListRequest implements Cloneable, java.io.Serializable
{
    /**
     * 设备ID
     **/
    public int deviceID;

    /**
     * 用户ID
     **/
    public int userID;

    /**
     * 用户凭证
     **/
    public byte[] userVoucher;

    /**
     * 报平安卡片ID
     **/
    public int kanID;

    /**
     * 类型
     **/
    public int type;

    /**
     * 分页偏移
     **/
    public int offset;

    /**
     * 分页大小
     **/
    public int count;

    /**
     * 扩展信息
     **/
    public java.util.Map<String, String> ext;

    public GetKanReportListRequest()
    {
    }

    /**
     * Keeps the voucher array and the ext map by reference; no range check is made on offset or
     * count.
     */
    public GetKanReportListRequest(int deviceID, int userID, byte[] userVoucher, int kanID, int type, int offset, int count, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.kanID = kanID;
        this.type = type;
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
        // Any rhs that is not a GetKanReportListRequest, including null, leaves _r null and ends
        // in return false.
        GetKanReportListRequest _r = null;
        if(rhs instanceof GetKanReportListRequest)
        {
            _r = (GetKanReportListRequest)rhs;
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
            // The voucher is compared by content with Arrays.equals, so two distinct arrays with
            // the same bytes count as equal, and two nulls match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(kanID != _r.kanID)
            {
                return false;
            }
            if(type != _r.type)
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
            // ext matches only when both are the same reference or both are non-null and equal by
            // Map.equals.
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
        int __h = 5381;
        // Seeds with 5381 and the Slice type name, then folds each field in the order equals
        // compares them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanReportListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, kanID);
        __h = IceInternal.HashUtil.hashAdd(__h, type);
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
            // Since the class implements Cloneable, this returns a shallow copy and the empty
            // catch is not reached.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The byte sequence helper writes a length before the bytes, which is what lets the next
        // int be found by the reader.
        ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(kanID);
        __os.writeInt(type);
        __os.writeInt(offset);
        // offset and count go out as two consecutive ints; swapping them here without swapping
        // __read would swap the page window on the receiving side.
        __os.writeInt(count);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        // Each read mirrors the matching write, so the field order here must stay identical to
        // __write.
        userVoucher = ByteSeqHelper.read(__is);
        kanID = __is.readInt();
        type = __is.readInt();
        offset = __is.readInt();
        count = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -2110905862L;
}
