/*
 * Holds one request as a value object: int deviceID and userID, a byte-array userVoucher, and two
 * nested structs, a UserSummary named summaryInfo and a UserDetail named detailInfo. equals and
 * hashCode cover all five fields. __write marshals the fields in declaration order and asks each
 * nested struct to write itself, summary before detail. __read mirrors this by allocating a fresh
 * instance of each nested type and letting it read its own fields from the stream.
 */
package KK;

public class UpdateUserInfoRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public UserSummary summaryInfo;

    public UserDetail detailInfo;

    public UpdateUserInfoRequest()
    {
    }

    public UpdateUserInfoRequest(int deviceID, int userID, byte[] userVoucher, UserSummary summaryInfo, UserDetail detailInfo)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.summaryInfo = summaryInfo;
        this.detailInfo = detailInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateUserInfoRequest _r = null;
        if(rhs instanceof UpdateUserInfoRequest)
        {
            _r = (UpdateUserInfoRequest) rhs;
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
            // Voucher bytes are compared by content, and two null arrays are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Same reference or both null counts as equal, and null on one side only as unequal;
            // otherwise UserSummary.equals decides.
            if(summaryInfo != _r.summaryInfo && (summaryInfo == null || _r.summaryInfo == null || !summaryInfo.equals(_r.summaryInfo)))
            {
                return false;
            }
            // detailInfo follows the same null rule as summaryInfo, with UserDetail.equals doing
            // the final comparison.
            if(detailInfo != _r.detailInfo && (detailInfo == null || _r.detailInfo == null || !detailInfo.equals(_r.detailInfo)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateUserInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        // The nested structs are folded in as objects, so the hash depends on how UserSummary and
        // UserDetail hash.
        __h = IceInternal.HashUtil.hashAdd(__h, summaryInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, detailInfo);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the voucher array and both nested struct instances
            // with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // Both nested structs must be non-null before writing; a null summaryInfo or detailInfo
        // throws NullPointerException after the earlier fields are already on the stream.
        summaryInfo.__write(__os);
        detailInfo.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new instance is created before reading because __read fills an existing object and
        // does not return one.
        summaryInfo = new UserSummary();
        summaryInfo.__read(__is);
        // detailInfo is read only after summaryInfo has consumed all its bytes, matching the order
        // __write uses.
        detailInfo = new UserDetail();
        detailInfo.__read(__is);
    }

    public static final long serialVersionUID = 195083110L;
}
