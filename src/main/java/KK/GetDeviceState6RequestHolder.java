/*
 * Wraps a GetDeviceState6Request in an Ice Holder so its value can be passed back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetDeviceState6Request}数据。
 **/
public final class GetDeviceState6RequestHolder extends Holder<GetDeviceState6Request>
{
    public
    GetDeviceState6RequestHolder()
    {
    }

    public
    GetDeviceState6RequestHolder(GetDeviceState6Request value)
    {
        super(value);
    }
}
