package KK;

import Ice.Holder;

/**
 * Holder that carries a GetSessionInfoRequest as an out parameter for Ice calls.
 */
public final class GetSessionInfoRequestHolder extends Holder<GetSessionInfoRequest>
{
    public
    GetSessionInfoRequestHolder()
    {
    }

    public
    GetSessionInfoRequestHolder(GetSessionInfoRequest value)
    {
        super(value);
    }
}
