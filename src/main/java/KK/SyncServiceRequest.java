/*
 * Holds a service sync request and carries it over an Ice stream. __write puts deviceID, userID,
 * the voucher bytes and lastUpdate as a long on the stream, and __read restores them in that order
 * into an existing object, so the two methods and the peer share one fixed layout. equals,
 * hashCode and a shallow clone cover the same four fields.
 */
package KK;

public class SyncServiceRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Compared by content through Arrays.equals, so separate arrays with the same bytes match. A
     * clone keeps a reference to this array.
     */
    public byte[] userVoucher;

    /**
     * Travels as eight bytes through writeLong and readLong; changing its type on one side alone
     * breaks the layout.
     */
    public long lastUpdate;

    public SyncServiceRequest()
    {
    }

    public SyncServiceRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SyncServiceRequest _r = null;
        if(rhs instanceof SyncServiceRequest)
        {
            _r = (SyncServiceRequest)rhs;
        }

        if(_r != null)
        {
            // Fields are checked in declaration order and the first mismatch returns false.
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
            if(lastUpdate != _r.lastUpdate)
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
        // Mixes the type id and then each field, in equals order, into a fixed seed.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SyncServiceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Copies only references, so userVoucher is shared between clone and source.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Read in the order written; the voucher sequence sits between the ints and the long.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -740964493L;
}
