/*
 * Wraps one GetIMFileListRequest in an Ice Holder so that an operation can return it through an
 * out parameter.
 */
package KK;

public final class GetIMFileListRequestHolder extends Ice.Holder<GetIMFileListRequest>
{
    public
    GetIMFileListRequestHolder()
    {
    }

    public
    GetIMFileListRequestHolder(GetIMFileListRequest value)
    {
        super(value);
    }
}
