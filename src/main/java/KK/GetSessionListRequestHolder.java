package KK;

import Ice.Holder;

/**
 * Holder that carries a GetSessionListRequest as an out parameter for Ice calls.
 */
public final class GetSessionListRequestHolder extends Holder<GetSessionListRequest>
{
    public
    GetSessionListRequestHolder()
    {
    }

    public
    GetSessionListRequestHolder(GetSessionListRequest value)
    {
        super(value);
    }
}
