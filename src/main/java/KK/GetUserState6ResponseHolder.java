/*
 * Ice Holder wrapping one GetUserState6Response, for passing it back as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetUserState6ResponseHolder extends Holder<GetUserState6Response>
{
    public GetUserState6ResponseHolder()
    {
    }

    public GetUserState6ResponseHolder(GetUserState6Response value)
    {
        super(value);
    }
}
