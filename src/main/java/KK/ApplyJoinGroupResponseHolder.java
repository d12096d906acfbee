/*
 * Wraps one ApplyJoinGroupResponse so an Ice call can pass it as an out-parameter.
 */
package KK;

/**
 * 申请加群返回
 * 
 **/
public final class ApplyJoinGroupResponseHolder extends Ice.Holder<ApplyJoinGroupResponse>
{
    public ApplyJoinGroupResponseHolder()
    {
    }

    public ApplyJoinGroupResponseHolder(ApplyJoinGroupResponse __v)
    {
        super(__v);
    }
}
