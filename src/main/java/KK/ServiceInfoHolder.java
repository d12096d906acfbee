/*
 * Wraps one ServiceInfo so it can travel as an Ice out-parameter.
 */
package KK;

import Ice.Holder;

public final class ServiceInfoHolder extends Holder<ServiceInfo>
{
    public ServiceInfoHolder()
    {
    }

    public ServiceInfoHolder(ServiceInfo value)
    {
        super(value);
    }
}
