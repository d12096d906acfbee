/*
 * Holds a corp ID, a device type, an OS platform, a client version string and a user ID as one
 * value that Ice marshals through __write and unmarshals through __read. Both methods walk the
 * fields in the same fixed order, with each enum marshalled by its own methods. equals and
 * hashCode use all five fields, and clone copies them shallowly.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;

public class CheckVersionRequest implements Cloneable, Serializable
{
    public int corpID;

    public EDeviceType devType;

    public EOSPlatform osType;

    public String clientVersion;

    public int userID;

    /**
     * The enums are preset to PC and Windows so that a request built this way can be written,
     * since __write calls methods on both enums.
     */
    public CheckVersionRequest()
    {
        this.devType = EDeviceType.PC;
        this.osType = EOSPlatform.Windows;
    }

    /**
     * Unlike the no-arg constructor, this one stores whatever enums are passed, including null.
     */
    public CheckVersionRequest(int corpID, EDeviceType devType, EOSPlatform osType, String clientVersion, int userID)
    {
        this.corpID = corpID;
        this.devType = devType;
        this.osType = osType;
        this.clientVersion = clientVersion;
        this.userID = userID;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CheckVersionRequest _r = null;
        if(rhs instanceof CheckVersionRequest)
        {
            _r = (CheckVersionRequest)rhs;
        }

        if(_r != null)
        {
            if(corpID != _r.corpID)
            {
                return false;
            }
            // The enums match when they are the same reference, when both are null, or when equals
            // holds.
            if(devType != _r.devType && (devType == null || _r.devType == null || !devType.equals(_r.devType)))
            {
                return false;
            }
            if(osType != _r.osType && (osType == null || _r.osType == null || !osType.equals(_r.osType)))
            {
                return false;
            }
            if(clientVersion != _r.clientVersion && (clientVersion == null || _r.clientVersion == null || !clientVersion.equals(_r.clientVersion)))
            {
                return false;
            }
            if(userID != _r.userID)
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
        __h = HashUtil.hashAdd(__h, "::KK::CheckVersionRequest");
        __h = HashUtil.hashAdd(__h, corpID);
        __h = HashUtil.hashAdd(__h, devType);
        __h = HashUtil.hashAdd(__h, osType);
        __h = HashUtil.hashAdd(__h, clientVersion);
        __h = HashUtil.hashAdd(__h, userID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeInt(corpID);
        // devType and osType must be non-null here, because their own __write methods are called
        // on them.
        devType.__write(__os);
        osType.__write(__os);
        __os.writeString(clientVersion);
        __os.writeInt(userID);
    }

    public void
    __read(BasicStream __is)
    {
        corpID = __is.readInt();
        // The static __read methods return an enum value built from the stream, so the preset
        // defaults are overwritten.
        devType = EDeviceType.__read(__is);
        osType = EOSPlatform.__read(__is);
        clientVersion = __is.readString();
        userID = __is.readInt();
    }

    public static final long serialVersionUID = -1293582762L;
}
