/*
 * Mutable box that holds an IMFileHis array as an Ice out-parameter.
 */
package KK;

public final class IMFileHisListHolder extends Ice.Holder<IMFileHis[]>
{
    public IMFileHisListHolder()
    {
    }

    public IMFileHisListHolder(IMFileHis[] __v)
    {
        super(__v);
    }
}
