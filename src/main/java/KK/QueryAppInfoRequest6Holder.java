/*
 * Ice Holder carrying one QueryAppInfoRequest6, for use as an out-parameter of Ice calls.
 */
package KK;

import Ice.Holder;

public final class QueryAppInfoRequest6Holder extends Holder<QueryAppInfoRequest6>
{
    public
    QueryAppInfoRequest6Holder()
    {
    }

    public
    QueryAppInfoRequest6Holder(QueryAppInfoRequest6 value)
    {
        super(value);
    }
}
