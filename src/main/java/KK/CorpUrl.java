/*
 * Describes one server endpoint entry and encodes it on an Ice BasicStream. The entry holds an ID,
 * server type, priority, protocol, instance name, IP, port, URL, access user and password, and
 * lastUpdate. __write and __read use one fixed eleven-field order that mixes ints, two enumerated
 * types, strings and a long, and the two methods must stay in step. equals and hashCode cover all
 * eleven fields, and CorpUrlListHelper encodes whole arrays of these entries.
 */
package KK;

public class CorpUrl implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -686642604L;

    public CorpUrl()
    {
        serverType = EServerType.ChannelServer;
        serverProtocol = EProtocolType.SSL;
    }

    public CorpUrl(int serverID, EServerType serverType, int priority, EProtocolType serverProtocol, String instanceName, String serverIP, int port, String url, String accessUser, String accessPwd, long lastUpdate)
    {
        this.serverID = serverID;
        this.serverType = serverType;
        this.priority = priority;
        this.serverProtocol = serverProtocol;
        this.instanceName = instanceName;
        this.serverIP = serverIP;
        this.port = port;
        this.url = url;
        this.accessUser = accessUser;
        this.accessPwd = accessPwd;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CorpUrl _r = null;
        if(rhs instanceof CorpUrl)
        {
            _r = (CorpUrl)rhs;
        }

        if(_r != null)
        {
            // The first differing field returns false: ints compare with !=, while serverType,
            // serverProtocol and the five strings use the null-safe rule, where both null counts
            // as equal.
            if(serverID != _r.serverID)
            {
                return false;
            }
            if(serverType != _r.serverType && (serverType == null || _r.serverType == null || !serverType.equals(_r.serverType)))
            {
                return false;
            }
            if(priority != _r.priority)
            {
                return false;
            }
            if(serverProtocol != _r.serverProtocol && (serverProtocol == null || _r.serverProtocol == null || !serverProtocol.equals(_r.serverProtocol)))
            {
                return false;
            }
            if(instanceName != _r.instanceName && (instanceName == null || _r.instanceName == null || !instanceName.equals(_r.instanceName)))
            {
                return false;
            }
            if(serverIP != _r.serverIP && (serverIP == null || _r.serverIP == null || !serverIP.equals(_r.serverIP)))
            {
                return false;
            }
            if(port != _r.port)
            {
                return false;
            }
            if(url != _r.url && (url == null || _r.url == null || !url.equals(_r.url)))
            {
                return false;
            }
            if(accessUser != _r.accessUser && (accessUser == null || _r.accessUser == null || !accessUser.equals(_r.accessUser)))
            {
                return false;
            }
            if(accessPwd != _r.accessPwd && (accessPwd == null || _r.accessPwd == null || !accessPwd.equals(_r.accessPwd)))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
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
        // Seeded with the type name, then folded over all eleven fields in declaration order, the
        // same set that equals compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CorpUrl");
        __h = IceInternal.HashUtil.hashAdd(__h, serverID);
        __h = IceInternal.HashUtil.hashAdd(__h, serverType);
        __h = IceInternal.HashUtil.hashAdd(__h, priority);
        __h = IceInternal.HashUtil.hashAdd(__h, serverProtocol);
        __h = IceInternal.HashUtil.hashAdd(__h, instanceName);
        __h = IceInternal.HashUtil.hashAdd(__h, serverIP);
        __h = IceInternal.HashUtil.hashAdd(__h, port);
        __h = IceInternal.HashUtil.hashAdd(__h, url);
        __h = IceInternal.HashUtil.hashAdd(__h, accessUser);
        __h = IceInternal.HashUtil.hashAdd(__h, accessPwd);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone holds the same string and enum-type references as the
            // original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(serverID);
        // serverType and serverProtocol must both be non-null, since each one is asked to write
        // itself; either being null throws NullPointerException.
        serverType.__write(__os);
        __os.writeInt(priority);
        serverProtocol.__write(__os);
        // The strings go out in this order: instanceName and serverIP, then, after port, url,
        // accessUser and accessPwd.
        __os.writeString(instanceName);
        __os.writeString(serverIP);
        __os.writeInt(port);
        __os.writeString(url);
        __os.writeString(accessUser);
        __os.writeString(accessPwd);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads back in the same order as __write; the two typed fields come from
        // EServerType.__read and EProtocolType.__read.
        serverID = __is.readInt();
        serverType = EServerType.__read(__is);
        priority = __is.readInt();
        serverProtocol = EProtocolType.__read(__is);
        instanceName = __is.readString();
        serverIP = __is.readString();
        port = __is.readInt();
        url = __is.readString();
        accessUser = __is.readString();
        accessPwd = __is.readString();
        lastUpdate = __is.readLong();
    }

    public int serverID;

    public EServerType serverType;

    public int priority;

    public EProtocolType serverProtocol;

    public String instanceName;

    public String serverIP;

    public int port;

    public String url;

    public String accessUser;

    public String accessPwd;

    public long lastUpdate;
}
