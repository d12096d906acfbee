/*
 * Ice.Holder wrapper that lets an operation pass a RemoveCustomEmojiResponse back through an out
 * parameter.
 */
package KK;

public final class RemoveCustomEmojiResponseHolder extends Ice.Holder<RemoveCustomEmojiResponse>
{
    public
    RemoveCustomEmojiResponseHolder()
    {
    }

    public
    RemoveCustomEmojiResponseHolder(RemoveCustomEmojiResponse value)
    {
        super(value);
    }
}
