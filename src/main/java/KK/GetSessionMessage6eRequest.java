/*
 * Bundles device and user IDs, a userVoucher byte array, a session ID, msgIdx, count and a
 * string-to-string ext map into one value with equality, hashing, shallow cloning and Ice stream
 * encoding. __write emits the seven fields in declaration order, sending the voucher through
 * Ice.ByteSeqHelper and the map last through ExtMapHelper. __read consumes them in the same order.
 * equals and hashCode cover every field.
 */
package KK;

public class GetSessionMessage6eRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int msgIdx;

    public int count;

    public java.util.Map<String, String> ext;

    public GetSessionMessage6eRequest()
    {
    }

    public GetSessionMessage6eRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int msgIdx, int count, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.count = count;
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
        GetSessionMessage6eRequest r = null;
        if(rhs instanceof GetSessionMessage6eRequest)
        {
            r = (GetSessionMessage6eRequest)rhs;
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
            // Voucher bytes are compared by content, so separate arrays with the same bytes in the
            // same order count as equal.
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
            // The identity test lets the same map, or two null maps, pass at once. Otherwise a
            // null on either side fails, and two distinct maps are compared entry by entry through
            // Map.equals.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMessage6eRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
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
            // The copy is shallow: userVoucher and ext are shared, so putting an entry into the
            // clone's map also shows in the original.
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
        // The map is written last, so __read must also read it last for the int fields before it
        // to land in the right places.
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        count = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 745760080L;
}
