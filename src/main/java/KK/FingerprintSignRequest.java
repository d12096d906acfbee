/*
 * Carries a device id, a user id, voucher bytes and a content string as one value, with equality,
 * hashing, shallow cloning and stream marshalling. __write puts the fields on the stream as int,
 * int, byte sequence, string. __read expects exactly that sequence, so reordering either side
 * throws off every field after the change.
 */
package KK;

public class FingerprintSignRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String content;

    public FingerprintSignRequest()
    {
    }

    public FingerprintSignRequest(int deviceID, int userID, byte[] userVoucher, String content)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.content = content;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Null or a foreign type leaves _r null, and equals ends in false.
        FingerprintSignRequest _r = null;
        if(rhs instanceof FingerprintSignRequest)
        {
            _r = (FingerprintSignRequest)rhs;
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
            // userVoucher compares by content through Arrays.equals, and two null arrays compare
            // equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Strings match when they are the same reference, which covers both being null, or
            // when both are non-null and String.equals holds.
            if(content != _r.content)
            {
                if(content == null || _r.content == null || !content.equals(_r.content))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::FingerprintSignRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares userVoucher with this object, so a change to that array's bytes
            // shows in both.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(content);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        content = __is.readString();
    }

    /**
     * Keep this fixed so that java.io deserialization of older serialized forms still works.
     */
    public static final long serialVersionUID = -143953816L;
}
