/*
 * Wraps one DeviceAction in the Holder's value so an operation can return it as an out parameter.
 */
package KK;

import Ice.Holder;

final public class DeviceActionHolder extends Holder<DeviceAction>
{
    public
    DeviceActionHolder()
    {
    }

    public
    DeviceActionHolder(DeviceAction value)
    {
        super(value);
    }
}
