/*
 * Wraps a GetGroupMessageResponse in the Ice Holder value field so that a call can return one as
 * an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetGroupMessageResponse.
 * 
 * @see GetGroupMessageResponse
 */
public final class GetGroupMessageResponseHolder extends Holder<GetGroupMessageResponse>
{
    public GetGroupMessageResponseHolder()
    {
    }

    public GetGroupMessageResponseHolder(GetGroupMessageResponse value)
    {
        super(value);
    }
}
