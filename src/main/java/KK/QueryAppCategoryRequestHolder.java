/*
 * Ice Holder for a QueryAppCategoryRequest, letting an operation return the request through an
 * out-parameter.
 */
package KK;

import Ice.Holder;

public final class QueryAppCategoryRequestHolder
        extends Holder<QueryAppCategoryRequest>
{
    public
    QueryAppCategoryRequestHolder()
    {
    }

    public
    QueryAppCategoryRequestHolder(QueryAppCategoryRequest value)
    {
        super(value);
    }
}
