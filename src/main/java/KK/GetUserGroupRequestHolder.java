/*
 * Out-parameter Ice Holder for one GetUserGroupRequest.
 */
package KK;

import Ice.Holder;

public final class GetUserGroupRequestHolder extends Holder<GetUserGroupRequest>
{
    public GetUserGroupRequestHolder()
    {
    }

    public GetUserGroupRequestHolder(GetUserGroupRequest value)
    {
        super(value);
    }
}
