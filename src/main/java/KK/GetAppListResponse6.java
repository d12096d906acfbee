/*
 * Has the same shape as GetAppListResponse but holds AppVersion6 entries, which
 * AppVersionList6Helper marshals after retCode. __read decodes retCode first and then the list,
 * mirroring __write.
 */
package KK;

public class GetAppListResponse6 implements Cloneable, java.io.Serializable
{
    public int retCode;

    public AppVersion6[] appList;

    public GetAppListResponse6()
    {
    }

    public GetAppListResponse6(int retCode, AppVersion6[] appList)
    {
        this.retCode = retCode;
        this.appList = appList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null for a null or foreign rhs, which ends in false.
        GetAppListResponse6 _r = null;
        if(rhs instanceof GetAppListResponse6)
        {
            _r = (GetAppListResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Elements compare pairwise through AppVersion6's equals, the lengths must agree, and
            // two null arrays are equal.
            if(!java.util.Arrays.equals(appList, _r.appList))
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
        // The type id string is folded in first, so the start differs from GetAppListResponse even
        // when retCode matches.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppListResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, appList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares appList and its elements with this object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        AppVersionList6Helper.write(__os, appList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        appList = AppVersionList6Helper.read(__is);
    }

    /**
     * Changing this makes instances serialized earlier through java.io fail to deserialize.
     */
    public static final long serialVersionUID = -1048727066L;
}
