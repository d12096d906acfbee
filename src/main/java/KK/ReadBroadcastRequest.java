/*
 * Holds a request carrying device and user identifiers, a userVoucher byte array and a maxMsgIdx.
 * It gives value equality, hashing, shallow cloning and marshalling through an Ice BasicStream.
 * __write emits two ints, the voucher bytes and maxMsgIdx, and __read reads them back in that same
 * order.
 */
package KK;

public class ReadBroadcastRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int maxMsgIdx;

    public ReadBroadcastRequest()
    {
    }

    public ReadBroadcastRequest(int deviceID, int userID, byte[] userVoucher, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.maxMsgIdx = maxMsgIdx;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadBroadcastRequest r = null;
        if(rhs instanceof ReadBroadcastRequest)
        {
            r = (ReadBroadcastRequest)rhs;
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
            // The voucher is compared byte by byte, and two null vouchers count as equal.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.maxMsgIdx != r.maxMsgIdx)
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
        // The scoped type name comes first, then each field in the order equals uses.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadBroadcastRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.maxMsgIdx);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher array, while its int fields are copied.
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
        __os.writeInt(this.maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        // The voucher sequence has to be read fully before maxMsgIdx, matching its position in
        // __write.
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -1326556473L;
}
