/*
 * Holds a corp ID, a client version string, a user ID and a device ID as one value that Ice
 * marshals through __write and unmarshals through __read. Both methods walk the fields in the same
 * fixed order, and that order is the wire layout. equals and hashCode use all four fields, and
 * clone copies them shallowly.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;

public class CheckVersionNewRequest implements Cloneable, Serializable
{
    public int corpID;

    public String clientVersion;

    public int userID;

    public int deviceID;

    /**
     * Leaves the ints at zero and clientVersion null until the fields are set directly or __read
     * fills them.
     */
    public CheckVersionNewRequest()
    {
    }

    public CheckVersionNewRequest(int corpID, String clientVersion, int userID, int deviceID)
    {
        this.corpID = corpID;
        this.clientVersion = clientVersion;
        this.userID = userID;
        this.deviceID = deviceID;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CheckVersionNewRequest _r = null;
        if(rhs instanceof CheckVersionNewRequest)
        {
            _r = (CheckVersionNewRequest)rhs;
        }

        if(_r != null)
        {
            if(corpID != _r.corpID)
            {
                return false;
            }
            // The versions match when they are the same reference, when both are null, or when
            // String.equals holds.
            if(clientVersion != _r.clientVersion && (clientVersion == null || _r.clientVersion == null || !clientVersion.equals(_r.clientVersion)))
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(deviceID != _r.deviceID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // Mixing in the type ID first makes the hash depend on the struct type as well as on the
        // field values.
        __h = HashUtil.hashAdd(__h, "::KK::CheckVersionNewRequest");
        __h = HashUtil.hashAdd(__h, corpID);
        __h = HashUtil.hashAdd(__h, clientVersion);
        __h = HashUtil.hashAdd(__h, userID);
        __h = HashUtil.hashAdd(__h, deviceID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields directly, so the clone refers to the same clientVersion
            // string.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(BasicStream __os)
    {
        // The write order must match __read exactly; note that corpID comes first here, unlike the
        // request types that start with deviceID.
        __os.writeInt(corpID);
        __os.writeString(clientVersion);
        __os.writeInt(userID);
        __os.writeInt(deviceID);
    }

    public void
    __read(BasicStream __is)
    {
        corpID = __is.readInt();
        clientVersion = __is.readString();
        userID = __is.readInt();
        deviceID = __is.readInt();
    }

    public static final long serialVersionUID = 1641801523L;
}
