package KK;

import Ice.Holder;

/**
 * Holder for passing the request as an out parameter.
 */
public final class EndResUpTaskRequestHolder extends Holder<EndResUpTaskRequest> {
	public EndResUpTaskRequestHolder() {
	}
	
	public EndResUpTaskRequestHolder(final EndResUpTaskRequest value) {
		super(value);
	}
}
