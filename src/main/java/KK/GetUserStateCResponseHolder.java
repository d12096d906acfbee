/*
 * Ice Holder wrapping one GetUserStateCResponse, for passing it back as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetUserStateCResponseHolder extends Holder<GetUserStateCResponse>
{
    public GetUserStateCResponseHolder()
    {
    }

    public GetUserStateCResponseHolder(GetUserStateCResponse value)
    {
        super(value);
    }
}
