/*
 * Serializable description of a file attachment: name, URI, local path, MIME type, size, local
 * session and message IDs, and a download state starting NORMAL.
 */
package com.lorretec.eweixin.portal.chat;

import java.io.Serializable;

public class MessageResFile implements Serializable {
    public String filename;

    public String uri;

    public String filepath;

    public String mimetype;

    public long size;

    public String localSessionId;

    public int localMsgid = 0;

    public ResState  resState = ResState.NORMAL;

    private static final long serialVersionUID = 1L;
}
