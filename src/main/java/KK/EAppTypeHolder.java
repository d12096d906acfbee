package KK;

import Ice.Holder;

/**
 * Ice Holder that wraps one EAppType for passing back through an argument.
 */
public final class EAppTypeHolder extends Holder<EAppType>
{
    public EAppTypeHolder()
    {
    }

    public EAppTypeHolder(EAppType value)
    {
        super(value);
    }
}
