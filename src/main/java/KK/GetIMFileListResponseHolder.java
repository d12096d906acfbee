/*
 * Gives a GetIMFileListResponse a mutable Ice Holder so that it can be passed back as an out
 * parameter.
 */
package KK;

public final class GetIMFileListResponseHolder extends Ice.Holder<GetIMFileListResponse>
{
    public
    GetIMFileListResponseHolder()
    {
    }

    public
    GetIMFileListResponseHolder(GetIMFileListResponse value)
    {
        super(value);
    }
}
