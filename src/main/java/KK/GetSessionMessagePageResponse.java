/*
 * Pairs a return code with a pageUrl string, and gives them value equality, hashing, shallow
 * cloning and Ice stream encoding. __write sends the int and then the string, and __read takes
 * them back in the same order.
 */
package KK;

public class GetSessionMessagePageResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public String pageUrl;

    public GetSessionMessagePageResponse()
    {
    }

    public GetSessionMessagePageResponse(int retCode, String pageUrl)
    {
        this.retCode = retCode;
        this.pageUrl = pageUrl;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionMessagePageResponse r = null;
        if(rhs instanceof GetSessionMessagePageResponse)
        {
            r = (GetSessionMessagePageResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Null-safe string comparison: two nulls or the same reference pass, a single null
            // fails, and otherwise String.equals decides.
            if(this.pageUrl != r.pageUrl)
            {
                if(this.pageUrl == null || r.pageUrl == null || !this.pageUrl.equals(r.pageUrl))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        int __h = 5381;
        // The type ID goes in before the fields, so the hash depends on the type as well as on
        // retCode and pageUrl.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMessagePageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, pageUrl);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies both fields as they are; the String is shared.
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
        __os.writeString(pageUrl);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        pageUrl = __is.readString();
    }

    public static final long serialVersionUID = 121478158L;
}
