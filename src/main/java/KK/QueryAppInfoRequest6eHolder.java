/*
 * Out-parameter box for a QueryAppInfoRequest6e, built on Ice's generic Holder class.
 */
package KK;

import Ice.Holder;

public final class QueryAppInfoRequest6eHolder extends Holder<QueryAppInfoRequest6e>
{
    public
    QueryAppInfoRequest6eHolder()
    {
    }

    public
    QueryAppInfoRequest6eHolder(QueryAppInfoRequest6e value)
    {
        super(value);
    }
}
