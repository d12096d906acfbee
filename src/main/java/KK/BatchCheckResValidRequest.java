/*
 * Bundles a device ID, a user ID, voucher bytes, a list of URIs and a string-to-string map for a
 * batch check. It supports value equality, hashing, shallow cloning and Ice stream marshalling.
 * __write and __read walk the five fields in the same order, so the two methods must change
 * together.
 */
package KK;

public class BatchCheckResValidRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String[] uris;

    public java.util.Map<String, String> ext;

    public BatchCheckResValidRequest()
    {
    }

    public BatchCheckResValidRequest(int deviceID, int userID, byte[] userVoucher, String[] uris, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.uris = uris;
        this.ext = ext;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BatchCheckResValidRequest _r = null;
        if(rhs instanceof BatchCheckResValidRequest)
        {
            _r = (BatchCheckResValidRequest)rhs;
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
            // Arrays.equals compares contents and treats two null arrays as equal, so {1,2}
            // matches a separate {1,2} but not {1,2,3}.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(uris, _r.uris))
            {
                return false;
            }
            // The maps match when they are the same reference (including both null) or when both
            // are non-null with equal entries; one null map against a non-null map is unequal.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        int iRet = 5381;
        iRet = IceInternal.HashUtil.hashAdd(iRet, "::KK::BatchCheckResValidRequest");
        iRet = IceInternal.HashUtil.hashAdd(iRet, deviceID);
        iRet = IceInternal.HashUtil.hashAdd(iRet, userID);
        iRet = IceInternal.HashUtil.hashAdd(iRet, userVoucher);
        iRet = IceInternal.HashUtil.hashAdd(iRet, uris);
        iRet = IceInternal.HashUtil.hashAdd(iRet, ext);
        return iRet;
    }

    @Override
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone is shallow, so the copy shares userVoucher, uris and ext with the
            // original, and a change made through one object shows in both.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // Ice encodes a sequence with its element count ahead of the elements, which tells __read
        // how many elements to consume.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.StringSeqHelper.write(__os, uris);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        uris = Ice.StringSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1383859511L;
}
