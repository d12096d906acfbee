/*
 * Gives a GetKanListRequest an Ice Holder so that it can be used as an out parameter.
 */
package KK;

public final class GetKanListRequestHolder extends Ice.Holder<GetKanListRequest>
{
    public
    GetKanListRequestHolder()
    {
    }

    public
    GetKanListRequestHolder(GetKanListRequest value)
    {
        super(value);
    }
}
