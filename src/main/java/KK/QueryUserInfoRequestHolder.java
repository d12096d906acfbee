package KK;

import Ice.Holder;

/**
 * Wraps a QueryUserInfoRequest in an Ice Holder for use as an out value.
 */
public final class QueryUserInfoRequestHolder extends Holder<QueryUserInfoRequest>
{
    public QueryUserInfoRequestHolder()
    {
    }

    public QueryUserInfoRequestHolder(QueryUserInfoRequest value)
    {
        super(value);
    }
}
