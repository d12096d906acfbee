/*
 * Boxes one EServerType in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EServerTypeHolder extends Holder<EServerType>
{
    public
    EServerTypeHolder()
    {
    }

    public
    EServerTypeHolder(EServerType value)
    {
        super(value);
    }
}
