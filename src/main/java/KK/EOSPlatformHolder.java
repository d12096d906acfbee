/*
 * Ice holder carrying one EOSPlatform, either unset or given at construction.
 */
package KK;

public final class EOSPlatformHolder extends Ice.Holder<EOSPlatform>
{
    public EOSPlatformHolder()
    {
    }

    public EOSPlatformHolder(EOSPlatform value)
    {
        super(value);
    }
}
