/*
 * Extends the AppInfo6 record with a configuration string and a string-to-string map named ext,
 * both appended after lastUpdate. It offers the same comparison, hashing, shallow copy and stream
 * encoding. The first fourteen fields are encoded exactly as in AppInfo6. The reader must still
 * know which of the two types to expect, because __write puts no type marker into the bytes.
 * AppInfoList6eHelper moves arrays of it by calling __write and __read once per element.
 */
package KK;

public class AppInfo6e implements java.lang.Cloneable, java.io.Serializable
{
    public int appID;

    public String appCode;

    public String appName;

    public String appNameEN;

    public String appNameTC;

    /**
     * __write dereferences this enum, so it must be non-null before writing.
     */
    public EAppType appType = EAppType.Hybrid;

    public String subType;

    public String appDesc;

    public int priority;

    public int appCategory;

    /**
     * Same rule as appType; the NormalUse default keeps a no-argument instance writable.
     */
    public EAppUseType appUseType = EAppUseType.NormalUse;

    public String enterURL;

    public EAppArea[] appAreas;

    public long lastUpdate;

    public String appConfig;

    /**
     * Compared with Map.equals, so any Map holding the same entries matches, whatever its class or
     * iteration order.
     */
    public java.util.Map<java.lang.String, java.lang.String> ext;

    public AppInfo6e()
    {
    }

    /**
     * Stores the array and map references passed in, so the caller and this object share them
     * afterwards.
     */
    public AppInfo6e(int appID, String appCode, String appName, String appNameEN, String appNameTC, EAppType appType, String subType, String appDesc, int priority, int appCategory, EAppUseType appUseType, String enterURL, EAppArea[] appAreas, long lastUpdate, String appConfig, java.util.Map<java.lang.String, java.lang.String> ext)
    {
        this.appID = appID;
        this.appCode = appCode;
        this.appName = appName;
        this.appNameEN = appNameEN;
        this.appNameTC = appNameTC;
        this.appType = appType;
        this.subType = subType;
        this.appDesc = appDesc;
        this.priority = priority;
        this.appCategory = appCategory;
        this.appUseType = appUseType;
        this.enterURL = enterURL;
        this.appAreas = appAreas;
        this.lastUpdate = lastUpdate;
        this.appConfig = appConfig;
        this.ext = ext;
    }

    /**
     * Returns true for the identical reference and false for null or a non-AppInfo6e. Otherwise it
     * compares all sixteen fields, returning at the first difference.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppInfo6e _r = null;
        if(rhs instanceof AppInfo6e)
        {
            _r = (AppInfo6e)rhs;
        }

        if(_r != null)
        {
            if(appID != _r.appID)
            {
                return false;
            }
            // A shared reference or two nulls match; exactly one null fails; otherwise
            // String.equals compares the text.
            if(appCode != _r.appCode && (appCode == null || _r.appCode == null || !appCode.equals(_r.appCode)))
            {
                return false;
            }
            if(appName != _r.appName && (appName == null || _r.appName == null || !appName.equals(_r.appName)))
            {
                return false;
            }
            if(appNameEN != _r.appNameEN && (appNameEN == null || _r.appNameEN == null || !appNameEN.equals(_r.appNameEN)))
            {
                return false;
            }
            if(appNameTC != _r.appNameTC && (appNameTC == null || _r.appNameTC == null || !appNameTC.equals(_r.appNameTC)))
            {
                return false;
            }
            if(appType != _r.appType && (appType == null || _r.appType == null || !appType.equals(_r.appType)))
            {
                return false;
            }
            if(subType != _r.subType && (subType == null || _r.subType == null || !subType.equals(_r.subType)))
            {
                return false;
            }
            if(appDesc != _r.appDesc && (appDesc == null || _r.appDesc == null || !appDesc.equals(_r.appDesc)))
            {
                return false;
            }
            if(priority != _r.priority)
            {
                return false;
            }
            if(appCategory != _r.appCategory)
            {
                return false;
            }
            if(appUseType != _r.appUseType && (appUseType == null || _r.appUseType == null || !appUseType.equals(_r.appUseType)))
            {
                return false;
            }
            if(enterURL != _r.enterURL && (enterURL == null || _r.enterURL == null || !enterURL.equals(_r.enterURL)))
            {
                return false;
            }
            // Element-wise via Arrays.equals: two nulls match, while null against an empty array,
            // or the same values in another order, does not.
            if(!java.util.Arrays.equals(appAreas, _r.appAreas))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(appConfig != _r.appConfig && (appConfig == null || _r.appConfig == null || !appConfig.equals(_r.appConfig)))
            {
                return false;
            }
            // ext uses the same null-tolerant test with Map.equals for content: {a=1} equals {a=1}
            // in any Map class, but a null map and an empty map do not match.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts at 5381, mixes in the type name, then every field in the order equals checks them,
     * ending with appConfig and ext.
     */
    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppInfo6e");
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, appCode);
        __h = IceInternal.HashUtil.hashAdd(__h, appName);
        __h = IceInternal.HashUtil.hashAdd(__h, appNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, appNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, appType);
        __h = IceInternal.HashUtil.hashAdd(__h, subType);
        __h = IceInternal.HashUtil.hashAdd(__h, appDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, priority);
        __h = IceInternal.HashUtil.hashAdd(__h, appCategory);
        __h = IceInternal.HashUtil.hashAdd(__h, appUseType);
        __h = IceInternal.HashUtil.hashAdd(__h, enterURL);
        __h = IceInternal.HashUtil.hashAdd(__h, appAreas);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, appConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: appAreas and ext are shared with the clone, so putting an entry into the
     * copy's ext also changes the original's.
     */
    @Override
    public java.lang.Object clone()
    {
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
     * Writes the AppInfo6 field sequence, then appConfig as a string and ext through ExtMapHelper
     * last; __read must mirror this order exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(appID);
        __os.writeString(appCode);
        __os.writeString(appName);
        __os.writeString(appNameEN);
        __os.writeString(appNameTC);
        appType.__write(__os);
        __os.writeString(subType);
        __os.writeString(appDesc);
        __os.writeInt(priority);
        __os.writeInt(appCategory);
        appUseType.__write(__os);
        __os.writeString(enterURL);
        AppAreaListHelper.write(__os, appAreas);
        __os.writeLong(lastUpdate);
        __os.writeString(appConfig);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Replaces every field in __write's order, so the two trailing values are read only after
     * lastUpdate.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        appID = __is.readInt();
        appCode = __is.readString();
        appName = __is.readString();
        appNameEN = __is.readString();
        appNameTC = __is.readString();
        appType = EAppType.__read(__is);
        subType = __is.readString();
        appDesc = __is.readString();
        priority = __is.readInt();
        appCategory = __is.readInt();
        appUseType = EAppUseType.__read(__is);
        enterURL = __is.readString();
        appAreas = AppAreaListHelper.read(__is);
        lastUpdate = __is.readLong();
        appConfig = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * java.io serialization checks this value; changing it rejects objects serialized before the
     * change.
     */
    public static final long serialVersionUID = -1117698498L;
}
