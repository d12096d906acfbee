/*
 * Bundles device and user IDs, a userVoucher byte array, sessionId, a msgIndexs string and a
 * string-to-string ext map into one value with equality, hashing, shallow cloning and Ice stream
 * encoding. __write emits the six fields in declaration order, sending the string through
 * writeString and the map through ExtMapHelper. __read consumes them in that same order. equals
 * and hashCode cover all six fields.
 */
package KK;

public class GetSessionMessagePageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionId;

    public String msgIndexs;

    public java.util.Map<String, String> ext;

    public GetSessionMessagePageRequest()
    {
    }

    public GetSessionMessagePageRequest(int deviceID, int userID, byte[] userVoucher, int sessionId, String msgIndexs, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionId = sessionId;
        this.msgIndexs = msgIndexs;
        this.ext = ext;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionMessagePageRequest r = null;
        if(rhs instanceof GetSessionMessagePageRequest)
        {
            r = (GetSessionMessagePageRequest)rhs;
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
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.sessionId != r.sessionId)
            {
                return false;
            }
            // The reference check passes the same String or two nulls at once. Otherwise a null on
            // one side fails, and two separately built strings with the same characters are equal
            // through String.equals.
            if(this.msgIndexs != r.msgIndexs)
            {
                if(this.msgIndexs == null || r.msgIndexs == null || !this.msgIndexs.equals(r.msgIndexs))
                {
                    return false;
                }
            }
            // The map uses the same null-safe pattern: when both maps are non-null and distinct,
            // Map.equals compares them entry by entry.
            if(this.ext != r.ext)
            {
                if(this.ext == null || r.ext == null || !this.ext.equals(r.ext))
                {
                    return false;
                }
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMessagePageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionId);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIndexs);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This shallow copy shares both userVoucher and ext with the original, so changes
            // through either object show in the other.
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
        __os.writeInt(sessionId);
        __os.writeString(msgIndexs);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionId = __is.readInt();
        // The string sits between sessionId and ext in the stream, so this read must stay in
        // exactly this position.
        msgIndexs = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1553170476L;
}
