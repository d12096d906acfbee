/*
 * Holds a request naming a session and a message index, along with device and user identifiers and
 * a userVoucher byte array. It gives value equality, hashing, shallow cloning and Ice stream
 * marshalling. __write emits deviceID, userID, the voucher bytes, sessionID and maxMsgIdx, and
 * __read consumes the same five values in the same order.
 */
package KK;

public class ReadAppMessageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int maxMsgIdx;

    public ReadAppMessageRequest()
    {
    }

    public ReadAppMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.maxMsgIdx = maxMsgIdx;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadAppMessageRequest r = null;
        if(rhs instanceof ReadAppMessageRequest)
        {
            r = (ReadAppMessageRequest)rhs;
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
            // The voucher bytes are compared by content, so two separate arrays holding the same
            // bytes are equal.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.sessionID != r.sessionID)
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
        // Hashes the scoped type name, then each field in the order equals tests them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadAppMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.maxMsgIdx);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Only userVoucher is a reference field, so it is the one value shared between the
            // clone and the original.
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
        // The variable-length byte sequence sits between fixed ints, so sessionID and maxMsgIdx
        // can only be read after the whole sequence has been consumed.
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeInt(this.sessionID);
        __os.writeInt(this.maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Field order here must match __write exactly, or sessionID and maxMsgIdx would pick up
        // the wrong values.
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.sessionID = __is.readInt();
        this.maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -1435218522L;
}
