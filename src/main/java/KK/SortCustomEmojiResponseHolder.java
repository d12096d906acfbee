/*
 * Wraps a SortCustomEmojiResponse in an Ice holder so a call can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class SortCustomEmojiResponseHolder extends Holder<SortCustomEmojiResponse>
{
    public SortCustomEmojiResponseHolder()
    {
    }

    public SortCustomEmojiResponseHolder(SortCustomEmojiResponse value)
    {
        super(value);
    }
}
