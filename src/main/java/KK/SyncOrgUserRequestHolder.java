/*
 * Wraps a SyncOrgUserRequest so an Ice operation can return it through a holder.
 */
package KK;

final public class SyncOrgUserRequestHolder extends Ice.Holder<SyncOrgUserRequest>
{
    public
    SyncOrgUserRequestHolder()
    {
    }

    public
    SyncOrgUserRequestHolder(SyncOrgUserRequest value)
    {
        super(value);
    }
}
