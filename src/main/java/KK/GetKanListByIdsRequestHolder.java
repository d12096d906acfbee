/*
 * Gives a GetKanListByIdsRequest an Ice Holder so that it can travel back as an out parameter.
 */
package KK;

public final class GetKanListByIdsRequestHolder extends Ice.Holder<GetKanListByIdsRequest>
{
    public
    GetKanListByIdsRequestHolder()
    {
    }

    public
    GetKanListByIdsRequestHolder(GetKanListByIdsRequest value)
    {
        super(value);
    }
}
