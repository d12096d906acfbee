/*
 * Describes a message report search request: device and user ids, a voucher byte array, a message
 * id, a keyword and an ext map. equals compares all six fields, allowing nulls and comparing
 * bytes, strings and map entries by value, and hashCode mixes the same six fields in the same
 * order. clone is shallow. __write and __read stream the fields in declaration order, so a new
 * field must go into both at the same position.
 */
package KK;

public class SearchMessageReportRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int msgID;

    public String keyword;

    public java.util.Map<java.lang.String, java.lang.String> ext;

    public SearchMessageReportRequest()
    {
    }

    public SearchMessageReportRequest(int deviceID, int userID, byte[] userVoucher, int msgID, String keyword, java.util.Map<java.lang.String, java.lang.String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgID = msgID;
        this.keyword = keyword;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchMessageReportRequest _r = null;
        if(rhs instanceof SearchMessageReportRequest)
        {
            _r = (SearchMessageReportRequest)rhs;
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
            // Voucher bytes are compared element by element, not by array identity.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(msgID != _r.msgID)
            {
                return false;
            }
            // Passes when both keywords are the same reference, including both null. One null and
            // one non-null fails.
            if(keyword != _r.keyword && (keyword == null || _r.keyword == null || !keyword.equals(_r.keyword)))
            {
                return false;
            }
            // Map.equals ignores entry order, so two ext maps with the same pairs match however
            // they were filled.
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
        // Seeds with 5381, then mixes in the type id and the six fields in equals order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchMessageReportRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, keyword);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so userVoucher and ext stay shared with the clone.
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
        // The voucher is written as a length-carrying sequence before msgID, so a reader must
        // consume the whole sequence before it reaches msgID.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(msgID);
        __os.writeString(keyword);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgID = __is.readInt();
        keyword = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization checks this value, so changing it makes earlier serialized instances fail
     * to load.
     */
    public static final long serialVersionUID = -502610339L;
}
