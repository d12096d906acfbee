/*
 * Ice.Holder box for a GetOnlineUserRequest, used to pass one through an out-parameter.
 */
package KK;

public final class GetOnlineUserRequestHolder extends Ice.Holder<GetOnlineUserRequest>
{
    public GetOnlineUserRequestHolder()
    {
    }

    public GetOnlineUserRequestHolder(GetOnlineUserRequest value)
    {
        super(value);
    }
}
