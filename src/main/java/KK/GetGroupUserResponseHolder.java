/*
 * Wraps a GetGroupUserResponse in the Ice Holder value field so that a call can return one as an
 * out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetGroupUserResponse.
 * 
 * @see GetGroupUserResponse
 */
public final class GetGroupUserResponseHolder extends Holder<GetGroupUserResponse>
{
    public GetGroupUserResponseHolder()
    {
    }

    public GetGroupUserResponseHolder(GetGroupUserResponse value)
    {
        super(value);
    }
}
