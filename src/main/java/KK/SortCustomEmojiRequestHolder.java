/*
 * Wraps a SortCustomEmojiRequest in an Ice holder so a call can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class SortCustomEmojiRequestHolder extends Holder<SortCustomEmojiRequest>
{
    public SortCustomEmojiRequestHolder()
    {
    }

    public SortCustomEmojiRequestHolder(SortCustomEmojiRequest value)
    {
        super(value);
    }
}
