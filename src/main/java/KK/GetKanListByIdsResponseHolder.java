/*
 * Wraps one GetKanListByIdsResponse in an Ice Holder so that an operation can return it through an
 * out parameter.
 */
package KK;

public final class GetKanListByIdsResponseHolder extends Ice.Holder<GetKanListByIdsResponse>
{
    public
    GetKanListByIdsResponseHolder()
    {
    }

    public
    GetKanListByIdsResponseHolder(GetKanListByIdsResponse value)
    {
        super(value);
    }
}
