/*
 * Carries a client pass-through command request as a plain data structure and encodes it to or
 * decodes it from an Ice stream. __write and __read handle the same seven fields in the same fixed
 * order, so the two methods must be changed together to stay wire-compatible with the other side.
 * equals compares every field, using content comparison for the two byte arrays and null-safe
 * comparison for the strings, and hashCode folds in the same fields after seeding with the type
 * id.
 */
package KK;

/**
 *
 * 客户端透传指令请求
 * 
 * 
 **/
public class SendCommandRequest implements Cloneable, java.io.Serializable
{
    /**
     * <code>deviceID</code> 设备ID
     */
    public int deviceID;

    /**
     * <code>userID</code> 所属用户ID
     */
    public int userID;
    
    //用户凭证
    public byte[] userVoucher;

    //接收方Id
    public int receiverID;
    
    //接收方类型
    public String receiverType;

    //透传子命令，与模块通讯的协议名称
    public String cmd;
    
    //模块对应的子命令请求信息
    public byte[] cmdRequest;

    public SendCommandRequest()
    {
    }

    /**
     * Stores both arrays by reference, so later changes to the caller's arrays show through in
     * this object.
     */
    public SendCommandRequest(int deviceID, int userID, byte[] userVoucher ,int receiverID, String receiverType, String cmd,  byte[] cmdRequest)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.receiverID = receiverID;
        this.receiverType = receiverType;
        this.cmd = cmd;
        this.cmdRequest = cmdRequest;
    }

    @Override
    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendCommandRequest _r = null;
        if(rhs instanceof SendCommandRequest)
        {
            _r = (SendCommandRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(receiverID != _r.receiverID)
            {
                return false;
            }
            // Passes when both references are the same, including both null; otherwise a null on
            // either side or differing text fails, e.g. null against "A" returns false.
            if(receiverType != _r.receiverType && (receiverType == null || _r.receiverType == null || !receiverType.equals(_r.receiverType)))
            {
                return false;
            }
            if(cmd != _r.cmd && (cmd == null || _r.cmd == null || !cmd.equals(_r.cmd)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(cmdRequest, _r.cmdRequest))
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
        // Seeds the hash with the type id string before any field, so the field values are mixed
        // in on top of a type-specific starting value.
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::SendCommandRequest");
        _h = IceInternal.HashUtil.hashAdd(_h, deviceID);
        _h = IceInternal.HashUtil.hashAdd(_h, userID);
        _h = IceInternal.HashUtil.hashAdd(_h, userVoucher);
        _h = IceInternal.HashUtil.hashAdd(_h, receiverID);
        _h = IceInternal.HashUtil.hashAdd(_h, receiverType);
        _h = IceInternal.HashUtil.hashAdd(_h, cmd);
        _h = IceInternal.HashUtil.hashAdd(_h, cmdRequest);
        return _h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the userVoucher and cmdRequest arrays with the
            // original. The catch cannot fire because the class implements Cloneable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The order of these writes is the wire format and must mirror __read exactly.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // 编码 userVoucher
        Ice.ByteSeqHelper.write(__os, userVoucher);
        //编码receiverID
        __os.writeInt(receiverID);
        //编码receiverType
        __os.writeString(receiverType);
        //编码cmd
        __os.writeString(cmd);
        // 编码 cmdRequest
        Ice.ByteSeqHelper.write(__os, cmdRequest);
        
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads fields in exactly the order __write emits them; any mismatch misaligns every later
        // field.
        deviceID = __is.readInt();
        userID = __is.readInt();
        // 解码 userVoucher
        userVoucher = Ice.ByteSeqHelper.read(__is);
        //解码receiverID
        receiverID = __is.readInt();
        //解码receiverType
        receiverType = __is.readString();
        //解码cmd
        cmd = __is.readString();
        // 解码 cmdRequest
        cmdRequest = Ice.ByteSeqHelper.read(__is);
        
    }

    /**
     * Identifies the class version for Java serialization; changing it makes previously serialized
     * instances fail to load.
     */
    public static final long serialVersionUID = -1200444086L;
}
