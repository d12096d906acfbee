/*
 * Wraps a SubEmojiPackageResponse in an Ice holder so a call can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class SubEmojiPackageResponseHolder extends Holder<SubEmojiPackageResponse>
{
    public SubEmojiPackageResponseHolder()
    {
    }

    public SubEmojiPackageResponseHolder(SubEmojiPackageResponse value)
    {
        super(value);
    }
}
