/*
 * Ice.Holder box for a GroupBizInfo, built empty or around a given value.
 */
package KK;

public final class GroupBizInfoHolder extends Ice.Holder<GroupBizInfo>
{
    public GroupBizInfoHolder()
    {
    }

    public GroupBizInfoHolder(GroupBizInfo value)
    {
        super(value);
    }
}
