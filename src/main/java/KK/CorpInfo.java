/*
 * Carries one record of numeric ID, code, name, logo bytes, authentication type, two version
 * counters and lastUpdate, and encodes it on an Ice BasicStream. __write and __read walk the eight
 * fields in one fixed order, and that order is the layout both ends must share; reordering or
 * inserting a field in one method but not the other shifts every later read. equals and hashCode
 * cover all eight fields, and the logo is compared by content.
 */
package KK;

public class CorpInfo implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -291962269L;

    public CorpInfo()
    {
        authType = EAuthType.LocalAuth;
    }

    public CorpInfo(int corpID, String corpCode, String corpName, byte[] logo, EAuthType authType, long corpUrlVersion, long corpConfigVersion, long lastUpdate)
    {
        this.corpID = corpID;
        this.corpCode = corpCode;
        this.corpName = corpName;
        this.logo = logo;
        this.authType = authType;
        this.corpUrlVersion = corpUrlVersion;
        this.corpConfigVersion = corpConfigVersion;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CorpInfo _r = null;
        if(rhs instanceof CorpInfo)
        {
            _r = (CorpInfo)rhs;
        }

        if(_r != null)
        {
            // The first field that differs returns false: ints and longs use !=, and the strings
            // and authType use the null-safe rule, where both null counts as equal.
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(corpCode != _r.corpCode && (corpCode == null || _r.corpCode == null || !corpCode.equals(_r.corpCode)))
            {
                return false;
            }
            if(corpName != _r.corpName && (corpName == null || _r.corpName == null || !corpName.equals(_r.corpName)))
            {
                return false;
            }
            // Arrays.equals compares the logo bytes element by element, so two separate arrays
            // with the same contents match, and so do two null logos.
            if(!java.util.Arrays.equals(logo, _r.logo))
            {
                return false;
            }
            if(authType != _r.authType && (authType == null || _r.authType == null || !authType.equals(_r.authType)))
            {
                return false;
            }
            if(corpUrlVersion != _r.corpUrlVersion)
            {
                return false;
            }
            if(corpConfigVersion != _r.corpConfigVersion)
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

    public int hashCode()
    {
        int __h = 5381;
        // The type name is hashed first, so a CorpInfoNew with the same shared fields still starts
        // from a different seed.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CorpInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, corpName);
        __h = IceInternal.HashUtil.hashAdd(__h, logo);
        __h = IceInternal.HashUtil.hashAdd(__h, authType);
        __h = IceInternal.HashUtil.hashAdd(__h, corpUrlVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, corpConfigVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the original's logo array, so a change to one copy's
            // bytes shows up in the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(corpID);
        __os.writeString(corpCode);
        __os.writeString(corpName);
        Ice.ByteSeqHelper.write(__os, logo);
        // authType must be non-null here, since it writes itself; a null value throws
        // NullPointerException.
        authType.__write(__os);
        __os.writeLong(corpUrlVersion);
        __os.writeLong(corpConfigVersion);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads in __write's order: the int ID, two strings, the logo bytes through
        // Ice.ByteSeqHelper, authType, then the three longs.
        corpID = __is.readInt();
        corpCode = __is.readString();
        corpName = __is.readString();
        logo = Ice.ByteSeqHelper.read(__is);
        authType = EAuthType.__read(__is);
        corpUrlVersion = __is.readLong();
        corpConfigVersion = __is.readLong();
        lastUpdate = __is.readLong();
    }

    public int corpID;

    public String corpCode;

    public String corpName;

    public byte[] logo;

    public EAuthType authType;

    public long corpUrlVersion;

    public long corpConfigVersion;

    public long lastUpdate;
}
