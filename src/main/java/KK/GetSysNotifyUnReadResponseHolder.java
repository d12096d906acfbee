/*
 * Ice.Holder wrapper so a GetSysNotifyUnReadResponse can be handed back through an out parameter.
 */
package KK;

public final class GetSysNotifyUnReadResponseHolder extends Ice.Holder<GetSysNotifyUnReadResponse>
{
    public GetSysNotifyUnReadResponseHolder()
    {
    }

    public GetSysNotifyUnReadResponseHolder(GetSysNotifyUnReadResponse value)
    {
        super(value);
    }
}
