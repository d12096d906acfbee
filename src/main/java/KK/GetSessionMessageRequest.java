/*
 * Bundles a device ID, a user ID, a userVoucher byte array, a session ID, msgIdx and count into
 * one request value with equality, hashing, shallow cloning and Ice stream encoding. __write emits
 * the six fields in declaration order, sending the voucher through Ice.ByteSeqHelper. __read
 * consumes them in that same order. equals and hashCode both span every field.
 */
package KK;

public class GetSessionMessageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int msgIdx;

    public int count;

    public GetSessionMessageRequest()
    {
    }

    public GetSessionMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int msgIdx, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.count = count;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionMessageRequest r = null;
        // A null rhs fails instanceof and ends in false; an instance of a subclass still passes
        // this test.
        if(rhs instanceof GetSessionMessageRequest)
        {
            r = (GetSessionMessageRequest)rhs;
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
            // The voucher is compared by content: arrays {3, 4} and a separate {3, 4} match, while
            // {3, 4} and {4, 3} do not.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.sessionID != r.sessionID)
            {
                return false;
            }
            if(this.msgIdx != r.msgIdx)
            {
                return false;
            }
            if(this.count != r.count)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        int __h = 5381;
        // Mixing the type ID in first keeps the hash tied to this type as well as to its six
        // fields.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone and the original share one userVoucher array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(msgIdx);
        __os.writeInt(count);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // The values are taken by position, so the reads must stay in the order __write uses.
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        count = __is.readInt();
    }

    public static final long serialVersionUID = 222619149L;
}
