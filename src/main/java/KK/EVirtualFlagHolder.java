/*
 * Boxes one EVirtualFlag in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EVirtualFlagHolder extends Holder<EVirtualFlag>
{
    public
    EVirtualFlagHolder()
    {
    }

    public
    EVirtualFlagHolder(EVirtualFlag value)
    {
        super(value);
    }
}
