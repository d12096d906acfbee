/*
 * Boxes one EmojiPackage in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EmojiPackageHolder extends Holder<EmojiPackage>
{
    public
    EmojiPackageHolder()
    {
    }

    public
    EmojiPackageHolder(EmojiPackage value)
    {
        super(value);
    }
}
