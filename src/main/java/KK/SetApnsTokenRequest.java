/*
 * Holds a device ID and a token string as a value struct, encoded on an Ice stream as the int
 * followed by the string; __read must consume fields in exactly the order __write produces them.
 */
package KK;

public class SetApnsTokenRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public String apnsToken;

    public SetApnsTokenRequest()
    {
    }

    public SetApnsTokenRequest(int deviceID, String apnsToken)
    {
        this.deviceID = deviceID;
        this.apnsToken = apnsToken;
    }

    /**
     * Null or another type gives false; the token matches when both references are identical,
     * including both null, or String.equals holds.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetApnsTokenRequest r = null;
        if(rhs instanceof SetApnsTokenRequest)
        {
            r = (SetApnsTokenRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.apnsToken != r.apnsToken && (this.apnsToken == null || r.apnsToken == null || !this.apnsToken.equals(r.apnsToken)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and the type-name string, then mixes deviceID and apnsToken, the same two
     * fields equals compares, so equal requests hash alike.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetApnsTokenRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, apnsToken);
        return __h;
    }

    /**
     * Object.clone copies both fields; since one is an int and the other an immutable String, the
     * copy shares nothing that can be changed.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeInt(deviceID);
        __os.writeString(apnsToken);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        apnsToken = __is.readString();
    }

    /**
     * Fixed serialization identifier; altering it breaks reading instances serialized with the
     * current value.
     */
    public static final long serialVersionUID = 1631199501L;
}
