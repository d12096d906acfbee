/*
 * Ice holder that passes an UnsubEmojiPackageResponse in or out through its value field.
 */
package KK;

public final class UnsubEmojiPackageResponseHolder extends Ice.Holder<UnsubEmojiPackageResponse>
{
    public UnsubEmojiPackageResponseHolder()
    {
    }

    public UnsubEmojiPackageResponseHolder(UnsubEmojiPackageResponse value)
    {
        super(value);
    }
}
