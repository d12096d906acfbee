/*
 * Holds the fields of one request: device, user, app and resource IDs, a voucher byte array and an
 * int start and end position. __write sends them through an Ice stream and __read fills them back
 * in the same order. equals and hashCode let two requests with the same values match in
 * collections, and clone gives a shallow copy.
 */
package KK;

/**
 ** 资源下载的结构体定义
 **/
public class DownResRequest implements Cloneable, java.io.Serializable
{
    /**
     * Fixed so that Java serialization of stored instances stays compatible across builds.
     */
    public static final long serialVersionUID = -670198585L;

    public int deviceID;

    public int userID;

    public int appID;

    /**
     * Compared by content in equals, and shared rather than copied by clone; may be null.
     */
    public byte[] userVoucher;

    public int resourceID;

    /**
     * startBytes and endBytes are 32-bit ints, unlike the long fields of DownRes6Response, so
     * neither can exceed 2147483647.
     */
    public int startBytes;

    public int endBytes;

    public DownResRequest()
    {

    }

    public DownResRequest(int deviceID, int userID, int appID, byte[] userVoucher, int resourceID, int startBytes, int endBytes)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.resourceID = resourceID;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
    }

    /**
     * Returns false for null or a non-DownResRequest, then checks each field in declaration order
     * and returns false at the first mismatch.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownResRequest _r = null;
        if(rhs instanceof DownResRequest)
        {
            _r = (DownResRequest)rhs;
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
            if(appID != _r.appID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(resourceID != _r.resourceID)
            {
                return false;
            }
            if(startBytes != _r.startBytes)
            {
                return false;
            }
            if(endBytes != _r.endBytes)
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
        // Seeds with 5381 and the scoped type name, then mixes in the seven fields in the order
        // equals compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownResRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and the original share one userVoucher array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        // The catch cannot run because the class implements Cloneable.
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The voucher sits between appID and resourceID on the stream; moving a field here without
        // the same move in __read shifts every value after it.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(resourceID);
        __os.writeInt(startBytes);
        __os.writeInt(endBytes);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Replaces all seven fields, reading them in the exact order __write wrote them.
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        resourceID = __is.readInt();
        startBytes = __is.readInt();
        endBytes = __is.readInt();
    }
}
