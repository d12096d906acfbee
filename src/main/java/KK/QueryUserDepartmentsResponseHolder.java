/*
 * Wraps a QueryUserDepartmentsResponse in an Ice Holder so that an operation can hand one back as
 * an out value.
 */
package KK;

import Ice.Holder;

public final class QueryUserDepartmentsResponseHolder extends Holder<QueryUserDepartmentsResponse>
{
    public QueryUserDepartmentsResponseHolder()
    {
    }

    public QueryUserDepartmentsResponseHolder(QueryUserDepartmentsResponse value)
    {
        super(value);
    }
}
