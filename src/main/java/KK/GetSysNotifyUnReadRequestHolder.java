/*
 * Ice.Holder wrapper so a GetSysNotifyUnReadRequest can be passed back as an out parameter.
 */
package KK;

public final class GetSysNotifyUnReadRequestHolder extends Ice.Holder<GetSysNotifyUnReadRequest>
{
    public GetSysNotifyUnReadRequestHolder()
    {
    }

    public GetSysNotifyUnReadRequestHolder(GetSysNotifyUnReadRequest value)
    {
        super(value);
    }
}
