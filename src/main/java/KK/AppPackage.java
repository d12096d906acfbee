/*
 * Holds one installation package record and moves it through an Ice stream: __write emits the ten
 * fields in declaration order and __read fills an instance in that same order, so the two methods
 * must change together. equals and hashCode visit the same fields, so equal values hash alike as
 * map keys or set members. clone gives a shallow field copy. AppPackageListHelper builds arrays of
 * these by calling the no-argument constructor and then __read on each element.
 */
package KK;

/**
 * 应用程序信息
 * 
 **/
public class AppPackage implements Cloneable, java.io.Serializable
{
    /** 安装包ID **/
    public int pkgID;

    /** 应用ID **/
    public int appID;

    /** 安装包版本 **/
    public String pkgVersion;

    /** 安装包地址 **/
    public String pkgUrl;

    /** 安装包大小 **/
    public int pkgSize;

    /** 安装包摘要 **/
    public String pkgDigest;

    /** 运行路径 **/
    public String runUrl;

    /** SchemaUrl **/
    public String pkgSchema;

    /** Manifest文件路径,IPhone 使用 **/
    public String plistUrl;

    /** 更新时间 **/
    public long lastUpdate;

    /**
     * Leaves every string null and every number zero; __read fills the fields afterwards when
     * decoding.
     */
    public AppPackage()
    {
    }

    public AppPackage(int pkgID, int appID, String pkgVersion, String pkgUrl, int pkgSize, String pkgDigest,
            String runUrl, String pkgSchema, String plistUrl, long lastUpdate)
    {
        this.pkgID = pkgID;
        this.appID = appID;
        this.pkgVersion = pkgVersion;
        this.pkgUrl = pkgUrl;
        this.pkgSize = pkgSize;
        this.pkgDigest = pkgDigest;
        this.runUrl = runUrl;
        this.pkgSchema = pkgSchema;
        this.plistUrl = plistUrl;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Value comparison over all ten fields, returning false at the first field that differs.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        AppPackage _r = null;
        // A failed cast is swallowed so that _r stays null and the method returns false instead of
        // throwing; a null argument also leaves _r null.
        try
        {
            _r = (AppPackage) rhs;
        }
        catch (ClassCastException ex)
        {
        }

        if (_r != null)
        {
            if (pkgID != _r.pkgID)
            {
                return false;
            }
            if (appID != _r.appID)
            {
                return false;
            }
            // Strings count as equal when they are the same reference, both null, or equal by
            // String.equals; one null and one non-null is a mismatch.
            if (pkgVersion != _r.pkgVersion && (pkgVersion == null || _r.pkgVersion == null || !pkgVersion.equals(_r.pkgVersion)))
            {
                return false;
            }
            if (pkgUrl != _r.pkgUrl && (pkgUrl == null || _r.pkgUrl == null || !pkgUrl.equals(_r.pkgUrl)))
            {
                return false;
            }
            if (pkgSize != _r.pkgSize)
            {
                return false;
            }
            if (pkgDigest != _r.pkgDigest && (pkgDigest == null || _r.pkgDigest == null || !pkgDigest.equals(_r.pkgDigest)))
            {
                return false;
            }
            if (runUrl != _r.runUrl && (runUrl == null || _r.runUrl == null || !runUrl.equals(_r.runUrl)))
            {
                return false;
            }
            if (pkgSchema != _r.pkgSchema && (pkgSchema == null || _r.pkgSchema == null || !pkgSchema.equals(_r.pkgSchema)))
            {
                return false;
            }
            if (plistUrl != _r.plistUrl && (plistUrl == null || _r.plistUrl == null || !plistUrl.equals(_r.plistUrl)))
            {
                return false;
            }
            if (lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from a fixed seed, mixes in the type name, then folds in each field that equals
     * compares, in the same order, so equal instances produce equal hashes.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppPackage");
        __h = IceInternal.HashUtil.hashAdd(__h, pkgID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgSize);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgDigest);
        __h = IceInternal.HashUtil.hashAdd(__h, runUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgSchema);
        __h = IceInternal.HashUtil.hashAdd(__h, plistUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    /**
     * Shallow copy via Object.clone; the strings are immutable, so sharing them is harmless. The
     * catch cannot fire because the class implements Cloneable.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * This order is the contract with __read and with any peer: ints, strings and the long appear
     * exactly as declared, and reordering or inserting a field breaks decoding on the other side.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(pkgID);
        __os.writeInt(appID);
        __os.writeString(pkgVersion);
        __os.writeString(pkgUrl);
        __os.writeInt(pkgSize);
        __os.writeString(pkgDigest);
        __os.writeString(runUrl);
        __os.writeString(pkgSchema);
        __os.writeString(plistUrl);
        __os.writeLong(lastUpdate);
    }

    /**
     * Reads in exactly the order __write writes; each call consumes bytes from the stream, so one
     * misplaced read shifts every later field.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        pkgID = __is.readInt();
        appID = __is.readInt();
        pkgVersion = __is.readString();
        pkgUrl = __is.readString();
        pkgSize = __is.readInt();
        pkgDigest = __is.readString();
        runUrl = __is.readString();
        pkgSchema = __is.readString();
        plistUrl = __is.readString();
        lastUpdate = __is.readLong();
    }

    /**
     * Fixed version tag for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    public static final long serialVersionUID = 1767115708L;
}
