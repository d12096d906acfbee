/*
 * Boxes one EUserSex in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EUserSexHolder extends Holder<EUserSex>
{
    public
    EUserSexHolder()
    {
    }

    public
    EUserSexHolder(EUserSex value)
    {
        super(value);
    }
}
