/*
 * Mutable box that carries a DeviceSessionPrx by reference, for example as an out-parameter.
 */
package KK;

public final class DeviceSessionPrxHolder
{
    public
    DeviceSessionPrxHolder()
    {
    }

    public
    DeviceSessionPrxHolder(DeviceSessionPrx value)
    {
	this.value = value;
    }

    public DeviceSessionPrx value;
}
