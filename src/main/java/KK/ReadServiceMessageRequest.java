/*
 * Carries a service-message read request, keyed by serviceID and a message index, and moves it
 * across an Ice stream. __write emits the five fields and __read refills them in the same fixed
 * order. equals and hashCode cover those same fields, and clone returns a shallow copy.
 */
package KK;

public class ReadServiceMessageRequest
    implements Cloneable,
               java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Stored by reference in the constructor and shared by clone, so edits to the array after
     * construction change this request.
     */
    public byte[] userVoucher;

    public int serviceID;

    public int maxMsgIdx;

    public ReadServiceMessageRequest()
    {
    }

    public ReadServiceMessageRequest(int deviceID, int userID, byte[] userVoucher, int serviceID, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
        this.maxMsgIdx = maxMsgIdx;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadServiceMessageRequest _r = null;
        if(rhs instanceof ReadServiceMessageRequest)
        {
            _r = (ReadServiceMessageRequest)rhs;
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
            // Compared by content, so distinct arrays with the same bytes match, and null matches
            // only null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(serviceID != _r.serviceID)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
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
        // The type-id string is mixed in first, and any field added to equals must also be added
        // here to keep the two consistent.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadServiceMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    public java.lang.Object clone()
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
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        // The voucher sits between the ids and serviceID on the wire, so __read must pull it at
        // the same point.
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeInt(this.serviceID);
        __os.writeInt(this.maxMsgIdx);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.serviceID = __is.readInt();
        this.maxMsgIdx = __is.readInt();
    }

    /**
     * Changing it stops instances stored by Java serialization under the old value from loading.
     */
    public static final long serialVersionUID = 211725785L;
}
