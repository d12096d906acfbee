/*
 * Carries the reply to a session-config request: a return code and an array of configuration
 * strings. The two fields are compared, hashed and written to or read from an Ice stream in the
 * same order.
 */
package KK;

public class GetSessionConfigResponse implements java.lang.Cloneable, java.io.Serializable
{
    public GetSessionConfigResponse()
    {
    }

    /**
     * sessionConfig is stored by reference.
     */
    public GetSessionConfigResponse(int retCode, String[] sessionConfig)
    {
        this.retCode = retCode;
        this.sessionConfig = sessionConfig;
    }

    /**
     * Returns false for null or another type. Arrays.equals compares the strings in order with
     * String.equals and treats null entries at the same position as equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionConfigResponse _r = null;
        if(rhs instanceof GetSessionConfigResponse)
        {
            _r = (GetSessionConfigResponse)rhs;
        }

        if(_r != null)
        {
            if(this.retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.sessionConfig, _r.sessionConfig))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionConfigResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionConfig);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the sessionConfig array.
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
        }
        return o;
    }

    /**
     * retCode is written first, then the string sequence; __read must keep that order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        Ice.StringSeqHelper.write(__os, sessionConfig);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sessionConfig = Ice.StringSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -547258384L;

    public int retCode;

    public String[] sessionConfig;
}
