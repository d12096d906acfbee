package KK;

import Ice.Holder;

/**
 * Holder that carries a GetSessionInfoResponse6 as an out parameter for Ice calls.
 */
public final class GetSessionInfoResponse6Holder extends Holder<GetSessionInfoResponse6>
{
    public
    GetSessionInfoResponse6Holder()
    {
    }

    public
    GetSessionInfoResponse6Holder(GetSessionInfoResponse6 value)
    {
        super(value);
    }
}
