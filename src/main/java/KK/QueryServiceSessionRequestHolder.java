/*
 * Mutable Ice.Holder around one QueryServiceSessionRequest, used to hand it back as an out
 * parameter.
 */
package KK;

public final class QueryServiceSessionRequestHolder extends Ice.Holder<QueryServiceSessionRequest>
{
    public
    QueryServiceSessionRequestHolder()
    {
    }

    public
    QueryServiceSessionRequestHolder(QueryServiceSessionRequest value)
    {
        super(value);
    }
}
