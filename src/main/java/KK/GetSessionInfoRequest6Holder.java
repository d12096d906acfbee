package KK;

import Ice.Holder;

/**
 * Holder that carries a GetSessionInfoRequest6 as an out parameter for Ice calls.
 */
public final class GetSessionInfoRequest6Holder extends Holder<GetSessionInfoRequest6>
{
    public
    GetSessionInfoRequest6Holder()
    {
    }

    public
    GetSessionInfoRequest6Holder(GetSessionInfoRequest6 value)
    {
        super(value);
    }
}
