/*
 * Wraps one ExRegisterDeviceRequest in an Ice Holder, either left unset or preset through the
 * constructor.
 */
package KK;

import Ice.Holder;

public final class ExRegisterDeviceRequestHolder extends Holder<ExRegisterDeviceRequest> {
	public ExRegisterDeviceRequestHolder() {
	}
	
	public ExRegisterDeviceRequestHolder(final ExRegisterDeviceRequest value) {
		super(value);
	}
}
