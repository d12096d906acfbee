/*
 * Wraps one EndResDownTaskRequest in an Ice Holder, either left unset or preset through the
 * constructor.
 */
package KK;

import Ice.Holder;

public final class EndResDownTaskRequestHolder extends Holder<EndResDownTaskRequest> {
	public EndResDownTaskRequestHolder() {
	}
	
	public EndResDownTaskRequestHolder(final EndResDownTaskRequest value) {
		super(value);
	}
}
