/*
 * Wraps a GetGroupUserRequest in the Ice Holder value field for use as an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetGroupUserRequest.
 * 
 * @see GetGroupUserRequest
 */
public final class GetGroupUserRequestHolder extends Holder<GetGroupUserRequest>
{
    public GetGroupUserRequestHolder()
    {
    }

    public GetGroupUserRequestHolder(GetGroupUserRequest value)
    {
        super(value);
    }
}
