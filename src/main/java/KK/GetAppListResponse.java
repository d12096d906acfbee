/*
 * Pairs a result code with an array of AppVersion entries, giving value equality, hashing, shallow
 * cloning and marshalling. AppVersionListHelper encodes the array after retCode, and __read
 * decodes the two in that same order.
 */
package KK;

public class GetAppListResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public AppVersion[] appList;

    public GetAppListResponse()
    {
    }

    public GetAppListResponse(int retCode, AppVersion[] appList)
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
        GetAppListResponse _r = null;
        if(rhs instanceof GetAppListResponse)
        {
            _r = (GetAppListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares elements pairwise with their own equals, so the lengths and
            // every element must match, and two null arrays are equal.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        // The array is handed to hashAdd whole, after the type id and retCode.
        __h = IceInternal.HashUtil.hashAdd(__h, appList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone shares appList and its AppVersion elements.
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
        AppVersionListHelper.write(__os, appList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        appList = AppVersionListHelper.read(__is);
    }

    /**
     * Keep this fixed so that java.io deserialization of earlier saved instances still works.
     */
    public static final long serialVersionUID = 1751245648L;
}
