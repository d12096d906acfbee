/*
 * Wraps one EventInfo in an Ice Holder, either left unset or preset through the constructor.
 */
package KK;

import Ice.Holder;

public final class EventInfoHolder extends Holder<EventInfo> {
	public EventInfoHolder() {
	}
	
	public EventInfoHolder(final EventInfo value) {
		super(value);
	}
}
