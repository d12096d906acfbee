/*
 * Request for the latest unconfirmed safety report to show, identifying the caller only by device
 * ID, user ID and voucher bytes, plus an extension map. __write emits the four fields in
 * declaration order and __read takes them back in the same order. equals and hashCode use every
 * field, and clone makes a shallow copy that shares the voucher array and the ext map.
 */
package KK;

import Ice.ByteSeqHelper;

/**
 * 获取最近一条待展示的未确认报平安(安全上报)
 *
 **/

public class GetLastUnconfirmedKanForShowRequest implements Cloneable, java.io.Serializable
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
     * 扩展信息
     **/
    public java.util.Map<String, String> ext;

    public GetLastUnconfirmedKanForShowRequest()
    {
    }

    /**
     * Takes the voucher array and map by reference without copying them.
     */
    public GetLastUnconfirmedKanForShowRequest(int deviceID, int userID, byte[] userVoucher, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r remains null for null or a different class, which ends in return false.
        GetLastUnconfirmedKanForShowRequest _r = null;
        if(rhs instanceof GetLastUnconfirmedKanForShowRequest)
        {
            _r = (GetLastUnconfirmedKanForShowRequest)rhs;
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
            // Vouchers match by byte content, so equal bytes in separate arrays compare equal; two
            // null arrays also match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Either the same reference, covering both null, or two non-null maps with equal
            // entries.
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
        // Starts from 5381 plus the Slice type name, then mixes in the fields in the same order
        // equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetLastUnconfirmedKanForShowRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cloneable is implemented, so this gives a shallow copy and the empty catch is not
            // reached.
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
        // The voucher is written as a length-prefixed byte sequence between the user ID and the
        // map.
        ByteSeqHelper.write(__os, userVoucher);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        // Order must mirror __write exactly, since the stream holds only values and no field
        // names.
        userVoucher = ByteSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1654250477L;
}
