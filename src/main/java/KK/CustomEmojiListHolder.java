package KK;

/**
 * Holds one CustomEmoji array in Ice.Holder's value field, for use as an out parameter.
 */
public final class CustomEmojiListHolder extends Ice.Holder<CustomEmoji[]>
{
    public CustomEmojiListHolder()
    {
    }

    public CustomEmojiListHolder(CustomEmoji[] value)
    {
        super(value);
    }
}
