/*
 * Wraps one ApplyJoinGroupRequest so an Ice call can pass it as an out-parameter.
 */
package KK;

/**
 * 申请加群
 * 
 **/
public final class ApplyJoinGroupRequestHolder extends Ice.Holder<ApplyJoinGroupRequest>
{
    public ApplyJoinGroupRequestHolder()
    {
    }

    public ApplyJoinGroupRequestHolder(ApplyJoinGroupRequest __v)
    {
        super(__v);
    }
}
