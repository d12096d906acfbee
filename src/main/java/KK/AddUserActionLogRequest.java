/*
 * Carries a request made of two int identifiers, a byte voucher, an EventInfo array and a
 * string-to-string map, and moves it to and from an Ice BasicStream. __write and __read walk the
 * fields in the same fixed order, so the two methods must always change together. equals and
 * hashCode both work over all five fields, and clone gives a shallow copy.
 */
package KK;

public class AddUserActionLogRequest implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Fixed version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    public static final long serialVersionUID = -580440943L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public EventInfo[] eList;

    public java.util.Map<String, String> ext;

    public AddUserActionLogRequest()
    {
    }

    /**
     * Stores the given references as they are, so the caller's arrays and map stay shared with
     * this object.
     */
    public AddUserActionLogRequest(int deviceID, int userID, byte[] userVoucher, EventInfo[] eList, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.eList = eList;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddUserActionLogRequest _r = null;
        if(rhs instanceof AddUserActionLogRequest)
        {
            _r = (AddUserActionLogRequest)rhs;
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
            // Arrays.equals compares contents, so two distinct arrays holding the same bytes
            // match, as do two null arrays.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(eList, _r.eList))
            {
                return false;
            }
            // Two nulls or the same map pass; exactly one null fails; otherwise Map.equals
            // compares the entries.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        // Folding in the type name keeps this hash apart from other types that hold the same field
        // values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddUserActionLogRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, eList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field references, so the clone shares the voucher, event array
            // and map with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not thrown: this class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher goes out as a sized byte sequence; __read must consume the fields in exactly
        // this order or every later field is misread.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        EventListHelper.write(__os, eList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        eList = EventListHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }
}
