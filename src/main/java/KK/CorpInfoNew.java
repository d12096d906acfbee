/*
 * Holds the same record as CorpInfo plus two more name strings, corpNameEN and corpNameTC, with
 * its own Ice stream encoding. In both __write and __read the extra strings come right after
 * corpName, so from the fourth field on its layout differs from CorpInfo's and neither type can
 * read the other's data. equals and hashCode cover all ten fields, and clone is shallow.
 */
package KK;

public class CorpInfoNew implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -624093597L;

    public CorpInfoNew()
    {
        authType = EAuthType.LocalAuth;
    }

    public CorpInfoNew(int corpID, String corpCode, String corpName, String corpNameEN, String corpNameTC, byte[] logo, EAuthType authType, long corpUrlVersion, long corpConfigVersion, long lastUpdate)
    {
        this.corpID = corpID;
        this.corpCode = corpCode;
        this.corpName = corpName;
        this.corpNameEN = corpNameEN;
        this.corpNameTC = corpNameTC;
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
        CorpInfoNew _r = null;
        if(rhs instanceof CorpInfoNew)
        {
            _r = (CorpInfoNew)rhs;
        }

        if(_r != null)
        {
            // Fields are compared in declaration order and the first mismatch returns false: the
            // four strings and authType use the null-safe rule (same reference, or both non-null
            // and equal), the logo uses Arrays.equals on its contents, and the numbers use plain
            // !=.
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
            if(corpNameEN != _r.corpNameEN && (corpNameEN == null || _r.corpNameEN == null || !corpNameEN.equals(_r.corpNameEN)))
            {
                return false;
            }
            if(corpNameTC != _r.corpNameTC && (corpNameTC == null || _r.corpNameTC == null || !corpNameTC.equals(_r.corpNameTC)))
            {
                return false;
            }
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
        // Seeded with this type's own name, so its hash differs from CorpInfo's even when the
        // shared fields match.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CorpInfoNew");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, corpName);
        __h = IceInternal.HashUtil.hashAdd(__h, corpNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, corpNameTC);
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
            // Object.clone shares the logo array and the string references with the original
            // instead of copying them.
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
        // corpNameEN and corpNameTC are written right after corpName, and __read must take them
        // back at that same position.
        __os.writeString(corpNameEN);
        __os.writeString(corpNameTC);
        Ice.ByteSeqHelper.write(__os, logo);
        // authType must be non-null, since its own __write is invoked; a null value throws
        // NullPointerException.
        authType.__write(__os);
        __os.writeLong(corpUrlVersion);
        __os.writeLong(corpConfigVersion);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Mirrors __write field for field: the ID, four strings, the logo, authType, then three
        // longs.
        corpID = __is.readInt();
        corpCode = __is.readString();
        corpName = __is.readString();
        corpNameEN = __is.readString();
        corpNameTC = __is.readString();
        logo = Ice.ByteSeqHelper.read(__is);
        authType = EAuthType.__read(__is);
        corpUrlVersion = __is.readLong();
        corpConfigVersion = __is.readLong();
        lastUpdate = __is.readLong();
    }

    public int corpID;

    public String corpCode;

    public String corpName;

    public String corpNameEN;

    public String corpNameTC;

    public byte[] logo;

    public EAuthType authType;

    public long corpUrlVersion;

    public long corpConfigVersion;

    public long lastUpdate;
}
