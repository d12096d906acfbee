/*
 * Ice.Holder wrapper that passes one QueryBuddyRequest back as an out parameter.
 */
package KK;

public final class QueryBuddyRequestHolder extends Ice.Holder<QueryBuddyRequest>
{
    public
    QueryBuddyRequestHolder()
    {
    }

    public
    QueryBuddyRequestHolder(QueryBuddyRequest value)
    {
        super(value);
    }
}
