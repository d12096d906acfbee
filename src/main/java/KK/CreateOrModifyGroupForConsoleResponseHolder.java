/*
 * Ice Holder box that lets a CreateOrModifyGroupForConsoleResponse be passed as an out parameter
 * and filled in by the callee.
 */
package KK;

@SuppressWarnings("unused")
public final class CreateOrModifyGroupForConsoleResponseHolder
		extends
			Ice.Holder<CreateOrModifyGroupForConsoleResponse> {
	public CreateOrModifyGroupForConsoleResponseHolder() {
	}

	public CreateOrModifyGroupForConsoleResponseHolder(CreateOrModifyGroupForConsoleResponse value) {
		super(value);
	}
}
