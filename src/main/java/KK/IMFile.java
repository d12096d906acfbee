/*
 * Value record of fourteen fields that is streamed over Ice and supports value equality, a
 * matching hash and a shallow copy. __write and __read walk the fields in one fixed order, ending
 * with the EState through its own methods and then the ext map through ExtMapHelper, so both ends
 * of a call must agree on that order. equals and hashCode cover every field, so two records match
 * only when all of their fields match.
 */
package KK;

import java.io.Serializable;

public class IMFile implements Cloneable, Serializable {
    public int fileId;

    public int sessionId;

    public int msgId;

    public int creater;

    public String fileName;

    public int lastVersionId;

    public int lastEditor;

    public String lastEditorName;

    /**
     * lastUpdate and lastSize are longs, so they go on the wire as 8-byte values, unlike the int
     * fields.
     */
    public long lastUpdate;

    public long lastSize;

    public String lastUri;

    public int operType;

    /**
     * Must be non-null before __write, which calls state.__write on it directly.
     */
    public EState state;

    /**
     * Extra key/value pairs, streamed last through ExtMapHelper.
     */
    public java.util.Map<String, String> ext;

    public IMFile() {
    }

    /**
     * Stores every argument as given. The ext map is kept by reference, not copied.
     */
    public IMFile(int fileId, int sessionId, int msgId, int creater, String fileName, int lastVersionId, int lastEditor, String lastEditorName, long lastUpdate, long lastSize, String lastUri, int operType, EState state, java.util.Map<String, String> ext) {
        this.fileId = fileId;
        this.sessionId = sessionId;
        this.msgId = msgId;
        this.creater = creater;
        this.fileName = fileName;
        this.lastVersionId = lastVersionId;
        this.lastEditor = lastEditor;
        this.lastEditorName = lastEditorName;
        this.lastUpdate = lastUpdate;
        this.lastSize = lastSize;
        this.lastUri = lastUri;
        this.operType = operType;
        this.state = state;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        IMFile r = null;
        if (rhs instanceof IMFile) {
            r = (IMFile) rhs;
        }

        if (r != null) {
            // Primitive fields are compared with !=. The reference fields below treat two nulls as
            // equal and a single null as unequal.
            if (this.fileId != r.fileId) {
                return false;
            }
            if (this.sessionId != r.sessionId) {
                return false;
            }
            if (this.msgId != r.msgId) {
                return false;
            }
            if (this.creater != r.creater) {
                return false;
            }
            if (this.fileName != r.fileName) {
                if (this.fileName == null || r.fileName == null || !this.fileName.equals(r.fileName)) {
                    return false;
                }
            }
            if (this.lastVersionId != r.lastVersionId) {
                return false;
            }
            if (this.lastEditor != r.lastEditor) {
                return false;
            }
            if (this.lastEditorName != r.lastEditorName) {
                if (this.lastEditorName == null || r.lastEditorName == null || !this.lastEditorName.equals(r.lastEditorName)) {
                    return false;
                }
            }
            if (this.lastUpdate != r.lastUpdate) {
                return false;
            }
            if (this.lastSize != r.lastSize) {
                return false;
            }
            if (this.lastUri != r.lastUri) {
                if (this.lastUri == null || r.lastUri == null || !this.lastUri.equals(r.lastUri)) {
                    return false;
                }
            }
            if (this.operType != r.operType) {
                return false;
            }
            // Identical references, including two nulls, match. Otherwise both states must be
            // non-null and equal.
            if (this.state != r.state) {
                if (this.state == null || r.state == null || !this.state.equals(r.state)) {
                    return false;
                }
            }
            // Uses Map.equals, so two maps with the same entries match even when they are
            // different map classes.
            if (this.ext != r.ext) {
                if (this.ext == null || r.ext == null || !this.ext.equals(r.ext)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        // Seeded with 5381 and the type id, then each field in the same order as equals, so equal
        // records hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::IMFile");
        __h = IceInternal.HashUtil.hashAdd(__h, fileId);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionId);
        __h = IceInternal.HashUtil.hashAdd(__h, msgId);
        __h = IceInternal.HashUtil.hashAdd(__h, creater);
        __h = IceInternal.HashUtil.hashAdd(__h, fileName);
        __h = IceInternal.HashUtil.hashAdd(__h, lastVersionId);
        __h = IceInternal.HashUtil.hashAdd(__h, lastEditor);
        __h = IceInternal.HashUtil.hashAdd(__h, lastEditorName);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, lastSize);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUri);
        __h = IceInternal.HashUtil.hashAdd(__h, operType);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Shallow copy: the clone shares the state object and the ext map with the original,
            // so a change made to the map through one is seen through the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    /**
     * This field order is the wire format. It must match __read exactly, or every field after a
     * mismatch is misread.
     */
    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(fileId);
        __os.writeInt(sessionId);
        __os.writeInt(msgId);
        __os.writeInt(creater);
        __os.writeString(fileName);
        __os.writeInt(lastVersionId);
        __os.writeInt(lastEditor);
        __os.writeString(lastEditorName);
        __os.writeLong(lastUpdate);
        __os.writeLong(lastSize);
        __os.writeString(lastUri);
        __os.writeInt(operType);
        state.__write(__os);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Overwrites every field in __write order. The state comes from the static EState.__read and
     * the map from ExtMapHelper.read.
     */
    public void __read(IceInternal.BasicStream __is) {
        fileId = __is.readInt();
        sessionId = __is.readInt();
        msgId = __is.readInt();
        creater = __is.readInt();
        fileName = __is.readString();
        lastVersionId = __is.readInt();
        lastEditor = __is.readInt();
        lastEditorName = __is.readString();
        lastUpdate = __is.readLong();
        lastSize = __is.readLong();
        lastUri = __is.readString();
        operType = __is.readInt();
        state = EState.__read(__is);
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixed Java serialization id. Changing it makes instances serialized earlier fail to
     * deserialize.
     */
    public static final long serialVersionUID = 746459542L;
}
