package KK;

import Ice.Holder;

/**
 * Wraps a QueryUserInfoResponse6 in an Ice Holder so it can be returned as an out value.
 */
public final class QueryUserInfoResponse6Holder extends Holder<QueryUserInfoResponse6>
{
    public QueryUserInfoResponse6Holder()
    {
    }

    public QueryUserInfoResponse6Holder(QueryUserInfoResponse6 value)
    {
        super(value);
    }
}
