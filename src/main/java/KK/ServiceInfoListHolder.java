/*
 * Wraps a ServiceInfo array so it can be passed as an Ice out-parameter.
 */
package KK;

import Ice.Holder;

public final class ServiceInfoListHolder extends Holder<ServiceInfo[]>
{
    public ServiceInfoListHolder()
    {
    }

    public ServiceInfoListHolder(ServiceInfo[] value)
    {
        super(value);
    }
}
