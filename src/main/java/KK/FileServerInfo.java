/*
 * Holds a server address string and a port, with value equality, hashing, shallow cloning and
 * stream marshalling. __write sends serverIP and then serverPort, and __read must take them in
 * that same order.
 */
package KK;

public class FileServerInfo implements Cloneable, java.io.Serializable
{
    public String serverIP;

    public int serverPort;

    public FileServerInfo()
    {
    }

    public FileServerInfo(String serverIP, int serverPort)
    {
        this.serverIP = serverIP;
        this.serverPort = serverPort;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        FileServerInfo _r = null;
        if(rhs instanceof FileServerInfo)
        {
            _r = (FileServerInfo)rhs;
        }

        if(_r != null)
        {
            // Identical references, including both null, count as equal. Otherwise both must be
            // non-null and equal by String.equals, so null against "x" is unequal.
            if(serverIP != _r.serverIP)
            {
                if(serverIP == null || _r.serverIP == null || !serverIP.equals(_r.serverIP))
                {
                    return false;
                }
            }
            if(serverPort != _r.serverPort)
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
        int __h = 5381;
        // The type id string is folded in first, then each field in the order equals compares
        // them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::FileServerInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, serverIP);
        __h = IceInternal.HashUtil.hashAdd(__h, serverPort);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone refers to the same serverIP String.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(serverIP);
        __os.writeInt(serverPort);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        serverIP = __is.readString();
        serverPort = __is.readInt();
    }

    /**
     * Must stay unchanged so that previously serialized instances still deserialize through
     * java.io.
     */
    public static final long serialVersionUID = 1709886470L;
}
