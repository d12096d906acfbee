/*
 * Holds a friend request: the sender's device and user IDs, a byte voucher, the target buddyId and
 * a message. __write serializes it to an Ice stream and __read rebuilds it field by field.
 * Equality compares the voucher by content and the message by string value.
 */
package KK;

public class AddBuddyRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int buddyId;

    public String addMessage;

    public
    AddBuddyRequest()
    {
    }

    public
    AddBuddyRequest(int deviceID, int userID, byte[] userVoucher, int buddyId, String addMessage)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.buddyId = buddyId;
        this.addMessage = addMessage;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddBuddyRequest _r = null;
        if(rhs instanceof AddBuddyRequest)
        {
            _r = (AddBuddyRequest)rhs;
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
            // Compares the voucher's bytes, not the array reference; two null vouchers match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(buddyId != _r.buddyId)
            {
                return false;
            }
            // Identical references, including both null, pass at once. Otherwise both must be
            // non-null and equal, so a null message and an empty one are not equal.
            if(addMessage != _r.addMessage)
            {
                if(addMessage == null || _r.addMessage == null || !addMessage.equals(_r.addMessage))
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
        // Seeds with 5381 and the type id, then folds in the fields in the same order equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddBuddyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, buddyId);
        __h = IceInternal.HashUtil.hashAdd(__h, addMessage);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the userVoucher array with this object.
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
        // The wire layout is int, int, byte sequence, int, string. __read consumes the same types
        // in the same order.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(buddyId);
        __os.writeString(addMessage);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        buddyId = __is.readInt();
        addMessage = __is.readString();
    }

    public static final long serialVersionUID = -866377005L;
}
