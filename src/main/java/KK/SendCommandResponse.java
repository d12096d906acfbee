/*
 * Holds a pass-through command result, a return code plus the module's raw reply bytes, and moves
 * it across an Ice stream. __write puts retCode before cmdResponse and __read takes them back in
 * that order, while equals compares the array by content.
 */
package KK;

/**
 *
 * 客户端透传指令返回
 * 
 * 
 **/
public class SendCommandResponse implements Cloneable, java.io.Serializable
{
    /**
     * <code>retCode</code> 返回码
     */
    public int retCode;

    //模块对应的子命令返回信息
    public byte[] cmdResponse;

    public SendCommandResponse()
    {
    }

    public SendCommandResponse(int retCode, byte[] cmdResponse)
    {
        this.retCode = retCode;
        this.cmdResponse = cmdResponse;
    }

    @Override
    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendCommandResponse _r = null;
        if(rhs instanceof SendCommandResponse)
        {
            _r = (SendCommandResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals treats two null arrays as equal and a null against an empty array as
            // unequal.
            if(!java.util.Arrays.equals(cmdResponse, _r.cmdResponse))
            {
                return false;
            }
    
            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int _h = 5381;
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendCommandResponse");
        _h = IceInternal.HashUtil.hashAdd(_h, retCode);
        _h = IceInternal.HashUtil.hashAdd(_h, cmdResponse);
        return _h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Copies the retCode value but shares the cmdResponse array with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // 编码 cmdResponse
        Ice.ByteSeqHelper.write(__os, cmdResponse);
        
    }

    /**
     * Overwrites both fields from the stream; the order must match __write.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // 解码 cmdResponse
        cmdResponse = Ice.ByteSeqHelper.read(__is);
        
    }

    public static final long serialVersionUID = -409545516L;
}
