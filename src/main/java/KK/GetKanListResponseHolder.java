/*
 * Wraps a GetKanListResponse in an Ice Holder so that it can be returned through an out parameter.
 */
package KK;

public final class GetKanListResponseHolder extends Ice.Holder<GetKanListResponse>
{
    public
    GetKanListResponseHolder()
    {
    }

    public
    GetKanListResponseHolder(GetKanListResponse value)
    {
        super(value);
    }
}
