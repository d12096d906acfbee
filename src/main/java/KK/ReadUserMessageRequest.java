/*
 * Five fields (device, user and session ids, a voucher byte array and a message index) carried as
 * one value over an Ice stream. __write puts the fields on a BasicStream in declaration order and
 * __read takes them back in that same order, so the two methods must stay in step. equals,
 * hashCode and clone give the class value semantics over the same five fields.
 */
package KK;

public class ReadUserMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Compared by content in equals, so two requests whose arrays are different objects holding
     * the same bytes count as equal; clone shares this array with the copy.
     */
    public byte[] userVoucher;

    public int sessionID;

    public int maxMsgIdx;

    public ReadUserMessageRequest()
    {
    }

    public ReadUserMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.maxMsgIdx = maxMsgIdx;
    }

    /**
     * An instance of this class or a subclass is compared field by field; null or any other type
     * gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadUserMessageRequest _r = null;
        if(rhs instanceof ReadUserMessageRequest)
        {
            _r = (ReadUserMessageRequest)rhs;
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
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and the type id string, then folds in each field with hashAdd, in the order
     * equals compares them.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadUserMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    /**
     * Object.clone makes a shallow copy, so userVoucher still points at the same array. The catch
     * cannot fire, because the class implements Cloneable.
     */
    public Object clone() 
    {
        Object o = null;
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
     * Wire order is deviceID, userID, the voucher as a byte sequence, sessionID, then maxMsgIdx; a
     * reader using any other order would misread every later field.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(maxMsgIdx);
    }

    /**
     * Must mirror __write exactly, and it overwrites all five fields of this instance.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        maxMsgIdx = __is.readInt();
    }

    /**
     * Fixed id for Java serialization; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    public static final long serialVersionUID = -1742992490L;
}
