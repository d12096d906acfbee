/*
 * Holder so Ice can return a GetLastUnconfirmedKanForShowRequest through an out parameter.
 */
package KK;

public final class GetLastUnconfirmedKanForShowRequestHolder extends Ice.Holder<GetLastUnconfirmedKanForShowRequest>
{
    public GetLastUnconfirmedKanForShowRequestHolder()
    {
    }

    public GetLastUnconfirmedKanForShowRequestHolder(GetLastUnconfirmedKanForShowRequest value)
    {
        super(value);
    }
}
