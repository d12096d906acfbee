/*
 * Holds the reply to a service sync: a return code and a list of service entries, carried over an
 * Ice stream. __write emits retCode and then the list through ServiceInfoListHelper, and __read
 * reads them back in that order into an existing object. equals and hashCode cover both fields,
 * and clone copies shallowly.
 */
package KK;

public class SyncServiceResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * Arrays.equals compares lengths and then each pair of entries with their own equals, so the
     * entry type decides when two lists match. A clone shares this array.
     */
    public ServiceInfo[] serviceList;

    public SyncServiceResponse()
    {
    }

    public SyncServiceResponse(int retCode, ServiceInfo[] serviceList)
    {
        this.retCode = retCode;
        this.serviceList = serviceList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SyncServiceResponse _r = null;
        if(rhs instanceof SyncServiceResponse)
        {
            _r = (SyncServiceResponse)rhs;
        }

        if(_r != null)
        {
            // A differing return code ends the check before the list is compared.
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(serviceList, _r.serviceList))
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
        // Fixed seed, type id, then retCode and the list, the same fields that equals uses.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SyncServiceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceList);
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
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        ServiceInfoListHelper.write(__os, serviceList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Follows the write order; the list helper consumes everything after the int.
        retCode = __is.readInt();
        serviceList = ServiceInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -757762429L;
}
