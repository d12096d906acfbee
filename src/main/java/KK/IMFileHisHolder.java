/*
 * Mutable box that holds one IMFileHis as an Ice out-parameter.
 */
package KK;

public final class IMFileHisHolder extends Ice.Holder<IMFileHis>
{
    public IMFileHisHolder()
    {
    }

    public IMFileHisHolder(IMFileHis __v)
    {
        super(__v);
    }
}
