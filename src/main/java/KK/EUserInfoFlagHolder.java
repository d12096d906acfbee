/*
 * Boxes one EUserInfoFlag in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EUserInfoFlagHolder extends Holder<EUserInfoFlag>
{
    public
    EUserInfoFlagHolder()
    {
    }

    public
    EUserInfoFlagHolder(EUserInfoFlag value)
    {
        super(value);
    }
}
