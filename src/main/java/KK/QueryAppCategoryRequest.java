/*
 * Carries device and user ids, a voucher byte array, a corp id and a long lastUpdate as one Ice
 * value, written to and read from a BasicStream in declaration order. equals checks each field,
 * comparing the voucher element by element, and hashCode mixes in the same fields after the type
 * id, so equal values hash alike. clone copies references only, so the voucher array stays shared
 * between copies.
 */
package KK;

public class QueryAppCategoryRequest
        implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int corpID;

    public long lastUpdate;

    public
    QueryAppCategoryRequest()
    {
    }

    public
    QueryAppCategoryRequest(int deviceID, int userID, byte[] userVoucher, int corpID, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.corpID = corpID;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryAppCategoryRequest _r = null;
        if(rhs instanceof QueryAppCategoryRequest)
        {
            _r = (QueryAppCategoryRequest)rhs;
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
            // Element-wise comparison: distinct arrays with equal bytes match, and null matches
            // only null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(corpID != _r.corpID)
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
        int __h = 5381;
        // The type id string is folded in before any field, so the hash depends on the type as
        // well as on the data.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppCategoryRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: userVoucher is the same array object in the clone as in the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not reachable: the class implements Cloneable
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(corpID);
        // lastUpdate is written as a 64-bit long after the int corpID, and __read must use
        // readLong at the same position.
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        corpID = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -1886802026L;
}
