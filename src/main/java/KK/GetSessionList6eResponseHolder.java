package KK;

import Ice.Holder;

/**
 * Wraps a GetSessionList6eResponse in an Ice holder so an operation can return it through an out
 * parameter.
 */
public final class GetSessionList6eResponseHolder extends Holder<GetSessionList6eResponse>
{
    public
    GetSessionList6eResponseHolder()
    {
    }

    public
    GetSessionList6eResponseHolder(GetSessionList6eResponse value)
    {
        super(value);
    }
}
