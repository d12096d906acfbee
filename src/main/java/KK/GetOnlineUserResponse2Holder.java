/*
 * Ice.Holder box that carries a GetOnlineUserResponse2 back through an out-parameter.
 */
package KK;

public final class GetOnlineUserResponse2Holder extends Ice.Holder<GetOnlineUserResponse2>
{
    public GetOnlineUserResponse2Holder()
    {
    }

    public GetOnlineUserResponse2Holder(GetOnlineUserResponse2 value)
    {
        super(value);
    }
}
