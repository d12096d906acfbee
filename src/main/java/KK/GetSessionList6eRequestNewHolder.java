package KK;

import Ice.Holder;

/**
 * Holder that carries a GetSessionList6eRequestNew as an out parameter for Ice calls.
 */
public final class GetSessionList6eRequestNewHolder extends Holder<GetSessionList6eRequestNew>
{
    public
    GetSessionList6eRequestNewHolder()
    {
    }

    public
    GetSessionList6eRequestNewHolder(GetSessionList6eRequestNew value)
    {
        super(value);
    }
}
