/*
 * License details returned for one corporation: a return code, the corp ID, three strings for
 * type, state and description, two longs for expiry and last update, and three int limits. __write
 * puts the ten fields on an Ice stream in declaration order using int, string and long writes, and
 * __read reads them back with the matching readers in the same order. equals and hashCode walk all
 * ten fields in that same order, and clone returns a shallow copy, which is enough here because
 * the strings are immutable.
 */
package KK;

/**
 * 查询License响应
 *
 **/

public class GetLicenseResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     **/
    public int retCode;

    /**
     * 系统ID
     **/
    public int corpID;

    /**
     * 系统类型
     **/
    public String licenseType;

    /**
     * 系统状态
     **/
    public String licenseState;

    /**
     * 到期时间
     **/
    public long expireDate;

    /**
     * 用户数限制
     **/
    public int userLimit;

    /**
     * 同时在线人数限制
     **/
    public int onlineLimit;

    /**
     * 手机终端数量限制
     **/
    public int mobileLimit;

    /**
     * 套餐类型
     **/
    public String licenseDesc;

    /**
     * 最后更新时间
     **/
    public long lastUpdate;

    public GetLicenseResponse()
    {
    }

    /**
     * Assigns all ten values as given, with no checks on the limits or dates.
     */
    public GetLicenseResponse(int retCode, int corpID, String licenseType, String licenseState, long expireDate, int userLimit, int onlineLimit, int mobileLimit, String licenseDesc, long lastUpdate)
    {
        this.retCode = retCode;
        this.corpID = corpID;
        this.licenseType = licenseType;
        this.licenseState = licenseState;
        this.expireDate = expireDate;
        this.userLimit = userLimit;
        this.onlineLimit = onlineLimit;
        this.mobileLimit = mobileLimit;
        this.licenseDesc = licenseDesc;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Any rhs that is null or not a GetLicenseResponse leaves _r null and returns false.
        GetLicenseResponse _r = null;
        if(rhs instanceof GetLicenseResponse)
        {
            _r = (GetLicenseResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(corpID != _r.corpID)
            {
                return false;
            }
            // Strings match when both are the same reference, covering both null, or both non-null
            // and String.equals holds; one null side makes them unequal.
            if(licenseType != _r.licenseType && (licenseType == null || _r.licenseType == null || !licenseType.equals(_r.licenseType)))
            {
                return false;
            }
            if(licenseState != _r.licenseState && (licenseState == null || _r.licenseState == null || !licenseState.equals(_r.licenseState)))
            {
                return false;
            }
            // expireDate and lastUpdate are longs compared by value, like the int fields.
            if(expireDate != _r.expireDate)
            {
                return false;
            }
            if(userLimit != _r.userLimit)
            {
                return false;
            }
            if(onlineLimit != _r.onlineLimit)
            {
                return false;
            }
            if(mobileLimit != _r.mobileLimit)
            {
                return false;
            }
            // licenseDesc uses the same null-aware string comparison as licenseType and
            // licenseState.
            if(licenseDesc != _r.licenseDesc && (licenseDesc == null || _r.licenseDesc == null || !licenseDesc.equals(_r.licenseDesc)))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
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
        int __h = 5381;
        // The Slice type name is folded in first, then all ten fields in the order equals compares
        // them, so equal responses hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetLicenseResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, licenseType);
        __h = IceInternal.HashUtil.hashAdd(__h, licenseState);
        __h = IceInternal.HashUtil.hashAdd(__h, expireDate);
        __h = IceInternal.HashUtil.hashAdd(__h, userLimit);
        __h = IceInternal.HashUtil.hashAdd(__h, onlineLimit);
        __h = IceInternal.HashUtil.hashAdd(__h, mobileLimit);
        __h = IceInternal.HashUtil.hashAdd(__h, licenseDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cloneable is implemented, so this returns a field-by-field copy; the String fields
            // are immutable and safe to share.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(corpID);
        // The three string fields sit at fixed positions between ints and longs, so each must be
        // read back with readString at the same position.
        __os.writeString(licenseType);
        __os.writeString(licenseState);
        // expireDate is written as a long, which takes eight bytes on the stream, unlike the
        // four-byte ints around it.
        __os.writeLong(expireDate);
        __os.writeInt(userLimit);
        __os.writeInt(onlineLimit);
        __os.writeInt(mobileLimit);
        __os.writeString(licenseDesc);
        // lastUpdate is the final field; nothing follows it in the wire form.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        corpID = __is.readInt();
        // Each reader matches the writer used for that field in __write; reading an int where a
        // string was written would misalign every later field.
        licenseType = __is.readString();
        licenseState = __is.readString();
        // Must be readLong to match writeLong; readInt here would leave four bytes unread and
        // shift userLimit and the fields after it.
        expireDate = __is.readLong();
        userLimit = __is.readInt();
        onlineLimit = __is.readInt();
        mobileLimit = __is.readInt();
        licenseDesc = __is.readString();
        // The last read, mirroring the last write, leaves the stream positioned just past this
        // response.
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -1468741094L;
}
