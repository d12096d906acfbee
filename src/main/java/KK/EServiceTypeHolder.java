/*
 * Boxes one EServiceType in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EServiceTypeHolder extends Holder<EServiceType>
{
    public
    EServiceTypeHolder()
    {
    }

    public
    EServiceTypeHolder(EServiceType value)
    {
        super(value);
    }
}
