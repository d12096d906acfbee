/*
 * Boxes one ERole in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class ERoleHolder extends Holder<ERole>
{
    public
    ERoleHolder()
    {
    }

    public
    ERoleHolder(ERole value)
    {
        super(value);
    }
}
