/*
 * Carries the result of denying an application: a return code and an error message string. It is
 * written as an int then a string, and equals and hashCode compare both fields.
 */
package KK;

public class DenyApplyResponse implements java.lang.Cloneable, java.io.Serializable
{
	public int retCode;

	public String errorMsg;

	public DenyApplyResponse()
	{
	}

	public DenyApplyResponse(int retCode, String errorMsg)
	{
		this.retCode = retCode;
		this.errorMsg = errorMsg;
	}

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DenyApplyResponse _r = null;
        if(rhs instanceof DenyApplyResponse)
        {
            _r = (DenyApplyResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Two null messages count as equal, a null on only one side is unequal, and otherwise
            // String.equals decides.
            if(errorMsg != _r.errorMsg)
            {
                if(errorMsg == null || _r.errorMsg == null || !errorMsg.equals(_r.errorMsg))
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
        // Starts from 5381, then adds the type ID, retCode and errorMsg in the order equals
        // compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DenyApplyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, errorMsg);
        return __h;
    }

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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The string follows the int; __read must keep this order to decode the response.
        __os.writeString(errorMsg);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        errorMsg = __is.readString();
    }

    public static final long serialVersionUID = -509475323L;
}
