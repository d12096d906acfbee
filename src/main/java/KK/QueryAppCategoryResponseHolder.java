/*
 * Wraps a QueryAppCategoryResponse in an Ice Holder; the no-argument constructor leaves the value
 * field unset.
 */
package KK;

import Ice.Holder;

public final class QueryAppCategoryResponseHolder
        extends Holder<QueryAppCategoryResponse>
{
    public
    QueryAppCategoryResponseHolder()
    {
    }

    public
    QueryAppCategoryResponseHolder(QueryAppCategoryResponse value)
    {
        super(value);
    }
}
