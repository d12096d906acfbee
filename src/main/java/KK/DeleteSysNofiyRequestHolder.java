/*
 * Wraps one DeleteSysNofiyRequest in the inherited value field so an operation can return it as an
 * out-parameter.
 */
package KK;

/**
 * Mutable holder for a DeleteSysNofiyRequest value.
 **/
public final class DeleteSysNofiyRequestHolder extends Ice.Holder<DeleteSysNofiyRequest>
{
    public
    DeleteSysNofiyRequestHolder()
    {
    }

    public
    DeleteSysNofiyRequestHolder(DeleteSysNofiyRequest value)
    {
        this.value = value;
    }
}
