/*
 * Ice.Holder box for one QueryAppPackageRequest, so a call can fill it as an out parameter.
 */
package KK;

public final class QueryAppPackageRequestHolder extends Ice.Holder<QueryAppPackageRequest>
{
    public
    QueryAppPackageRequestHolder()
    {
    }

    public
    QueryAppPackageRequestHolder(QueryAppPackageRequest value)
    {
        super(value);
    }
}
