/*
 * Wraps one ServiceMenu so a call can return it as an Ice out-parameter.
 */
package KK;

import Ice.Holder;

public final class ServiceMenuHolder extends Holder<ServiceMenu>
{
    public ServiceMenuHolder()
    {
    }

    public ServiceMenuHolder(ServiceMenu value)
    {
        super(value);
    }
}
