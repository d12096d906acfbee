/*
 * Response carrying a retCode, an int mDeviceID and stateList as a raw byte array, sent over Ice.
 * __write writes the two ints and then the bytes as a byte sequence, and __read restores them in
 * that order. equals and hashCode cover all three fields.
 */
package KK;

public class GetUserStateCResponse
    implements Cloneable, java.io.Serializable
{
    public GetUserStateCResponse()
    {
    }

    public GetUserStateCResponse(int retCode, int mDeviceID, byte[] stateList)
    {
        this.retCode = retCode;
        this.mDeviceID = mDeviceID;
        this.stateList = stateList;
    }

    /**
     * stateList is compared byte by byte with Arrays.equals. For example, {1,2} and {1,2} held in
     * different arrays are equal, while {1,2} and {1,2,0} differ by length.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserStateCResponse _r = null;
        if (rhs instanceof GetUserStateCResponse)
        {
            _r = (GetUserStateCResponse)rhs;
        }

        if (_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(mDeviceID != _r.mDeviceID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(stateList, _r.stateList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserStateCResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, mDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, stateList);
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
        }
        return o;
    }

    /**
     * The field order on the stream is retCode, mDeviceID, stateList. __read depends on the same
     * order, so reordering either method alone misreads the data.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(mDeviceID);
        Ice.ByteSeqHelper.write(__os, stateList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        mDeviceID = __is.readInt();
        stateList = Ice.ByteSeqHelper.read(__is);
    }

    public int retCode;

    public int mDeviceID;

    public byte stateList[];

    public static final long serialVersionUID = 574227199L;
}
