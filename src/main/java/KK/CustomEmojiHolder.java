package KK;

/**
 * Holds one CustomEmoji in Ice.Holder's value field, for use as an out parameter.
 */
public final class CustomEmojiHolder extends Ice.Holder<CustomEmoji>
{
    public CustomEmojiHolder()
    {
    }

    public CustomEmojiHolder(CustomEmoji value)
    {
        super(value);
    }
}
