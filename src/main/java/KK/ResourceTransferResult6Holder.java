/*
 * Holder that lets an operation return a ResourceTransferResult6 through an out parameter.
 */
package KK;

public final class ResourceTransferResult6Holder extends Ice.Holder<ResourceTransferResult6>
{
    public
    ResourceTransferResult6Holder()
    {
    }

    public
    ResourceTransferResult6Holder(ResourceTransferResult6 value)
    {
        super(value);
    }
}
