/*
 * Boxes an EmojiPackage array in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EmojiPackageListHolder extends Holder<EmojiPackage[]>
{
    public
    EmojiPackageListHolder()
    {
    }

    public
    EmojiPackageListHolder(EmojiPackage[] value)
    {
        super(value);
    }
}
