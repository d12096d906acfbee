// Stand-in for org.eclipse.wst.jsdt.debug.transport.packet.Packet (Eclipse JSDT debug transport,
// not served). The vendored Connection interface reads and writes packets of this type.
package org.eclipse.wst.jsdt.debug.transport.packet;

import java.util.Map;

public interface Packet {

    /** The packet type, for example "request", "response" or "event". */
    String getType();

    /** The packet as a JSON-ready map. */
    Map toJSON();
}
