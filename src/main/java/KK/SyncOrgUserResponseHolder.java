/*
 * Wraps a SyncOrgUserResponse so an Ice operation can hand it back through a holder.
 */
package KK;

final public class SyncOrgUserResponseHolder extends Ice.Holder<SyncOrgUserResponse>
{
    public
    SyncOrgUserResponseHolder()
    {
    }

    public
    SyncOrgUserResponseHolder(SyncOrgUserResponse value)
    {
        super(value);
    }
}
