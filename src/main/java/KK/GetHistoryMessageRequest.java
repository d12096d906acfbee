/*
 * Holds one request record and marshals it to and from an Ice BasicStream. The wire layout is int,
 * int, byte sequence, int, long, int: sendTime is the only 8-byte field and sits between sessionID
 * and count. __write and __read follow that order exactly, so they must change together. equals
 * and hashCode treat all six fields as one value, comparing the byte array by content; clone gives
 * a shallow copy.
 */
package KK;

public class GetHistoryMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public long sendTime;

    public int count;

    public GetHistoryMessageRequest()
    {
    }

    /**
     * Stores userVoucher by reference without copying it, so the caller's array and this request
     * share storage.
     */
    public GetHistoryMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, long sendTime,
            int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.sendTime = sendTime;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or an object of another class leaves r null and leads to the false at the
        // end.
        GetHistoryMessageRequest r = null;
        if(rhs instanceof GetHistoryMessageRequest)
        {
            r = (GetHistoryMessageRequest)rhs;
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
            // Compares contents: two null arrays are equal, but a null array and an empty one are
            // not.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.sessionID != r.sessionID)
            {
                return false;
            }
            if(this.sendTime != r.sendTime)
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

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetHistoryMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone and this request share one
            // userVoucher array.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        // sendTime goes out with writeLong between two writeInt calls; reading it with readInt
        // would misalign count.
        __os.writeLong(sendTime);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        sendTime = __is.readLong();
        count = __is.readInt();
    }

    /**
     * Fixed identifier for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    public static final long serialVersionUID = 1326011668L;
}
