/*
 * Holds two int IDs, a package and a user, and moves them through an Ice stream as two ints, with
 * packageID first. equals and hashCode compare and mix both fields.
 */
package KK;

public class DownloadPackageFinishRequest implements Cloneable, java.io.Serializable
{
    /**
     * Fixed so that Java serialization of stored instances stays compatible.
     */
    public static final long serialVersionUID = 182258412L;

    public int packageID;

    public int userID;

    public DownloadPackageFinishRequest()
    {
    }

    public DownloadPackageFinishRequest(int packageID, int userID)
    {
        this.packageID = packageID;
        this.userID = userID;
    }

    /**
     * Null or another type gives false; two requests are equal only when both IDs match.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownloadPackageFinishRequest _r = null;
        if(rhs instanceof DownloadPackageFinishRequest)
        {
            _r = (DownloadPackageFinishRequest)rhs;
        }

        if(_r != null)
        {
            if(packageID != _r.packageID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // Seeds with 5381 and the scoped type name, then adds packageID and userID.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadPackageFinishRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, packageID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both fields are primitives, so this shallow copy shares no state with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // packageID is written first; __read depends on that order.
        __os.writeInt(packageID);
        __os.writeInt(userID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        packageID = __is.readInt();
        userID = __is.readInt();
    }
}
