/*
 * Serializable holder for one email attachment: its uid, name, download url, file name, size and
 * MIME type.
 */
package com.lorretec.eweixin.portal.email;

import java.io.Serializable;

public class Attachment implements Serializable{
    public String uid;
    public String name;
    public String url;
    public String filename;
    public long size;
    public String mimeType;

    private static final long serialVersionUID = -4550587061016974566L;
}
