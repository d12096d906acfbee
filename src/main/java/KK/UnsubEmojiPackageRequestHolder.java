/*
 * Ice holder that passes an UnsubEmojiPackageRequest in or out through its value field.
 */
package KK;

public final class UnsubEmojiPackageRequestHolder extends Ice.Holder<UnsubEmojiPackageRequest>
{
    public UnsubEmojiPackageRequestHolder()
    {
    }

    public UnsubEmojiPackageRequestHolder(UnsubEmojiPackageRequest value)
    {
        super(value);
    }
}
