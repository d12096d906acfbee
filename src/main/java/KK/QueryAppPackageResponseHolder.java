/*
 * Holds one QueryAppPackageResponse in an Ice.Holder, letting a call return it as an out
 * parameter.
 */
package KK;

public final class QueryAppPackageResponseHolder extends Ice.Holder<QueryAppPackageResponse>
{
    public
    QueryAppPackageResponseHolder()
    {
    }

    public
    QueryAppPackageResponseHolder(QueryAppPackageResponse value)
    {
        super(value);
    }
}
