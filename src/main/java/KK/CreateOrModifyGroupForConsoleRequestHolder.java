/*
 * Ice Holder box that lets a CreateOrModifyGroupForConsoleRequest be passed as an out parameter
 * and filled in by the callee.
 */
package KK;

@SuppressWarnings("unused")
public final class CreateOrModifyGroupForConsoleRequestHolder
		extends
			Ice.Holder<CreateOrModifyGroupForConsoleRequest> {
	public CreateOrModifyGroupForConsoleRequestHolder() {
	}

	public CreateOrModifyGroupForConsoleRequestHolder(CreateOrModifyGroupForConsoleRequest value) {
		super(value);
	}
}
