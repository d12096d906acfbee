package org.eclipse.wst.jsdt.debug.transport;

import java.io.IOException;

/**
 *  A debug transport service is responsible for
 *  establishing a connection
 *
 */
public interface TransportService {

	/**
	 * Starts listening for debuggee to connect
	 * @param address the address to listen on for connections
	 * @return the key to use for {@link #accept(ListenerKey, long, long)} for this session
	 * @throws IOException if the listen times out
	 */
	ListenerKey startListening(String address) throws IOException;
	
	/**
	 * Stops listening for debuggee connections
	 * @param key
	 * @throws IOException
	 */
	void stopListening(ListenerKey key) throws IOException;
	
	/**
	 * Accepts a connection on the given port.
	 *
	 * @param key
	 *            the generated key associated with the session
	 * @param acceptTimeout
	 *            the amount of time to wait before timing out this network connection. 0 <code>acceptTimeout</code> = infinite timeout, otherwise the amount of time (in ms) to wait/poll
	 * @param timeout
	 *            how long (in ms) to poll for/wait for a connection. this value is used with the @param acceptTimeout to determine how long to poll. */
	public Connection accept(ListenerKey key, long acceptTimeout, long timeout) throws IOException;	

	/**
	 * Attempts to attach to the given host/port.
	 *
	 * @param host
	 *            the debug target host
	 * @param attachTimeout
	 *            the amount of time to wait before timing out this network connection. 0 <code>attachTimeout</code> = infinite timeout, otherwise the amount of time (in ms) to attempt to attach
	 * @param timeout
	 *            how long (in ms) to poll for/wait for a connection. this value is used with the @param attachTimeout to determine how long to poll.
	 */
	public Connection attach(String host, long attachTimeout, long timeout) throws IOException;
	
}
