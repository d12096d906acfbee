/*
 * Holds an ActiveCodeSendMode that an Ice call can fill in as an out-parameter.
 */
package KK;

public final class ActiveCodeSendModeHolder extends Ice.Holder<ActiveCodeSendMode>
{
    public
    ActiveCodeSendModeHolder()
    {
    }

    public
    ActiveCodeSendModeHolder(ActiveCodeSendMode value)
    {
        super(value);
    }
}
