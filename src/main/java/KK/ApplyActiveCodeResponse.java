/*
 * Returns the outcome of an activation-code request: a result code, how the code is sent, where it
 * is sent, and how many seconds it stays valid. The fields travel on an Ice stream as int, enum,
 * string, int through __write and __read in matching order, and equals and hashCode compare the
 * same four values.
 */
package KK;

/**
 * 申请激活码返回
 * 
 **/
public class ApplyActiveCodeResponse implements Cloneable, java.io.Serializable
{
    /** 错误码 **/
    public int retCode;

    /** 激活码发送方式 **/
    public ActiveCodeSendMode sendMode;

    /** 发送目的地址 **/
    public String sendAddr;

    /** 有效时间，单位:秒 **/
    public int validSecond;

    /**
     * Defaults sendMode to SendThruSms so that a default instance has a non-null mode and can be
     * written.
     */
    public ApplyActiveCodeResponse()
    {
        this.sendMode = KK.ActiveCodeSendMode.SendThruSms;
    }

    /**
     * sendMode must be non-null before __write is called, because writing dispatches on it.
     */
    public ApplyActiveCodeResponse(int retCode, ActiveCodeSendMode sendMode, String sendAddr, int validSecond)
    {
        this.retCode = retCode;
        this.sendMode = sendMode;
        this.sendAddr = sendAddr;
        this.validSecond = validSecond;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        ApplyActiveCodeResponse _r = null;
        try
        {
            _r = (ApplyActiveCodeResponse) rhs;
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
            // The enum and string fields match when they are identical or equal; one null side is
            // a mismatch.
            if (sendMode != _r.sendMode && (sendMode == null || _r.sendMode == null || !sendMode.equals(_r.sendMode)))
            {
                return false;
            }
            if (sendAddr != _r.sendAddr && (sendAddr == null || _r.sendAddr == null || !sendAddr.equals(_r.sendAddr)))
            {
                return false;
            }
            if (validSecond != _r.validSecond)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes in the type name, then each field in equals order, so equal responses hash
        // equally.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ApplyActiveCodeResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sendMode);
        __h = IceInternal.HashUtil.hashAdd(__h, sendAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, validSecond);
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
        __os.writeInt(retCode);
        // The mode encodes itself, so a null sendMode throws here.
        sendMode.__write(__os);
        __os.writeString(sendAddr);
        __os.writeInt(validSecond);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // The mode is decoded by ActiveCodeSendMode's static reader.
        sendMode = KK.ActiveCodeSendMode.__read(__is);
        sendAddr = __is.readString();
        // validSecond is a count of seconds; for example, 300 means five minutes.
        validSecond = __is.readInt();
    }

    /**
     * Java serialization version tag; altering it breaks earlier serialized forms.
     */
    public static final long serialVersionUID = -2106122907L;
}
