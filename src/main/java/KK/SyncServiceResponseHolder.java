/*
 * Wraps a SyncServiceResponse so an Ice operation can hand it back through a holder.
 */
package KK;

final public class SyncServiceResponseHolder extends Ice.Holder<SyncServiceResponse>
{
    public
    SyncServiceResponseHolder()
    {
    }

    public
    SyncServiceResponseHolder(SyncServiceResponse value)
    {
        super(value);
    }
}
