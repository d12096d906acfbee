/*
 * Ice Holder wrapping one GetUserMessageResponse, for passing it back as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetUserMessageResponseHolder extends Holder<GetUserMessageResponse>
{
    public GetUserMessageResponseHolder()
    {
    }

    public GetUserMessageResponseHolder(GetUserMessageResponse value)
    {
        super(value);
    }
}
