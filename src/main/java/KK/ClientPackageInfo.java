/*
 * Holds the description of one package as a value type: an id, two version strings, two URL
 * strings, a size, a digest, description text and forceFlag. equals and hashCode both cover all
 * nine fields, clone makes a shallow copy, and __write/__read move the fields through an
 * IceInternal.BasicStream. The order of calls in __write fixes the stream layout, which is an int,
 * four strings, an int, then three strings. __read must consume them in exactly that order.
 */
package KK;

public class ClientPackageInfo implements java.lang.Cloneable, java.io.Serializable
{
    public int packageID;

    public String packageVersion;

    public String visibleVersion;

    public String packageURL;

    public String plistURL;

    public int packageSize;

    public String packageDigest;

    public String packageDesc;

    public String forceFlag;

    /**
     * Leaves every String null and both ints 0; an instance built this way can be filled
     * completely by __read.
     */
    public ClientPackageInfo()
    {
    }

    /**
     * Stores each argument as given, without checks; a null string passed here is kept and equals
     * compares it as null.
     */
    public ClientPackageInfo(int packageID, String packageVersion, String visibleVersion, String packageURL, String plistURL, int packageSize, String packageDigest, String packageDesc, String forceFlag)
    {
        this.packageID = packageID;
        this.packageVersion = packageVersion;
        this.visibleVersion = visibleVersion;
        this.packageURL = packageURL;
        this.plistURL = plistURL;
        this.packageSize = packageSize;
        this.packageDigest = packageDigest;
        this.packageDesc = packageDesc;
        this.forceFlag = forceFlag;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        // The same reference returns true before any field is read.
        if(this == rhs)
        {
            return true;
        }
        ClientPackageInfo _r = null;
        // A null rhs casts to null without throwing, and an unrelated type throws
        // ClassCastException, which is swallowed. Both leave _r null and reach return false.
        try
        {
            _r = (ClientPackageInfo)rhs;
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
            // Each String field is first compared by reference, so two nulls or one shared
            // instance pass. Otherwise both must be non-null and equal by content, so null versus
            // "" is unequal.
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

            // Reached only when all nine fields matched.
            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Starts from a fixed seed and mixes in the type id string first, then each field in
        // declaration order through HashUtil.hashAdd. These are the same nine fields that equals
        // compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ClientPackageInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, packageID);
        __h = IceInternal.HashUtil.hashAdd(__h, packageVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, visibleVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, packageURL);
        __h = IceInternal.HashUtil.hashAdd(__h, plistURL);
        __h = IceInternal.HashUtil.hashAdd(__h, packageSize);
        __h = IceInternal.HashUtil.hashAdd(__h, packageDigest);
        __h = IceInternal.HashUtil.hashAdd(__h, packageDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, forceFlag);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        // super.clone is Object.clone, a shallow field copy, so the copy shares the String
        // references. Because the class implements Cloneable, the catch cannot fire and o is not
        // left null.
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
     * The write order here defines the encoding. Any change must be mirrored in __read, or every
     * later field is decoded from the wrong bytes.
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
        __os.writeString(packageDesc);
        __os.writeString(forceFlag);
    }

    /**
     * Reads in the same order __write wrote and overwrites every field of this instance.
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
        packageDesc = __is.readString();
        forceFlag = __is.readString();
    }

    /**
     * Used only by Java serialization, not by the BasicStream encoding. Changing it makes earlier
     * Java-serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 930829565L;
}
