/*
 * Bundles a device ID, a user ID, a userVoucher byte array, a session ID and a begin/count pair
 * into one request value with equality, hashing, shallow cloning and Ice stream encoding. __write
 * emits the six fields in declaration order, sending the voucher through Ice.ByteSeqHelper. __read
 * consumes them in that same order. equals and hashCode cover all six fields.
 */
package KK;

public class GetSessionMemberRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int begin;

    public int count;

    public GetSessionMemberRequest()
    {
    }

    public GetSessionMemberRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int begin, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.begin = begin;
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
        GetSessionMemberRequest r = null;
        // instanceof is false for null, so equals(null) falls through to false, while an instance
        // of a subclass is accepted.
        if(rhs instanceof GetSessionMemberRequest)
        {
            r = (GetSessionMemberRequest)rhs;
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
            // Compares voucher contents, not identity: two requests whose vouchers are separate
            // arrays both holding {1, 2} still compare equal.
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.sessionID != r.sessionID)
            {
                return false;
            }
            if(this.begin != r.begin)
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
        // The type ID string is folded in before any field, so the hash depends on the type as
        // well as on the field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, begin);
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
            // Object.clone copies shallowly, so the clone shares the userVoucher array, and
            // changing its bytes changes both requests.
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
        __os.writeInt(begin);
        __os.writeInt(count);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Each value is taken by position, so these reads must follow __write's order; swapping
        // two int reads would silently exchange their values.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        begin = __is.readInt();
        count = __is.readInt();
    }

    public static final long serialVersionUID = -1040596867L;
}
