/*
 * Carries the sub-service reply: a return code and an array of ServiceInfo entries. The code is
 * written and read before the list, and equals, hashCode and clone cover both fields.
 */
package KK;

/**
 * 获取二级域名的响应包
 **/
public class GetSubServiceResponse implements Cloneable, java.io.Serializable
{
    public GetSubServiceResponse()
    {
    }

    public GetSubServiceResponse(int retCode, ServiceInfo[] serviceList)
    {
        this.retCode = retCode;
        this.serviceList = serviceList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSubServiceResponse _r = null;
        if (rhs instanceof GetSubServiceResponse)
        {
            _r = (GetSubServiceResponse)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // Service lists are equal when both are null, or when both hold equal ServiceInfo
            // entries in the same order.
            if (!java.util.Arrays.equals(this.serviceList, _r.serviceList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSubServiceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so serviceList and its ServiceInfo objects are shared with the
            // original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    /**
     * ServiceInfoListHelper encodes the list after the return code, and __read reads them back in
     * the same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        ServiceInfoListHelper.write(__os, serviceList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        serviceList = ServiceInfoListHelper.read(__is);
    }

    /** 返回码 **/
    public int retCode;

    /** 服务列表 **/
    public ServiceInfo[] serviceList;

    public static final long serialVersionUID = -172391178L;
}
