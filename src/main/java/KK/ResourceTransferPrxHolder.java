/*
 * Out-parameter box for a ResourceTransferPrx proxy, exposed through the public value field.
 */
package KK;

public final class ResourceTransferPrxHolder
{
    public
    ResourceTransferPrxHolder()
    {
    }

    public
    ResourceTransferPrxHolder(ResourceTransferPrx value)
    {
        this.value = value;
    }

    public ResourceTransferPrx value;
}
