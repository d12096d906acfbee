/*
 * Boxes one ETokenType in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class ETokenTypeHolder extends Holder<ETokenType>
{
    public
    ETokenTypeHolder()
    {
    }

    public
    ETokenTypeHolder(ETokenType value)
    {
        super(value);
    }
}
