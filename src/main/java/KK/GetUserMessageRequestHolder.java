/*
 * Ice Holder wrapping one GetUserMessageRequest, for passing it back as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetUserMessageRequestHolder extends Holder<GetUserMessageRequest>
{
    public GetUserMessageRequestHolder()
    {
    }

    public GetUserMessageRequestHolder(GetUserMessageRequest value)
    {
        super(value);
    }
}
