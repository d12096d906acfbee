/*
 * Holder that lets an operation return a ResourceTransferResult through an out parameter.
 */
package KK;

public final class ResourceTransferResultHolder extends Ice.Holder<ResourceTransferResult>
{
    public
    ResourceTransferResultHolder()
    {
    }

    public
    ResourceTransferResultHolder(ResourceTransferResult value)
    {
        super(value);
    }
}
