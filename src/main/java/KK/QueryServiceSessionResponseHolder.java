/*
 * Wraps one QueryServiceSessionResponse in an Ice.Holder so an Ice call can return it as an out
 * parameter.
 */
package KK;

public final class QueryServiceSessionResponseHolder extends Ice.Holder<QueryServiceSessionResponse>
{
    public
    QueryServiceSessionResponseHolder()
    {
    }

    public
    QueryServiceSessionResponseHolder(QueryServiceSessionResponse value)
    {
        super(value);
    }
}
