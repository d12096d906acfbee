/*
 * Wraps one FingerprintSignResponse in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class FingerprintSignResponseHolder extends Ice.Holder<FingerprintSignResponse>
{
    public FingerprintSignResponseHolder()
    {
    }

    public FingerprintSignResponseHolder(FingerprintSignResponse value)
    {
        super(value);
    }
}
