/*
 * Describes a transfer outcome as a result code, a resource ID, two URI strings and a 32-bit byte
 * total, with value equality, hashing, shallow cloning and Ice marshalling. __write and __read
 * share one fixed field order, and that order is the wire layout.
 */
package KK;

public class ResourceTransferResult implements Cloneable, java.io.Serializable
{
    public int result;

    public int resourceID;

    public String httpUri;

    public String uri;

    /**
     * As an int, the byte count tops out at 2147483647, while ResourceTransferResult6 carries the
     * same fields with a long total instead.
     */
    public int totalBytes;

    public ResourceTransferResult()
    {
    }

    public ResourceTransferResult(int result, int resourceID, String httpUri, String uri, int totalBytes)
    {
        this.result = result;
        this.resourceID = resourceID;
        this.httpUri = httpUri;
        this.uri = uri;
        this.totalBytes = totalBytes;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ResourceTransferResult _r = null;
        if(rhs instanceof ResourceTransferResult)
        {
            _r = (ResourceTransferResult)rhs;
        }

        if(_r != null)
        {
            if(this.result != _r.result)
            {
                return false;
            }
            if(this.resourceID != _r.resourceID)
            {
                return false;
            }
            // Two strings match when both are null, or when both are non-null and equal, so null
            // against any string is a mismatch.
            if(this.httpUri != _r.httpUri)
            {
                if(this.httpUri == null || _r.httpUri == null || !this.httpUri.equals(_r.httpUri))
                {
                    return false;
                }
            }
            if(this.uri != _r.uri)
            {
                if(this.uri == null || _r.uri == null || !this.uri.equals(_r.uri))
                {
                    return false;
                }
            }
            if(this.totalBytes != _r.totalBytes)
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
        // Seeded with 5381 and the type id, then folds in the five fields in the order that equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ResourceTransferResult");
        __h = IceInternal.HashUtil.hashAdd(__h, result);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, httpUri);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Copies field by field, and since every field is a primitive or an immutable String,
            // the clone shares no mutable state.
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
        __os.writeInt(result);
        __os.writeInt(resourceID);
        // The layout is int, int, string, string, then a 4-byte int, and the Result6 layout
        // differs only in its 8-byte last field, so neither can be read as the other.
        __os.writeString(httpUri);
        __os.writeString(uri);
        __os.writeInt(totalBytes);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        result = __is.readInt();
        resourceID = __is.readInt();
        httpUri = __is.readString();
        uri = __is.readString();
        totalBytes = __is.readInt();
    }

    public static final long serialVersionUID = -1199904375L;
}
