/*
 * Wraps a SubEmojiPackageRequest in an Ice holder so a call can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class SubEmojiPackageRequestHolder extends Holder<SubEmojiPackageRequest>
{
    public SubEmojiPackageRequestHolder()
    {
    }

    public SubEmojiPackageRequestHolder(SubEmojiPackageRequest value)
    {
        super(value);
    }
}
