/*
 * Holds one BindDevice2UserResponse in Ice's holder slot so it can pass as an out parameter.
 */
package KK;

public final class BindDevice2UserResponseHolder extends Ice.Holder<BindDevice2UserResponse>
{
    public
    BindDevice2UserResponseHolder()
    {
    }

    public
    BindDevice2UserResponseHolder(BindDevice2UserResponse value)
    {
        super(value);
    }
}
