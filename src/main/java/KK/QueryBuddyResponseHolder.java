/*
 * Wraps one QueryBuddyResponse in an Ice.Holder so a call can return it as an out parameter.
 */
package KK;

public final class QueryBuddyResponseHolder extends Ice.Holder<QueryBuddyResponse>
{
    public
    QueryBuddyResponseHolder()
    {
    }

    public
    QueryBuddyResponseHolder(QueryBuddyResponse value)
    {
        super(value);
    }
}
