/*
 * Pairs a return code with a nested ClientPackageInfoNew and marshals both through __write and
 * __read, delegating the nested part to that type's own methods. equals and hashCode include the
 * nested value, and clone is shallow.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;

public class CheckVersionNewResponse implements Cloneable, Serializable
{
    public int retCode;

    public ClientPackageInfoNew packageInfo;

    public CheckVersionNewResponse()
    {
    }

    public CheckVersionNewResponse(int retCode, ClientPackageInfoNew packageInfo)
    {
        this.retCode = retCode;
        this.packageInfo = packageInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CheckVersionNewResponse _r = null;
        if(rhs instanceof CheckVersionNewResponse)
        {
            _r = (CheckVersionNewResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Equality of the nested info rests on ClientPackageInfoNew.equals unless both
            // references are the same or both are null.
            if(packageInfo != _r.packageInfo && (packageInfo == null || _r.packageInfo == null || !packageInfo.equals(_r.packageInfo)))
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
        int __h = 5381;
        __h = HashUtil.hashAdd(__h, "::KK::CheckVersionNewResponse");
        __h = HashUtil.hashAdd(__h, retCode);
        __h = HashUtil.hashAdd(__h, packageInfo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the same packageInfo object, so a change made through one copy
            // shows in the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(BasicStream __os)
    {
        __os.writeInt(retCode);
        // packageInfo must be non-null here, because its own __write is called directly.
        packageInfo.__write(__os);
    }

    public void
    __read(BasicStream __is)
    {
        retCode = __is.readInt();
        // A fresh object is read into on every call, so any packageInfo held before this call is
        // replaced and left untouched.
        packageInfo = new ClientPackageInfoNew();
        packageInfo.__read(__is);
    }

    public static final long serialVersionUID = 55704402L;
}
