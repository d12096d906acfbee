/*
 * Reports the result of a join-group request as a numeric code plus a message, written to an Ice
 * stream as an int and then a string, and read back in that order. equals and hashCode compare
 * both fields, and clone copies them shallowly.
 */
package KK;

/**
 * 申请加群返回
 * 
 **/
public class ApplyJoinGroupResponse implements Cloneable, java.io.Serializable
{
    /** 错误码 **/
    public int retCode;

    /** 错误提示 **/
    public String errorMsg;

    /**
     * retCode starts at zero and errorMsg at null.
     */
    public ApplyJoinGroupResponse()
    {
    }

    public ApplyJoinGroupResponse(int retCode, String errorMsg)
    {
        this.retCode = retCode;
        this.errorMsg = errorMsg;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        ApplyJoinGroupResponse _r = null;
        try
        {
            _r = (ApplyJoinGroupResponse) rhs;
        }
        catch (ClassCastException ex)
        {
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // Two null messages match; one null and one non-null do not.
            if (errorMsg != _r.errorMsg && (errorMsg == null || _r.errorMsg == null || !errorMsg.equals(_r.errorMsg)))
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
        // Type name first, then the code and the message in equals order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ApplyJoinGroupResponse");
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
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // __read below must consume the int before the string.
        __os.writeInt(retCode);
        __os.writeString(errorMsg);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        errorMsg = __is.readString();
    }

    /**
     * Java serialization version tag; altering it breaks earlier serialized forms.
     */
    public static final long serialVersionUID = -990460306L;
}
