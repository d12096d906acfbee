/*
 * Wraps one DeleteSysNofiyResponse in the inherited value field so an operation can return it as
 * an out-parameter.
 */
package KK;

/**
 * Mutable holder for a DeleteSysNofiyResponse value.
 **/
public final class DeleteSysNofiyResponseHolder extends Ice.Holder<DeleteSysNofiyResponse>
{
    public
    DeleteSysNofiyResponseHolder()
    {
    }

    public
    DeleteSysNofiyResponseHolder(DeleteSysNofiyResponse value)
    {
        this.value = value;
    }
}
