/*
 * Pairs a return code with a uri string, comparing and hashing both by value and writing them to
 * an Ice stream. __read takes retCode and then uri, in the order __write emits them.
 */
package KK;

public class QueryCustomEmojiResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public String uri;

    public QueryCustomEmojiResponse()
    {
    }

    public QueryCustomEmojiResponse(int retCode, String uri)
    {
        this.retCode = retCode;
        this.uri = uri;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or differently typed rhs leaves _r null and returns false.
        QueryCustomEmojiResponse _r = null;
        if(rhs instanceof QueryCustomEmojiResponse)
        {
            _r = (QueryCustomEmojiResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Strings match if they are the same reference, which covers both being null, or if
            // both are non-null and equal. For example, "x" against null is unequal.
            if(uri != _r.uri && (uri == null || _r.uri == null || !uri.equals(_r.uri)))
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
        // The type name seeds the hash, separating it from other structs with equal fields.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryCustomEmojiResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Fields are copied as they are, and a String field is immutable, so sharing it is
            // harmless.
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
        __os.writeInt(retCode);
        __os.writeString(uri);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // This read must follow the int read, matching the write order, because the stream has no
        // field markers.
        uri = __is.readString();
    }

    /**
     * Java serialization compares this, so changing it breaks older serialized instances.
     */
    public static final long serialVersionUID = -951824459L;
}
