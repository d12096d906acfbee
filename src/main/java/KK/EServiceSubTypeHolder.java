/*
 * Boxes one EServiceSubType in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EServiceSubTypeHolder extends Holder<EServiceSubType>
{
    public
    EServiceSubTypeHolder()
    {
    }

    public
    EServiceSubTypeHolder(EServiceSubType value)
    {
        super(value);
    }
}
