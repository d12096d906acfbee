package KK;

/**
 * Ice.Holder box for one SaveCustomEmojiRequest; the argument constructor passes its value to
 * super.
 */
public final class SaveCustomEmojiRequestHolder extends Ice.Holder<SaveCustomEmojiRequest>
{
    public SaveCustomEmojiRequestHolder()
    {
    }

    public SaveCustomEmojiRequestHolder(SaveCustomEmojiRequest value)
    {
        super(value);
    }
}
