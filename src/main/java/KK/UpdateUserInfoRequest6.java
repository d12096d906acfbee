/*
 * Carries a device ID, user ID, byte voucher, summary and extended detail as one value that Ice
 * streams marshal and unmarshal. __write emits the fields in declaration order, and __read
 * consumes them in that same order into fresh nested objects, so the two methods must change
 * together. equals and hashCode both use all five fields, and equals compares the voucher by
 * content.
 */
package KK;

public class UpdateUserInfoRequest6 implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public UserSummary summaryInfo;

    public UserDetail6 detailInfo;

    /**
     * Leaves summaryInfo and detailInfo null, so both must be assigned before __write, which calls
     * their __write directly.
     */
    public UpdateUserInfoRequest6()
    {
    }

    public UpdateUserInfoRequest6(int deviceID, int userID, byte[] userVoucher, UserSummary summaryInfo, UserDetail6 detailInfo)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.summaryInfo = summaryInfo;
        this.detailInfo = detailInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null for a null or foreign-type argument, which falls through to return false.
        UpdateUserInfoRequest6 _r = null;
        if(rhs instanceof UpdateUserInfoRequest6)
        {
            _r = (UpdateUserInfoRequest6)rhs;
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
            // Arrays.equals compares the voucher bytes by content and treats two null arrays as
            // equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // The reference check lets two nulls match; the requests differ only when exactly one
            // side is null or equals disagrees.
            if(summaryInfo != _r.summaryInfo)
            {
                if(summaryInfo == null || _r.summaryInfo == null || !summaryInfo.equals(_r.summaryInfo))
                {
                    return false;
                }
            }
            if(detailInfo != _r.detailInfo)
            {
                if(detailInfo == null || _r.detailInfo == null || !detailInfo.equals(_r.detailInfo))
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
        // Mixing in the type-id string first makes another type with identical field values tend
        // to hash differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateUserInfoRequest6");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, summaryInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, detailInfo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone makes a shallow copy, so the voucher array and nested objects are
            // shared with the original. The catch is unreachable because the class implements
            // Cloneable.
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
        summaryInfo.__write(__os);
        detailInfo.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        summaryInfo = new UserSummary();
        summaryInfo.__read(__is);
        detailInfo = new UserDetail6();
        detailInfo.__read(__is);
    }

    public static final long serialVersionUID = 459032048L;
}
