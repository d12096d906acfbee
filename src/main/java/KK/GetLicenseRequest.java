/*
 * Request that names a single corporation ID, with value equality, hashing, a shallow clone and
 * Ice marshaling built on that one int field; __write and __read both move just corpID.
 */
package KK;

/**
 * 查询License
 *
 **/

public class GetLicenseRequest implements Cloneable, java.io.Serializable
{
    /**
     * 系统ID
     **/
    public int corpID;

    public GetLicenseRequest()
    {
    }

    public GetLicenseRequest(int corpID)
    {
        this.corpID = corpID;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Null or another class leaves _r null and equals false.
        GetLicenseRequest _r = null;
        if(rhs instanceof GetLicenseRequest)
        {
            _r = (GetLicenseRequest)rhs;
        }

        if(_r != null)
        {
            // corpID is the only field, so two requests are equal exactly when their IDs match.
            if(corpID != _r.corpID)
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
        // Hashes the Slice type name and then corpID, so equal requests give equal hashes.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetLicenseRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cloneable is implemented, so super.clone succeeds; with only an int field the copy
            // shares nothing.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The whole wire form is one int; __read must read exactly one int back.
        __os.writeInt(corpID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
    }

    public static final long serialVersionUID = 1124153171L;
}
