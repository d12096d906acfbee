/*
 * Pairs a return code with a nested ClientPackageInfo and gives it value equality, hashing,
 * shallow cloning and stream marshalling. __write writes retCode and then delegates to
 * packageInfo's own __write. __read mirrors this by reading the int and then filling a newly
 * created ClientPackageInfo.
 */
package KK;

public class GetVersionResponse implements java.lang.Cloneable, java.io.Serializable
{
    public GetVersionResponse()
    {
    }

    public GetVersionResponse(int retCode,
                              ClientPackageInfo packageInfo)
    {
        this.retCode = retCode;
        this.packageInfo = packageInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetVersionResponse r = null;
        if(rhs instanceof GetVersionResponse)
        {
            r = (GetVersionResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // packageInfo is compared with ClientPackageInfo.equals, unless both sides hold the
            // same reference or both are null.
            if(this.packageInfo != r.packageInfo)
            {
                if(this.packageInfo == null || r.packageInfo == null || !this.packageInfo.equals(r.packageInfo))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetVersionResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, packageInfo);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not reachable, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // packageInfo is dereferenced without a check, so it must be set before writing; the
        // no-argument constructor leaves it null.
        packageInfo.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A fresh object is created on each read, so a ClientPackageInfo reference taken from this
        // response earlier is not altered by the read.
        packageInfo = new ClientPackageInfo();
        packageInfo.__read(__is);
    }

    public int retCode;

    public ClientPackageInfo packageInfo;

    public static final long serialVersionUID = -28841666L;
}
