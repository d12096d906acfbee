/*
 * Mutable Ice.Holder box around one QueryAppInfoResponse6e, used to hand it back as an out
 * parameter.
 */
package KK;

public final class QueryAppInfoResponse6eHolder extends Ice.Holder<QueryAppInfoResponse6e>
{
    public
    QueryAppInfoResponse6eHolder()
    {
    }

    public
    QueryAppInfoResponse6eHolder(QueryAppInfoResponse6e value)
    {
        super(value);
    }
}
