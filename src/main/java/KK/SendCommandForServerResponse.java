/*
 * Carries the reply to a server command: a return code and an opaque response byte array. __write
 * puts the int and then the bytes on an Ice stream, and __read reads them back in that order.
 * equals and hashCode both use the two fields, comparing the bytes by content.
 */
package KK;

public class SendCommandForServerResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     */
    public int retCode;

    /**
     * An opaque reply payload that this class neither parses nor validates.
     */
    public byte[] cmdResponse;

    public SendCommandForServerResponse()
    {
    }

    public SendCommandForServerResponse(int retCode, byte[] cmdResponse)
    {
        this.retCode = retCode;
        this.cmdResponse = cmdResponse;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendCommandForServerResponse _r = null;
        if(rhs instanceof SendCommandForServerResponse)
        {
            _r = (SendCommandForServerResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares the payload element by element, and two null payloads also
            // count as equal.
            if(!java.util.Arrays.equals(cmdResponse, _r.cmdResponse))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The hash combines the seed 5381, the type id, the return code and the payload bytes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendCommandForServerResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, cmdResponse);
        return __h;
    }

    /**
     * Makes a shallow copy, so the clone shares the cmdResponse array with the original.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        Ice.ByteSeqHelper.write(__os, cmdResponse);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        cmdResponse = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -504528278L;

}
