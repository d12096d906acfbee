/*
 * Wraps one GetGroupInfoRequest so an Ice call can return it as an out-parameter.
 */
package KK;

public final class GetGroupInfoRequestHolder extends Ice.Holder<GetGroupInfoRequest>
{
    public GetGroupInfoRequestHolder()
    {
    }

    public GetGroupInfoRequestHolder(GetGroupInfoRequest value)
    {
        super(value);
    }
}
