/*
 * Records an application's ID, state, update time, and logo and package version numbers, and moves
 * them through an Ice stream in declaration order via __write and __read. equals and hashCode
 * cover the same five fields, and clone is a shallow copy.
 */
package KK;

/**
 * 应用版本
 * 
 **/
public class AppVersion implements Cloneable, java.io.Serializable
{
    /** 应用ID **/
    public int appID;

    /** 应用状态 **/
    public EState appState;

    /** 最后一次更新时间 **/
    public long lastUpdate;

    /** 应用图标版本 **/
    public long logoVersion;

    /** 应用安装包版本 **/
    public long packageVersion;

    /**
     * Defaults appState to Valid so that a freshly built instance can be written without a null
     * state; the numeric fields start at zero.
     */
    public AppVersion()
    {
        this.appState = KK.EState.Valid;
    }

    /**
     * The state passed here must be non-null before __write is called, because writing dispatches
     * on it.
     */
    public AppVersion(int appID, EState appState, long lastUpdate, long logoVersion, long packageVersion)
    {
        this.appID = appID;
        this.appState = appState;
        this.lastUpdate = lastUpdate;
        this.logoVersion = logoVersion;
        this.packageVersion = packageVersion;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        AppVersion _r = null;
        try
        {
            _r = (AppVersion) rhs;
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
            // Enum values match when they are the same constant; one null side counts as a
            // mismatch.
            if (appState != _r.appState && (appState == null || _r.appState == null || !appState.equals(_r.appState)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppVersion");
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        // Folds the state in between the ID and the timestamps, matching the order that equals
        // checks.
        __h = IceInternal.HashUtil.hashAdd(__h, appState);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, logoVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, packageVersion);
        return __h;
    }

    /**
     * Shallow copy; the enum reference is shared, which is harmless because enum constants are
     * singletons.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(appID);
        // The state writes itself through its own encoder, so a null appState throws here.
        appState.__write(__os);
        __os.writeLong(lastUpdate);
        __os.writeLong(logoVersion);
        __os.writeLong(packageVersion);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        appID = __is.readInt();
        // Decoding the state is delegated to EState's static reader, which supplies the enum
        // value.
        appState = KK.EState.__read(__is);
        lastUpdate = __is.readLong();
        logoVersion = __is.readLong();
        packageVersion = __is.readLong();
    }

    /**
     * Java serialization version tag; altering it breaks reading of earlier serialized instances.
     */
    public static final long serialVersionUID = 1909882311L;
}
