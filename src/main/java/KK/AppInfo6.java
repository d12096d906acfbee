/*
 * Carries the same app record as AppInfo plus an array of EAppArea values placed just before
 * lastUpdate. It offers the same comparison, hashing, shallow copy and stream encoding. Because
 * the extra field sits in the middle of the wire order, bytes written by AppInfo do not decode
 * correctly as AppInfo6, and the reverse also fails. AppInfoList6Helper calls __write and __read
 * once per element. AppInfo6e repeats this layout and appends two more fields.
 */
package KK;

public class AppInfo6 implements java.lang.Cloneable, java.io.Serializable
{
    public int appID;

    public String appCode;

    public String appName;

    public String appNameEN;

    public String appNameTC;

    /**
     * Must be non-null whenever __write runs, since it is dereferenced there; the default covers
     * the no-argument constructor.
     */
    public EAppType appType = EAppType.Hybrid;

    public String subType;

    public String appDesc;

    public int priority;

    public int appCategory;

    /**
     * Same requirement as appType, with NormalUse as the starting value.
     */
    public EAppUseType appUseType = EAppUseType.NormalUse;

    public String enterURL;

    /**
     * equals treats a null array and an empty one as different values.
     */
    public EAppArea[] appAreas;

    public long lastUpdate;

    public AppInfo6()
    {
    }

    /**
     * Keeps the passed appAreas array itself, so later changes by the caller to its slots show up
     * in this object.
     */
    public AppInfo6(int appID, String appCode, String appName, String appNameEN, String appNameTC, EAppType appType, String subType, String appDesc, int priority, int appCategory, EAppUseType appUseType, String enterURL, EAppArea[] appAreas, long lastUpdate)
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
    }

    /**
     * Returns true for the identical reference and false for null or any non-AppInfo6 argument.
     * Otherwise it checks field by field, stopping at the first mismatch.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppInfo6 _r = null;
        if(rhs instanceof AppInfo6)
        {
            _r = (AppInfo6)rhs;
        }

        if(_r != null)
        {
            if(appID != _r.appID)
            {
                return false;
            }
            // Both sides being the same reference, or both null, counts as a match; a single null
            // fails; otherwise String.equals compares contents.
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
            // Arrays.equals compares length and then elements pairwise with each element's equals,
            // and is true for two nulls. For example, an empty array against null gives false, and
            // the same EAppArea values in a different order also give false.
            if(!java.util.Arrays.equals(appAreas, _r.appAreas))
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

    /**
     * Seeds with 5381 and this type's name, then mixes in the fields, appAreas included, in the
     * order equals tests them.
     */
    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppInfo6");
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
        return __h;
    }

    /**
     * Shallow copy: the clone and the original share one appAreas array, so writing into its slots
     * through either is seen by both.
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
     * The write order is the wire format: appAreas goes out through AppAreaListHelper between
     * enterURL and lastUpdate, and __read must follow step for step.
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
    }

    /**
     * Overwrites all fields in __write's order; appAreas becomes whatever AppAreaListHelper.read
     * returns.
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
    }

    /**
     * Ties java.io serialization to this value; objects saved under a different value will not
     * deserialize.
     */
    public static final long serialVersionUID = 839545593L;
}
