/*
 * Value type with a return code and two strings, httpUri and uri, offering value equality,
 * hashing, shallow cloning and marshalling in the order retCode, httpUri, uri.
 */
package KK;

public class DirectUploadResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public String httpUri;

    public String uri;

    public DirectUploadResponse()
    {
    }

    public DirectUploadResponse(int retCode, String httpUri, String uri)
    {
        this.retCode = retCode;
        this.httpUri = httpUri;
        this.uri = uri;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DirectUploadResponse _r = null;
        if(rhs instanceof DirectUploadResponse)
        {
            _r = (DirectUploadResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Strings match when they are the same reference, including both null, or equal by
            // content; a null on only one side makes them differ.
            if(httpUri != _r.httpUri)
            {
                if(httpUri == null || _r.httpUri == null || !httpUri.equals(_r.httpUri))
                {
                    return false;
                }
            }
            if(uri != _r.uri)
            {
                if(uri == null || _r.uri == null || !uri.equals(_r.uri))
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
        // The hash mixes in the type id, then the three fields that equals compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DirectUploadResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, httpUri);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // All fields are an int or immutable strings, so this shallow copy shares nothing that
            // can change.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The two strings are written back to back; __read must take them in the same order, or
        // httpUri and uri would swap.
        __os.writeString(httpUri);
        __os.writeString(uri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        httpUri = __is.readString();
        uri = __is.readString();
    }

    public static final long serialVersionUID = 1795106295L;
}
