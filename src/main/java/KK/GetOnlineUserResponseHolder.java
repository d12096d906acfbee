/*
 * Ice.Holder box that carries a GetOnlineUserResponse back through an out-parameter.
 */
package KK;

public final class GetOnlineUserResponseHolder extends Ice.Holder<GetOnlineUserResponse>
{
    public GetOnlineUserResponseHolder()
    {
    }

    public GetOnlineUserResponseHolder(GetOnlineUserResponse value)
    {
        super(value);
    }
}
