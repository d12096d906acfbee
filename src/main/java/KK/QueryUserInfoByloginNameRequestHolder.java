package KK;

import Ice.Holder;

/**
 * Wraps a QueryUserInfoByloginNameRequest in an Ice Holder so that one can be passed as an out
 * value.
 */
public final class QueryUserInfoByloginNameRequestHolder extends Holder<QueryUserInfoByloginNameRequest>
{
    public QueryUserInfoByloginNameRequestHolder()
    {
    }

    public QueryUserInfoByloginNameRequestHolder(QueryUserInfoByloginNameRequest value)
    {
        super(value);
    }
}
