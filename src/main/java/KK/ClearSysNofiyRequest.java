/*
 * Holds a device ID, user ID, voucher bytes, a category string, a notify ID and a string-to-string
 * map as one value. Ice marshals the value through __write and unmarshals it through __read in one
 * shared field order, with the map handled by ExtMapHelper. equals and hashCode cover all six
 * fields, and clone is shallow, so the array and the map stay shared between copies.
 */
package KK;

import Ice.ByteSeqHelper;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

public class ClearSysNofiyRequest implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String category;

    public int notifyId;

    public Map<String, String> ext;

    /**
     * Leaves the ints at zero and userVoucher, category and ext null until the fields are set
     * directly or __read fills them.
     */
    public ClearSysNofiyRequest()
    {
    }

    /**
     * The given array and map are stored as they are, so later changes to them show in this
     * request.
     */
    public ClearSysNofiyRequest(int deviceID, int userID, byte[] userVoucher, String category, int notifyId, Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.category = category;
        this.notifyId = notifyId;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ClearSysNofiyRequest _r = null;
        if(rhs instanceof ClearSysNofiyRequest)
        {
            _r = (ClearSysNofiyRequest)rhs;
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
            // Arrays.equals compares the voucher bytes by content and treats two null arrays as
            // equal.
            if(!Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(category != _r.category && (category == null || _r.category == null || !category.equals(_r.category)))
            {
                return false;
            }
            if(notifyId != _r.notifyId)
            {
                return false;
            }
            // Map.equals compares the entries, so two maps with the same keys and values match
            // whatever their implementation or insertion order.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        __h = HashUtil.hashAdd(__h, "::KK::ClearSysNofiyRequest");
        __h = HashUtil.hashAdd(__h, deviceID);
        __h = HashUtil.hashAdd(__h, userID);
        __h = HashUtil.hashAdd(__h, userVoucher);
        __h = HashUtil.hashAdd(__h, category);
        __h = HashUtil.hashAdd(__h, notifyId);
        __h = HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the voucher array and the
            // ext map with this instance.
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
        // The write order must match __read exactly; the map goes last, after notifyId.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(category);
        __os.writeInt(notifyId);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        category = __is.readString();
        notifyId = __is.readInt();
        // The map is built by ExtMapHelper.read, which replaces any map this instance held before.
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1432816274L;
}
