/*
 * Boxes one EProtocolType in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EProtocolTypeHolder extends Holder<EProtocolType>
{
    public
    EProtocolTypeHolder()
    {
    }

    public
    EProtocolTypeHolder(EProtocolType value)
    {
        super(value);
    }
}
