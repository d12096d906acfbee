/*
 * Wraps one QueryAppInfoResponse in an Ice.Holder so an Ice call can return it as an out
 * parameter.
 */
package KK;

public final class QueryAppInfoResponseHolder extends Ice.Holder<QueryAppInfoResponse>
{
    public
    QueryAppInfoResponseHolder()
    {
    }

    public
    QueryAppInfoResponseHolder(QueryAppInfoResponse value)
    {
        super(value);
    }
}
