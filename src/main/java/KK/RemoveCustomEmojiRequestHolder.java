/*
 * Ice.Holder wrapper that lets an operation pass a RemoveCustomEmojiRequest back through an out
 * parameter.
 */
package KK;

public final class RemoveCustomEmojiRequestHolder extends Ice.Holder<RemoveCustomEmojiRequest>
{
    public
    RemoveCustomEmojiRequestHolder()
    {
    }

    public
    RemoveCustomEmojiRequestHolder(RemoveCustomEmojiRequest value)
    {
        super(value);
    }
}
