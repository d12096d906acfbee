/*
 * Bundles a corp id, a package version string, a user id, a device id and a package type string
 * into one value with field-wise equality, hashing, shallow cloning and stream marshalling.
 * __write emits the five fields as int, string, int, int, string. __read reads them back in
 * exactly that sequence, so reordering only one side misaligns every later field on the wire.
 */
package KK;

public class GetVersionRequest implements java.lang.Cloneable, java.io.Serializable
{
    public GetVersionRequest()
    {
    }

    public GetVersionRequest(int corpID,
                             String packageVersion,
                             int userID,
                             int deviceID,
                             String packageType)
    {
        this.corpID = corpID;
        this.packageVersion = packageVersion;
        this.userID = userID;
        this.deviceID = deviceID;
        this.packageType = packageType;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetVersionRequest r = null;
        if(rhs instanceof GetVersionRequest)
        {
            r = (GetVersionRequest)rhs;
        }

        if(r != null)
        {
            if(this.corpID != r.corpID)
            {
                return false;
            }
            if(this.packageVersion != r.packageVersion)
            {
                // Null-tolerant string check: the outer != passes when both sides are the same
                // reference or both are null; otherwise both must be non-null and equal by
                // content. For example, null and "1.0" are unequal, while two distinct "1.0"
                // strings are equal.
                if(this.packageVersion == null || r.packageVersion == null || !this.packageVersion.equals(r.packageVersion))
                {
                    return false;
                }
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.packageType != r.packageType)
            {
                if(this.packageType == null || r.packageType == null || !this.packageType.equals(r.packageType))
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
        // Starts from 5381 and the type id, then adds each field in declaration order, the same
        // five fields that equals compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetVersionRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, packageVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, packageType);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the ints are duplicated, and the String fields share references, which
            // cannot be changed through either object because strings are immutable.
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
        __os.writeInt(corpID);
        __os.writeString(packageVersion);
        __os.writeInt(userID);
        __os.writeInt(deviceID);
        __os.writeString(packageType);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
        packageVersion = __is.readString();
        userID = __is.readInt();
        deviceID = __is.readInt();
        packageType = __is.readString();
    }

    public int corpID;

    public String packageVersion;

    public int userID;

    public int deviceID;

    public String packageType;

    public static final long serialVersionUID = -642936871L;
}
