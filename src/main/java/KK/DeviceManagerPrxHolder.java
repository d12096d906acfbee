/*
 * Plain box whose public value field holds one DeviceManagerPrx, null unless set.
 */
package KK;

public final class DeviceManagerPrxHolder
{
    public DeviceManagerPrxHolder()
    {
    }

    public DeviceManagerPrxHolder(DeviceManagerPrx value)
    {
        this.value = value;
    }

    public DeviceManagerPrx value;
}
