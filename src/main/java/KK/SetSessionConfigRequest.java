/*
 * Carries a request that sets a session's configuration string. It also holds device and user IDs,
 * a byte voucher, a session ID and two int positions, posBegin and posEnd. __write sends the seven
 * fields over an Ice stream and __read restores them in the same order. equals and hashCode cover
 * every field, with the voucher compared by content and the string by String.equals.
 */
package KK;

public class SetSessionConfigRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int posBegin;

    public int posEnd;

    public String sessionConfig;

    /**
     * Leaves the ints at 0 and both userVoucher and sessionConfig null.
     */
    public SetSessionConfigRequest()
    {
    }

    /**
     * Stores the voucher array by reference, so later changes to the caller's array show up in
     * this request.
     */
    public SetSessionConfigRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int posBegin, int posEnd, String sessionConfig)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.posBegin = posBegin;
        this.posEnd = posEnd;
        this.sessionConfig = sessionConfig;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetSessionConfigRequest _r = null;
        if(rhs instanceof SetSessionConfigRequest)
        {
            _r = (SetSessionConfigRequest)rhs;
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
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            // posBegin and posEnd are checked separately, so requests with the same pair in
            // swapped order are not equal.
            if(posBegin != _r.posBegin)
            {
                return false;
            }
            if(posEnd != _r.posEnd)
            {
                return false;
            }
            // The same reference, or both null, passes at once. A null on one side only fails, and
            // otherwise String.equals compares the characters.
            if(sessionConfig != _r.sessionConfig)
            {
                if(sessionConfig == null || _r.sessionConfig == null || !sessionConfig.equals(_r.sessionConfig))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // Each field is folded in the order listed after the type's scoped name, so the hash
        // depends on that order as well as on the values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetSessionConfigRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, posBegin);
        __h = IceInternal.HashUtil.hashAdd(__h, posEnd);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionConfig);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This cannot throw, since the class implements Cloneable. The shallow copy shares the
            // voucher array with the original, and the String is immutable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * @param __os Output stream to be written.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        // The stream order is deviceID, userID, voucher, sessionID, posBegin, posEnd and then the
        // string. __read mirrors it line for line, and the two must stay in step.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(posBegin);
        __os.writeInt(posEnd);
        __os.writeString(sessionConfig);
    }

    /**
     * @param __is Input stream to receive data.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        posBegin = __is.readInt();
        posEnd = __is.readInt();
        sessionConfig = __is.readString();
    }

    public static final long serialVersionUID = -905607636L;
}
