/*
 * Mutable holder for a UserJoinGroupResponse, letting an operation return one through an out
 * parameter.
 */
package KK;

public final class UserJoinGroupResponseHolder extends Ice.Holder<UserJoinGroupResponse>
{
    public UserJoinGroupResponseHolder()
    {
    }

    public UserJoinGroupResponseHolder(UserJoinGroupResponse value)
    {
        super(value);
    }
}
