/*
 * Wraps a GetGroupMessageRequest in the Ice Holder value field so that a call can hand one back as
 * an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetGroupMessageRequest.
 * 
 * @see GetGroupMessageRequest
 */
public final class GetGroupMessageRequestHolder extends Holder<GetGroupMessageRequest>
{
    public GetGroupMessageRequestHolder()
    {
    }

    public GetGroupMessageRequestHolder(GetGroupMessageRequest value)
    {
        super(value);
    }
}
