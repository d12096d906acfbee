/*
 * Returns a code plus an array of ServiceInfo records. __write sends retCode and then the array
 * via ServiceInfoListHelper, and __read mirrors that order. equals treats two responses as equal
 * when the codes match and the arrays hold equal elements in the same positions. clone shares the
 * same serviceList array.
 */
package KK;

public class GetServiceDetailResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public ServiceInfo[] serviceList;

    public GetServiceDetailResponse()
    {
    }

    public GetServiceDetailResponse(int retCode, ServiceInfo[] serviceList)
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
        GetServiceDetailResponse _r = null;
        if(rhs instanceof GetServiceDetailResponse)
        {
            _r = (GetServiceDetailResponse)rhs;
        }
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Element comparison calls each ServiceInfo's own equals, so equality here depends on
            // how that type defines it.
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceDetailResponse");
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
        retCode = __is.readInt();
        // The list helper reads the whole sequence straight after retCode, so __read must match
        // exactly what __write put on the stream.
        serviceList = ServiceInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 1799458435L;
}
