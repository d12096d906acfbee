/*
 * Request of six fields that travels over Ice: deviceID, userID, a userVoucher byte array,
 * contactID, msgIdx and count. __write writes them to a BasicStream in that order, as five ints
 * and one byte sequence, and __read must read them back in the same order. equals compares all six
 * fields, and hashCode folds all six in after the type id. clone returns a shallow copy that
 * shares userVoucher.
 */
package KK;

public class GetUserMessageRequest
    implements Cloneable, java.io.Serializable
{
    public GetUserMessageRequest()
    {
    }

    public GetUserMessageRequest(int deviceID, int userID, byte[] userVoucher, int contactID, int msgIdx, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.contactID = contactID;
        this.msgIdx = msgIdx;
        this.count = count;
    }

    /**
     * Returns false for null or for any object that is not a GetUserMessageRequest, because
     * instanceof fails and _r stays null. Otherwise each field is checked in turn, and the voucher
     * bytes are compared by content.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserMessageRequest _r = null;
        if (rhs instanceof GetUserMessageRequest)
        {
            _r = (GetUserMessageRequest)rhs;
        }

        if (_r != null)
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
            if(contactID != _r.contactID)
            {
                return false;
            }
            if(msgIdx != _r.msgIdx)
            {
                return false;
            }
            if(count != _r.count)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, contactID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // userVoucher goes third, between userID and contactID. __read depends on this exact
        // position, so moving it in only one of the two methods breaks decoding of contactID,
        // msgIdx and count.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(contactID);
        __os.writeInt(msgIdx);
        __os.writeInt(count);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        contactID = __is.readInt();
        msgIdx = __is.readInt();
        count = __is.readInt();
    }

    public int deviceID;

    public int userID;

    public byte userVoucher[];

    public int contactID;

    public int msgIdx;

    public int count;

    /**
     * Kept fixed so that instances written with java.io serialization stay readable. Changing it
     * makes earlier serialized forms fail with InvalidClassException.
     */
    public static final long serialVersionUID = 414601244L;
}
