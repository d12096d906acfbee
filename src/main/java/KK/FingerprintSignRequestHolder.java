/*
 * Wraps one FingerprintSignRequest in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class FingerprintSignRequestHolder extends Ice.Holder<FingerprintSignRequest>
{
    public FingerprintSignRequestHolder()
    {
    }

    public FingerprintSignRequestHolder(FingerprintSignRequest value)
    {
        super(value);
    }
}
