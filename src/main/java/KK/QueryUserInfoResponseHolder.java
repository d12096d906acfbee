package KK;

import Ice.Holder;

/**
 * Wraps a QueryUserInfoResponse in an Ice Holder so it can be returned as an out value.
 */
public final class QueryUserInfoResponseHolder extends Holder<QueryUserInfoResponse>
{
    public QueryUserInfoResponseHolder()
    {
    }

    public QueryUserInfoResponseHolder(QueryUserInfoResponse value)
    {
        super(value);
    }
}
