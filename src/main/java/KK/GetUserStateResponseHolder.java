/*
 * Ice Holder wrapping one GetUserStateResponse for out-parameter use.
 */
package KK;

import Ice.Holder;

public final class GetUserStateResponseHolder extends Holder<GetUserStateResponse>
{
    public GetUserStateResponseHolder()
    {
    }

    public GetUserStateResponseHolder(GetUserStateResponse value)
    {
        super(value);
    }
}
