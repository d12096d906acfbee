/*
 * Bundles the inputs for fetching offline messages: device and user ids, a user voucher byte
 * array, a lastUpdate long and a count. __write emits the five fields in declaration order and
 * __read reads them back in the same order, so adding or moving a field changes the wire layout
 * for both sides. equals and hashCode cover every field. clone copies fields shallowly, so the
 * clone and the original share one userVoucher array.
 */
package KK;

public class GetOfflineMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;

    public int count;

    public GetOfflineMessageRequest()
    {
    }

    public GetOfflineMessageRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
        this.count = count;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetOfflineMessageRequest _r = null;
        if(rhs instanceof GetOfflineMessageRequest)
        {
            _r = (GetOfflineMessageRequest)rhs;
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
            // Compares the voucher by content, so two requests built from distinct but identical
            // byte arrays are equal, and null equals only null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetOfflineMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This cannot throw because the class implements Cloneable, so o is non-null when it
            // is returned.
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
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // lastUpdate is the only 64-bit field here, so it goes through writeLong; reading it with
        // readInt would misalign every later field.
        __os.writeLong(lastUpdate);
        __os.writeInt(count);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
        count = __is.readInt();
    }

    public static final long serialVersionUID = -751768847L;
}
