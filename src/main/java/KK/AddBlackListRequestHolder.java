/*
 * Wraps an AddBlackListRequest so an Ice operation can pass it through an out-parameter.
 */
package KK;

public final class AddBlackListRequestHolder extends Ice.Holder<AddBlackListRequest>
{
    public
    AddBlackListRequestHolder()
    {
    }

    public
    AddBlackListRequestHolder(AddBlackListRequest value)
    {
        super(value);
    }
}
