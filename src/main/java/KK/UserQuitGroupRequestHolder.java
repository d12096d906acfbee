/*
 * Mutable holder for a UserQuitGroupRequest, used to pass one as an out parameter.
 */
package KK;

public final class UserQuitGroupRequestHolder extends Ice.Holder<UserQuitGroupRequest>
{
    public UserQuitGroupRequestHolder()
    {
    }

    public UserQuitGroupRequestHolder(UserQuitGroupRequest value)
    {
        super(value);
    }
}
