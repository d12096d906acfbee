package KK;

import Ice.Holder;

/**
 * Holder that carries a GetSessionInfoResponse as an out parameter for Ice calls.
 */
public final class GetSessionInfoResponseHolder extends Holder<GetSessionInfoResponse>
{
    public
    GetSessionInfoResponseHolder()
    {
    }

    public
    GetSessionInfoResponseHolder(GetSessionInfoResponse value)
    {
        super(value);
    }
}
