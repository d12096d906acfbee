/*
 * Holder so Ice can pass a GetLastUnconfirmedKanForShowResponse back as an out parameter.
 */
package KK;

public final class GetLastUnconfirmedKanForShowResponseHolder extends Ice.Holder<GetLastUnconfirmedKanForShowResponse>
{
    public GetLastUnconfirmedKanForShowResponseHolder()
    {
    }

    public GetLastUnconfirmedKanForShowResponseHolder(GetLastUnconfirmedKanForShowResponse value)
    {
        super(value);
    }
}
