/*
 * Holds one request record in six public fields and moves it to and from an Ice BasicStream. A
 * caller fills the fields, through the six-argument constructor or directly, and __write marshals
 * them in declaration order; on the receiving side __read refills a blank instance in that same
 * order. equals and hashCode treat all six fields as one value, comparing the byte array by
 * content, and clone gives a shallow copy that shares that array.
 */
package KK;

public class GetGroupMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int msgIdx;

    public int count;

    public GetGroupMessageRequest()
    {
    }

    /**
     * Stores userVoucher by reference without copying it, so later changes to the caller's array
     * show through this request.
     */
    public GetGroupMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int msgIdx, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // r stays null when rhs is null or of another class, and that case falls through to the
        // false at the end.
        GetGroupMessageRequest r = null;
        if(rhs instanceof GetGroupMessageRequest)
        {
            r = (GetGroupMessageRequest)rhs;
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
            // Compares array contents: two null arrays count as equal, while a null array and an
            // empty array do not.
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

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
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
        // Write order fixes the wire layout: int, int, byte sequence, int, int, int; reordering
        // here without matching __read makes the receiver put values into the wrong fields.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(msgIdx);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        count = __is.readInt();
    }

    /**
     * Fixed identifier for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    public static final long serialVersionUID = 1120278316L;
}
