/*
 * Ice holder carrying one EContentType, either unset or given at construction.
 */
package KK;

public final class EContentTypeHolder extends Ice.Holder<EContentType>
{
    public EContentTypeHolder()
    {
    }

    public EContentTypeHolder(EContentType value)
    {
        super(value);
    }
}
