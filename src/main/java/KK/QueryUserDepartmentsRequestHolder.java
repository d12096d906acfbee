/*
 * Ice.Holder box for one QueryUserDepartmentsRequest, letting a call pass it back as an out
 * parameter.
 */
package KK;

public final class QueryUserDepartmentsRequestHolder extends Ice.Holder<QueryUserDepartmentsRequest>
{
    public
    QueryUserDepartmentsRequestHolder()
    {
    }

    public
    QueryUserDepartmentsRequestHolder(QueryUserDepartmentsRequest value)
    {
        super(value);
    }
}
