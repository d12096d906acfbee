/*
 * Holds a return code and a string map as a value struct, written to an Ice stream as the int
 * followed by the map and read back in that same order. equals and hashCode use both fields.
 */
package KK;

public class SetDeviceEraseBitResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public java.util.Map<String, String> ext;

    public SetDeviceEraseBitResponse()
    {
    }

    /**
     * Keeps the given map by reference; the caller and this response share it afterwards.
     */
    public SetDeviceEraseBitResponse(int retCode, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.ext = ext;
    }

    /**
     * The map matches when both references are the same, including both null, or both are non-null
     * and Map.equals agrees.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetDeviceEraseBitResponse r = null;
        if(rhs instanceof SetDeviceEraseBitResponse)
        {
            r = (SetDeviceEraseBitResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(this.ext != r.ext && (this.ext == null || r.ext == null || !this.ext.equals(r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381, adds the type-name string, then retCode and ext, so equal responses hash
     * alike.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetDeviceEraseBitResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * The copy from Object.clone shares the ext map with the original.
     */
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        ext = KK.ExtMapHelper.read(__is);
    }

    /**
     * Fixed serialization identifier; changing it stops previously serialized instances from
     * deserializing.
     */
    public static final long serialVersionUID = 760448266L;
}
