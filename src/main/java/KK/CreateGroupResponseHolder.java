/*
 * Ice Holder box that lets a CreateGroupResponse be passed as an out parameter.
 */
package KK;

@SuppressWarnings("unused")
public final class CreateGroupResponseHolder extends Ice.Holder<CreateGroupResponse> {
	public CreateGroupResponseHolder() {
	}

	public CreateGroupResponseHolder(CreateGroupResponse value) {
		super(value);
	}
}
