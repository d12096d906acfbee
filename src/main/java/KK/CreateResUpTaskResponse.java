/*
 * Holds two ints with value equality, hashing, cloning and Ice stream encoding. __write sends
 * retCode then resourceID, and __read takes them back in that same order, so the two methods must
 * change together.
 */
package KK;

public class CreateResUpTaskResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int resourceID;

    public CreateResUpTaskResponse()
    {
    }

    public CreateResUpTaskResponse(int retCode, int resourceID)
    {
        this.retCode = retCode;
        this.resourceID = resourceID;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or non-matching argument leaves _r null and ends at return false.
        CreateResUpTaskResponse _r = null;
        if(rhs instanceof CreateResUpTaskResponse)
        {
            _r = (CreateResUpTaskResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(resourceID != _r.resourceID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // Folding in the type name first mixes the struct's identity into the hash along with both
        // ints.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResUpTaskResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both fields are primitives, so the field-by-field copy from Object.clone gives a
            // fully independent clone.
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
        __os.writeInt(resourceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        resourceID = __is.readInt();
    }

    /**
     * Changing this value makes previously serialized instances fail to deserialize through
     * java.io.
     */
    public static final long serialVersionUID = 355736137L;
}
