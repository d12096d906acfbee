/*
 * Ice Holder for one QueryAppInfoRequest, passed where an out-parameter is needed.
 */
package KK;

import Ice.Holder;

public final class QueryAppInfoRequestHolder extends Holder<QueryAppInfoRequest>
{
    public
    QueryAppInfoRequestHolder()
    {
    }

    public
    QueryAppInfoRequestHolder(QueryAppInfoRequest value)
    {
        super(value);
    }
}
