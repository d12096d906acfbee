/*
 * Out-parameter Ice Holder for one GetUserStateRequest.
 */
package KK;

import Ice.Holder;

public final class GetUserStateRequestHolder extends Holder<GetUserStateRequest>
{
    public GetUserStateRequestHolder()
    {
    }

    public GetUserStateRequestHolder(GetUserStateRequest value)
    {
        super(value);
    }
}
