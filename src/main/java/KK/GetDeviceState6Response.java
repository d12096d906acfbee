/*
 * Packs a return code, a state string, an int array, a user ID and a string map into one value
 * that can be compared, hashed, shallow-copied and coded on an Ice BasicStream. __write and __read
 * walk the five fields in the same fixed order: int, string, int sequence, int, map. Inserting,
 * removing or reordering a field in one method but not the other misaligns every later field.
 */
package KK;

public class GetDeviceState6Response implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public String deviceState;

    public int[] eraseBit;

    public int userID;

    public java.util.Map<String, String> ext;

    public GetDeviceState6Response()
    {
    }

    public GetDeviceState6Response(int retCode, String deviceState, int[] eraseBit, int userID, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.deviceState = deviceState;
        this.eraseBit = eraseBit;
        this.userID = userID;
        this.ext = ext;
    }

    /**
     * The string and the map use a null-aware reference-then-equals test. The eraseBit arrays are
     * compared by content with Arrays.equals, so two distinct arrays {1,2} and {1,2} match, and
     * two null arrays match too.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceState6Response _r = null;
        if(rhs instanceof GetDeviceState6Response)
        {
            _r = (GetDeviceState6Response)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(deviceState != _r.deviceState && (deviceState == null || _r.deviceState == null || !deviceState.equals(_r.deviceState)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(eraseBit, _r.eraseBit))
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceState6Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceState);
        __h = IceInternal.HashUtil.hashAdd(__h, eraseBit);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // The copy shares the eraseBit array and the ext map with the original, so editing an
        // element of eraseBit through one object changes the other.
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeString(deviceState);
        Ice.IntSeqHelper.write(__os, eraseBit);
        __os.writeInt(userID);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        deviceState = __is.readString();
        // The int sequence is read between the state string and userID, matching its place in
        // __write.
        eraseBit = Ice.IntSeqHelper.read(__is);
        userID = __is.readInt();
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -961033653L;
}
