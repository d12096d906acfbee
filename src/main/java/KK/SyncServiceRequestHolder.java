/*
 * Wraps a SyncServiceRequest so an Ice operation can return it through a holder.
 */
package KK;

final public class SyncServiceRequestHolder extends Ice.Holder<SyncServiceRequest>
{
    public
    SyncServiceRequestHolder()
    {
    }

    public
    SyncServiceRequestHolder(SyncServiceRequest value)
    {
        super(value);
    }
}
