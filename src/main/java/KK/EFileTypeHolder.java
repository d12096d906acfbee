/*
 * Ice holder carrying one EFileType, either unset or given at construction.
 */
package KK;

public final class EFileTypeHolder extends Ice.Holder<EFileType>
{
    public EFileTypeHolder()
    {
    }

    public EFileTypeHolder(EFileType value)
    {
        super(value);
    }
}
