/*
 * Ice.Holder box for a GroupInfo6, built empty or around a given value.
 */
package KK;

public final class GroupInfo6Holder extends Ice.Holder<GroupInfo6>
{
    public GroupInfo6Holder()
    {
    }

    public GroupInfo6Holder(GroupInfo6 value)
    {
        super(value);
    }
}
