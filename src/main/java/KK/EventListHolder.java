/*
 * Wraps an EventInfo array in an Ice Holder, left unset or preset.
 */
package KK;

import Ice.Holder;

public final class EventListHolder extends Holder<EventInfo[]> {
	public EventListHolder() {
	}
	
	public EventListHolder(final EventInfo[] value) {
		super(value);
	}
}
