/*
 * Wraps an AddBlackListResponse so an Ice operation can hand one back through an out-parameter.
 */
package KK;

public final class AddBlackListResponseHolder extends Ice.Holder<AddBlackListResponse>
{
    public
    AddBlackListResponseHolder()
    {
    }

    public
    AddBlackListResponseHolder(AddBlackListResponse value)
    {
        super(value);
    }
}
