/*
 * Ice Holder wrapping one GetUserGroup6Response, for passing it back as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetUserGroup6ResponseHolder extends Holder<GetUserGroup6Response>
{
    public GetUserGroup6ResponseHolder()
    {
    }

    public GetUserGroup6ResponseHolder(GetUserGroup6Response value)
    {
        super(value);
    }
}
