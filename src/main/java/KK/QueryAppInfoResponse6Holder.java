/*
 * Ice Holder wrapping a QueryAppInfoResponse6 so that operations can return it by out-parameter.
 */
package KK;

import Ice.Holder;

public final class QueryAppInfoResponse6Holder extends Holder<QueryAppInfoResponse6>
{
    public
    QueryAppInfoResponse6Holder()
    {
    }

    public
    QueryAppInfoResponse6Holder(QueryAppInfoResponse6 value)
    {
        super(value);
    }
}
