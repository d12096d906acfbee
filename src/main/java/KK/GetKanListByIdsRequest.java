/*
 * Holds a lookup request with identifying ints, a byte array, an int array of ids to query and a
 * string map. __write sends the two arrays through the Ice byte and int sequence helpers, and
 * __read restores the fields in the same order. equals compares both arrays by contents and the
 * map with null-aware equals, which keeps it consistent with hashCode. clone is shallow, so the
 * copy shares both arrays and the map.
 */
package KK;

public class GetKanListByIdsRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * Stored by reference; equals compares it by contents, so {3,5} equals a separate {3,5}, but
     * {5,3} does not.
     */
    public int[] queryList;

    public java.util.Map<String, String> ext;

    public GetKanListByIdsRequest()
    {
    }

    public GetKanListByIdsRequest(int deviceID, int userID, byte[] userVoucher, int[] queryList, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.queryList = queryList;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Stays null for a null argument or another type, which leads to return false.
        GetKanListByIdsRequest _r = null;
        if(rhs instanceof GetKanListByIdsRequest)
        {
            _r = (GetKanListByIdsRequest)rhs;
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
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Two null arrays are equal here, but a null array and an empty array are not.
            if(!java.util.Arrays.equals(queryList, _r.queryList))
            {
                return false;
            }
            // The same reference or two nulls pass; otherwise a null on either side, or unequal
            // contents, makes the objects differ.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanListByIdsRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, queryList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares userVoucher, queryList and ext with the original object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The int array is written through IntSeqHelper, and __read must use the matching
        // IntSeqHelper.read at the same position.
        Ice.IntSeqHelper.write(__os, queryList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        queryList = Ice.IntSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing this makes Java refuse previously serialized instances.
     */
    public static final long serialVersionUID = -2112037631L;
}
