/*
 * Mutable holder for a UserJoinGroupRequest, letting an operation pass one through an out
 * parameter.
 */
package KK;

public final class UserJoinGroupRequestHolder extends Ice.Holder<UserJoinGroupRequest>
{
    public UserJoinGroupRequestHolder()
    {
    }

    public UserJoinGroupRequestHolder(UserJoinGroupRequest value)
    {
        super(value);
    }
}
