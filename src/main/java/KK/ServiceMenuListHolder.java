/*
 * Wraps a ServiceMenu array so it can be passed as an Ice out-parameter.
 */
package KK;

import Ice.Holder;

public final class ServiceMenuListHolder extends Holder<ServiceMenu[]>
{
    public ServiceMenuListHolder()
    {
    }

    public ServiceMenuListHolder(ServiceMenu[] value)
    {
        super(value);
    }
}
