/*
 * Wraps one GetGroupMessagePageRequest so an Ice call can return it as an out-parameter.
 */
package KK;

public final class GetGroupMessagePageRequestHolder extends Ice.Holder<GetGroupMessagePageRequest>
{
    public GetGroupMessagePageRequestHolder()
    {
    }

    public GetGroupMessagePageRequestHolder(GetGroupMessagePageRequest value)
    {
        super(value);
    }
}
