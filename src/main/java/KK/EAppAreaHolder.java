/*
 * Ice Holder that wraps one EAppArea for passing back through an argument.
 */
package KK;

import Ice.Holder;

public final class EAppAreaHolder extends Holder<EAppArea>
{
    public EAppAreaHolder()
    {
    }

    public EAppAreaHolder(EAppArea value)
    {
        super(value);
    }
}
