/*
 * Ice.Holder wrapper so a GetSysNotifyRequest can be used as an out parameter.
 */
package KK;

public final class GetSysNotifyRequestHolder extends Ice.Holder<GetSysNotifyRequest>
{
    public GetSysNotifyRequestHolder()
    {
    }

    public GetSysNotifyRequestHolder(GetSysNotifyRequest value)
    {
        super(value);
    }
}
