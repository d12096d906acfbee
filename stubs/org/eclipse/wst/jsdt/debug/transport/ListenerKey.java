// Stand-in for org.eclipse.wst.jsdt.debug.transport.ListenerKey (Eclipse JSDT debug transport, not
// served). TransportService returns it from startListening and takes it back in accept/stop.
package org.eclipse.wst.jsdt.debug.transport;

public interface ListenerKey {

    /** The address this listener was started on. */
    String address();
}
