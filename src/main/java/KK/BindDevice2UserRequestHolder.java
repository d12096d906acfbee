/*
 * Holds one BindDevice2UserRequest in Ice's holder slot for out parameters.
 */
package KK;

public final class BindDevice2UserRequestHolder extends Ice.Holder<BindDevice2UserRequest>
{
    public
    BindDevice2UserRequestHolder()
    {
    }

    public
    BindDevice2UserRequestHolder(BindDevice2UserRequest value)
    {
        super(value);
    }
}
