/*
 * Holds the same package description as ClientPackageInfo plus an int packageDescType, with
 * full-field equals, hashCode, shallow clone and BasicStream encoding. packageDescType sits
 * between packageDigest and packageDesc, both among the fields and on the stream. The layout is
 * therefore an int, four strings, an int, a string, an int, then two strings. Bytes written by one
 * of the two types cannot be decoded as the other.
 */
package KK;

public class ClientPackageInfoNew implements java.lang.Cloneable, java.io.Serializable
{
    public int packageID;

    public String packageVersion;

    public String visibleVersion;

    public String packageURL;

    public String plistURL;

    public int packageSize;

    public String packageDigest;

    public int packageDescType;

    public String packageDesc;

    public String forceFlag;

    /**
     * Both version strings, the URLs, the digest, the description and forceFlag start null, and
     * the three ints start at 0.
     */
    public ClientPackageInfoNew()
    {
    }

    /**
     * Keeps every argument as passed; packageDescType is taken as any int, with no range check.
     */
    public ClientPackageInfoNew(int packageID, String packageVersion, String visibleVersion, String packageURL, String plistURL, int packageSize, String packageDigest, int packageDescType, String packageDesc, String forceFlag)
    {
        this.packageID = packageID;
        this.packageVersion = packageVersion;
        this.visibleVersion = visibleVersion;
        this.packageURL = packageURL;
        this.plistURL = plistURL;
        this.packageSize = packageSize;
        this.packageDigest = packageDigest;
        this.packageDescType = packageDescType;
        this.packageDesc = packageDesc;
        this.forceFlag = forceFlag;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        // Identity returns true at once.
        if(this == rhs)
        {
            return true;
        }
        ClientPackageInfoNew _r = null;
        // A null rhs yields a null _r, and a wrong type throws ClassCastException, which is
        // caught. Either way the method ends with false.
        try
        {
            _r = (ClientPackageInfoNew)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(packageID != _r.packageID)
            {
                return false;
            }
            // Strings pass when the references match, including both null. Otherwise both must be
            // non-null with equal text, so "1.0" equals a separate "1.0", but null never equals
            // "".
            if(packageVersion != _r.packageVersion)
            {
                if(packageVersion == null || _r.packageVersion == null || !packageVersion.equals(_r.packageVersion))
                {
                    return false;
                }
            }
            if(visibleVersion != _r.visibleVersion)
            {
                if(visibleVersion == null || _r.visibleVersion == null || !visibleVersion.equals(_r.visibleVersion))
                {
                    return false;
                }
            }
            if(packageURL != _r.packageURL)
            {
                if(packageURL == null || _r.packageURL == null || !packageURL.equals(_r.packageURL))
                {
                    return false;
                }
            }
            if(plistURL != _r.plistURL)
            {
                if(plistURL == null || _r.plistURL == null || !plistURL.equals(_r.plistURL))
                {
                    return false;
                }
            }
            if(packageSize != _r.packageSize)
            {
                return false;
            }
            if(packageDigest != _r.packageDigest)
            {
                if(packageDigest == null || _r.packageDigest == null || !packageDigest.equals(_r.packageDigest))
                {
                    return false;
                }
            }
            // packageDescType is a primitive int, so it is compared by value only.
            if(packageDescType != _r.packageDescType)
            {
                return false;
            }
            if(packageDesc != _r.packageDesc)
            {
                if(packageDesc == null || _r.packageDesc == null || !packageDesc.equals(_r.packageDesc))
                {
                    return false;
                }
            }
            if(forceFlag != _r.forceFlag)
            {
                if(forceFlag == null || _r.forceFlag == null || !forceFlag.equals(_r.forceFlag))
                {
                    return false;
                }
            }

            // All ten fields matched.
            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Seeds the hash, adds this type's id string, then folds in all ten fields in declaration
        // order. The differing type id keeps the seed path apart from ClientPackageInfo.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ClientPackageInfoNew");
        __h = IceInternal.HashUtil.hashAdd(__h, packageID);
        __h = IceInternal.HashUtil.hashAdd(__h, packageVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, visibleVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, packageURL);
        __h = IceInternal.HashUtil.hashAdd(__h, plistURL);
        __h = IceInternal.HashUtil.hashAdd(__h, packageSize);
        __h = IceInternal.HashUtil.hashAdd(__h, packageDigest);
        __h = IceInternal.HashUtil.hashAdd(__h, packageDescType);
        __h = IceInternal.HashUtil.hashAdd(__h, packageDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, forceFlag);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        // Object.clone copies the field values, so strings are shared with the original. The class
        // is Cloneable, so the empty catch is never entered.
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

    /**
     * The writeInt for packageDescType comes after packageDigest and before packageDesc. Moving it
     * changes the wire layout and must be matched in __read.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(packageID);
        __os.writeString(packageVersion);
        __os.writeString(visibleVersion);
        __os.writeString(packageURL);
        __os.writeString(plistURL);
        __os.writeInt(packageSize);
        __os.writeString(packageDigest);
        __os.writeInt(packageDescType);
        __os.writeString(packageDesc);
        __os.writeString(forceFlag);
    }

    /**
     * Mirrors __write step for step; reading packageDescType at any other point would shift every
     * following field.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        packageID = __is.readInt();
        packageVersion = __is.readString();
        visibleVersion = __is.readString();
        packageURL = __is.readString();
        plistURL = __is.readString();
        packageSize = __is.readInt();
        packageDigest = __is.readString();
        packageDescType = __is.readInt();
        packageDesc = __is.readString();
        forceFlag = __is.readString();
    }

    /**
     * Affects only java.io serialization; a new value makes older serialized forms unreadable.
     */
    public static final long serialVersionUID = -2119516715L;
}
