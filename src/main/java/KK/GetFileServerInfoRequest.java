/*
 * Carries device, user and corp IDs, voucher bytes and an account string as a value with content
 * equality, a hash, a shallow copy and Ice stream coding. __write emits three ints, then the byte
 * sequence, then the string, and __read consumes them in exactly that order. Moving corpID or the
 * voucher in only one of the two methods would shift every field after it.
 */
package KK;

public class GetFileServerInfoRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int corpID;

    public byte[] userVoucher;

    public String account;

    public GetFileServerInfoRequest()
    {
    }

    public GetFileServerInfoRequest(int deviceID, int userID, int corpID, byte[] userVoucher, String account)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.corpID = corpID;
        this.userVoucher = userVoucher;
        this.account = account;
    }

    /**
     * The ints are compared directly and userVoucher by content with Arrays.equals. account uses a
     * null-aware test in which two null strings count as equal.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetFileServerInfoRequest _r = null;
        if(rhs instanceof GetFileServerInfoRequest)
        {
            _r = (GetFileServerInfoRequest)rhs;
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
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(account != _r.account && (account == null || _r.account == null || !account.equals(_r.account)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetFileServerInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, account);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // Only the object itself is copied. The clone shares the userVoucher array, while the
        // account String is immutable, so sharing it has no visible effect.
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
        __os.writeInt(corpID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // account follows the voucher in the stream, so it is the last value __read takes.
        __os.writeString(account);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        corpID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        account = __is.readString();
    }

    public static final long serialVersionUID = -1399485492L;
}
