/*
 * Carries a session-message read request and moves it across an Ice stream, with __write and
 * __read handling deviceID, userID, the voucher bytes, sessionID and maxMsgIdx in that order.
 * equals and hashCode use the same five fields, and clone makes a shallow copy.
 */
package KK;

public class ReadSessionMessageRequest
    implements Cloneable,
               java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Not copied on construction or clone, so the request and its copies share one array.
     */
    public byte[] userVoucher;

    public int sessionID;

    public int maxMsgIdx;

    public ReadSessionMessageRequest()
    {
    }

    public ReadSessionMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.maxMsgIdx = maxMsgIdx;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadSessionMessageRequest _r = null;
        if(rhs instanceof ReadSessionMessageRequest)
        {
            _r = (ReadSessionMessageRequest)rhs;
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
            // Content comparison: a request holding {7} equals one holding a separate {7}, and a
            // null voucher equals only another null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // Starts from 5381 and mixes in the type-id string, then each field in the order equals
        // checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadSessionMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        // Reordering any of these writes without the same change in __read misaligns every field
        // that follows.
        __os.writeInt(this.sessionID);
        __os.writeInt(this.maxMsgIdx);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        // Reads the voucher's length-prefixed bytes before sessionID, matching the write order.
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.sessionID = __is.readInt();
        this.maxMsgIdx = __is.readInt();
    }

    /**
     * Changing it breaks loading of Java-serialized instances made with the old value.
     */
    public static final long serialVersionUID = 976897913L;
}
