/*
 * Plain data record for a message request that carries device, user, session and message IDs, a
 * byte voucher and a string map of extra values. equals, hashCode and clone give it value
 * semantics. __write and __read move its fields to and from an Ice stream in one fixed order, so
 * the two methods must stay in step with each other and with the peer.
 */
package KK;

public class GetMessage6eRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Compared by content in equals, so two distinct arrays with the same bytes count as equal.
     */
    public byte[] userVoucher;

    public int sessionID;

    public int msgID;

    public java.util.Map<String, String> ext;

    public GetMessage6eRequest()
    {
    }

    public GetMessage6eRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int msgID, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.msgID = msgID;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetMessage6eRequest _r = null;
        if(rhs instanceof GetMessage6eRequest)
        {
            _r = (GetMessage6eRequest)rhs;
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
            if(msgID != _r.msgID)
            {
                return false;
            }
            // Null-safe map check: two null maps match, one null and one non-null do not, and
            // otherwise Map.equals compares the entries.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        // Folds the type ID and then every field, in declaration order, into a fixed seed, so an
        // object of another type with the same field values still hashes differently.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessage6eRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the same voucher array and ext map as the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: this class implements Cloneable
        }
        return o;
    }

    /**
     * Writes the four ints and two sequences in exactly the order __read expects; reordering
     * either method breaks decoding on the other side.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(msgID);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        msgID = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    static public final long serialVersionUID = -1835344302L;
}
