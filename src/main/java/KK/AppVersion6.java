/*
 * Same version record as AppVersion, minus the state field: an ID, an update time, and logo and
 * package version numbers, encoded on an Ice stream as one int and then three longs. __write and
 * __read share that order, and equals and hashCode compare the same four primitives.
 */
package KK;

/**
 * 应用版本
 * 
 **/
public class AppVersion6 implements Cloneable, java.io.Serializable
{
    /** 应用ID **/
    public int appID;

    /** 最后一次更新时间 **/
    public long lastUpdate;

    /** 应用图标版本 **/
    public long logoVersion;

    /** 应用安装包版本 **/
    public long packageVersion;

    /**
     * All four fields start at zero.
     */
    public AppVersion6()
    {
    }

    public AppVersion6(int appID, long lastUpdate, long logoVersion, long packageVersion)
    {
        this.appID = appID;
        this.lastUpdate = lastUpdate;
        this.logoVersion = logoVersion;
        this.packageVersion = packageVersion;
    }

    /**
     * Returns true only for another AppVersion6 whose four primitive fields all match; any other
     * type, or null, gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        AppVersion6 _r = null;
        try
        {
            // A ClassCastException is caught and ignored, so an argument of another type falls
            // through to false.
            _r = (AppVersion6) rhs;
        }
        catch (ClassCastException ex)
        {
        }

        if (_r != null)
        {
            if (appID != _r.appID)
            {
                return false;
            }
            if (lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if (logoVersion != _r.logoVersion)
            {
                return false;
            }
            if (packageVersion != _r.packageVersion)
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
        // The type name is mixed in first, then each field in declaration order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppVersion6");
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, logoVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, packageVersion);
        return __h;
    }

    /**
     * A plain field copy; with only primitive fields, the clone shares nothing with the original.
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
     * Writes one int and then three longs; __read must mirror this order exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(appID);
        __os.writeLong(lastUpdate);
        __os.writeLong(logoVersion);
        __os.writeLong(packageVersion);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        appID = __is.readInt();
        lastUpdate = __is.readLong();
        logoVersion = __is.readLong();
        packageVersion = __is.readLong();
    }

    /**
     * Java serialization version tag; changing it breaks earlier serialized forms.
     */
    public static final long serialVersionUID = 372568704L;
}
