/*
 * Out-parameter holder for a VersionManagerPrx; callers read and write the public value field
 * directly.
 */
package KK;

public final class VersionManagerPrxHolder
{
    public VersionManagerPrxHolder()
    {
    }

    public VersionManagerPrxHolder(VersionManagerPrx value)
    {
        this.value = value;
    }

    public VersionManagerPrx value;
}
