package org.eclipse.wst.jsdt.debug.transport;

import java.io.IOException;

import org.eclipse.wst.jsdt.debug.transport.packet.Packet;

/**
 * Represents a connection with a debuggee
 */
public interface Connection {

	/**
	 * Sends the given {@link Packet} to the target
	 * VM.
	 * @param packet the packet to send
	 * @throws IOException
	 */
	public void writePacket(Packet packet) throws IOException ;
	
	/**
	 * Returns a single {@link Packet} from the target VM
	 * @return a new {@link Packet} or null
	 * @throws IOException
	 */
	public Packet readPacket() throws IOException;
	
	/**
	 * Closes this connection to the target VM
	 * @throws IOException
	 */
	public void close() throws IOException;

	/**
	 * Returns if the connection is still open and able to be used
	 * @return true if the connection is still open, false otherwise
	 */
	public boolean isOpen();
}
