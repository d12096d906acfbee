package KK;

import Ice.Holder;

/**
 * Wraps a GetSessionListRequestNew in an Ice holder so it can be passed back through an out
 * parameter.
 */
public final class GetSessionListRequestNewHolder extends Holder<GetSessionListRequestNew>
{
    public
    GetSessionListRequestNewHolder()
    {
    }

    public
    GetSessionListRequestNewHolder(GetSessionListRequestNew value)
    {
        super(value);
    }
}
