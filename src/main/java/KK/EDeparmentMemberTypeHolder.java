/*
 * Ice holder for one EDeparmentMemberType, empty after the no-arg constructor or preset by the
 * other.
 */
package KK;

public final class EDeparmentMemberTypeHolder extends Ice.Holder<EDeparmentMemberType>
{
    public EDeparmentMemberTypeHolder()
    {
    }

    public EDeparmentMemberTypeHolder(EDeparmentMemberType value)
    {
        super(value);
    }
}
