/*
 * Carries a group-message read request and moves it across an Ice stream. __write emits the five
 * fields in a fixed order and __read consumes them in that same order, so the two must change
 * together. equals and hashCode cover the same five fields, and clone gives a shallow copy.
 */
package KK;

public class ReadGroupMessageRequest
    implements Cloneable,
               java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * The constructor stores the caller's array itself, not a copy, so later edits to that array
     * show through in this request.
     */
    public byte[] userVoucher;

    public int sessionID;

    public int maxMsgIdx;

    public ReadGroupMessageRequest()
    {
    }

    public ReadGroupMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int maxMsgIdx)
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
        ReadGroupMessageRequest _r = null;
        if(rhs instanceof ReadGroupMessageRequest)
        {
            _r = (ReadGroupMessageRequest)rhs;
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
            // Compares contents, so separate arrays {1, 2} and {1, 2} count as equal, as do two
            // nulls.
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
        // The type-id string is folded in before the fields, so keep the fields listed here in
        // step with the ones equals compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadGroupMessageRequest");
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
        // No field tags go on the wire, so this order is the layout that __read expects.
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeInt(this.sessionID);
        __os.writeInt(this.maxMsgIdx);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.sessionID = __is.readInt();
        this.maxMsgIdx = __is.readInt();
    }

    /**
     * Changing this value breaks deserialization of instances written by Java serialization with
     * the old value.
     */
    public static final long serialVersionUID = -1353441064L;
}
