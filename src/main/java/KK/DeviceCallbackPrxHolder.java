/*
 * Plain box whose public value field holds one DeviceCallbackPrx, null unless set.
 */
package KK;

public final class DeviceCallbackPrxHolder
{
    public DeviceCallbackPrxHolder()
    {
    }

    public DeviceCallbackPrxHolder(DeviceCallbackPrx value)
    {
        this.value = value;
    }

    public DeviceCallbackPrx value;
}
