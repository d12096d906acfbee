/*
 * Packs the eight fields of a file-list request into one value object that Ice can send over a
 * stream. __write puts the fields on a BasicStream and __read fills them back in the same order.
 * equals and hashCode cover every field and compare the byte array by its contents, so two
 * requests built separately from equal data match. clone gives a shallow copy that shares the
 * userVoucher array with the original.
 */
package KK;

public class GetIMFileListRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * The constructor and clone keep this reference without copying it, so changing the bytes
     * afterwards changes every object that holds the same array.
     */
    public byte[] userVoucher;

    public int sessionId;

    public long lastUpdate;

    public int offset;

    public int count;

    public int orderType;

    public GetIMFileListRequest()
    {
    }

    public GetIMFileListRequest(int deviceID, int userID, byte[] userVoucher, int sessionId, long lastUpdate, int offset, int count, int orderType)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionId = sessionId;
        this.lastUpdate = lastUpdate;
        this.offset = offset;
        this.count = count;
        this.orderType = orderType;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null for any argument of another type, and also for a null argument, so those
        // cases fall through to return false.
        GetIMFileListRequest _r = null;
        if(rhs instanceof GetIMFileListRequest)
        {
            _r = (GetIMFileListRequest)rhs;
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
            // Arrays.equals treats two null arrays as equal and otherwise compares element by
            // element, so new byte[]{1,2} equals a separate new byte[]{1,2}.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(sessionId != _r.sessionId)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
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
            if(orderType != _r.orderType)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from a fixed seed and mixes in the scoped type name, then every field that equals
        // compares, so equal objects feed identical inputs to the hash.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetIMFileListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionId);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, offset);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        __h = IceInternal.HashUtil.hashAdd(__h, orderType);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies each field's value, so the copy refers to the same userVoucher
            // array as the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    /**
     * The field order and types here must match __read exactly, because __read pulls the values
     * back positionally.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionId);
        // lastUpdate is the only 64-bit field; writing it with writeInt instead would shift every
        // later field when the stream is read back.
        __os.writeLong(lastUpdate);
        __os.writeInt(offset);
        __os.writeInt(count);
        __os.writeInt(orderType);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionId = __is.readInt();
        lastUpdate = __is.readLong();
        offset = __is.readInt();
        count = __is.readInt();
        orderType = __is.readInt();
    }

    /**
     * Java serialization checks this value, so changing it makes instances serialized earlier fail
     * to deserialize.
     */
    public static final long serialVersionUID = 174046004L;
}
