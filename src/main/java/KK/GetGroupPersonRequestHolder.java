/*
 * Wraps a GetGroupPersonRequest in the Ice Holder value field for use as an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetGroupPersonRequest.
 * 
 * @see GetGroupPersonRequest
 */
public final class GetGroupPersonRequestHolder extends Holder<GetGroupPersonRequest>
{
    public GetGroupPersonRequestHolder()
    {
    }

    public GetGroupPersonRequestHolder(GetGroupPersonRequest value)
    {
        super(value);
    }
}
