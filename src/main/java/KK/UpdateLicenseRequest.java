/*
 * Holds one request as a value object: an int corpID and a String licensePath. equals, hashCode, a
 * shallow clone and Ice marshaling all cover both fields. __write sends corpID before licensePath,
 * and __read expects them in that order.
 */
package KK;

public class UpdateLicenseRequest implements Cloneable, java.io.Serializable
{
    public int corpID;

    public String licensePath;

    public UpdateLicenseRequest()
    {
    }

    public UpdateLicenseRequest(int corpID, String licensePath)
    {
        this.corpID = corpID;
        this.licensePath = licensePath;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateLicenseRequest _r = null;
        if(rhs instanceof UpdateLicenseRequest)
        {
            _r = (UpdateLicenseRequest) rhs;
        }

        if(_r != null)
        {
            if(corpID != _r.corpID)
            {
                return false;
            }
            // Same reference or both null counts as equal, and null on one side only as unequal;
            // otherwise String.equals compares the characters.
            if(licensePath != _r.licensePath && (licensePath == null || _r.licensePath == null || !licensePath.equals(_r.licensePath)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateLicenseRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, licensePath);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Sharing the String in the shallow copy is harmless because String is immutable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(corpID);
        // The path goes out through writeString, and __read takes it back with readString in the
        // same position.
        __os.writeString(licensePath);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
        licensePath = __is.readString();
    }

    public static final long serialVersionUID = -1300220155L;
}
