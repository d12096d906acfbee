/*
 * Ice.Holder wrapper so a GetSysNotifyResponse can be handed back through an out parameter.
 */
package KK;

public final class GetSysNotifyResponseHolder extends Ice.Holder<GetSysNotifyResponse>
{
    public GetSysNotifyResponseHolder()
    {
    }

    public GetSysNotifyResponseHolder(GetSysNotifyResponse value)
    {
        super(value);
    }
}
