/*
 * Value record of nine fields that is streamed over Ice and supports value equality, a matching
 * hash, a shallow copy and a readable toString. __write and __read share one field order, with the
 * ext map last through ExtMapHelper, and both ends must keep that order. equals and hashCode use
 * every field, in the same order.
 */
package KK;

import java.io.Serializable;

public class IMFileHis implements Cloneable, Serializable {
    public int fileVersionId;

    public int fileId;

    public String fileName;

    public int editor;

    public String editorName;

    public long lastUpdate;

    /**
     * fileSize and lastUpdate are longs, so they are streamed as 8-byte values, unlike the int
     * ids.
     */
    public long fileSize;

    public String fileUri;

    public java.util.Map<String, String> ext;

    public IMFileHis() {
    }

    /**
     * Keeps the arguments as given. The ext map is stored by reference, not copied.
     */
    public IMFileHis(int fileVersionId, int fileId, String fileName, int editor, String editorName, long lastUpdate, long fileSize, String fileUri, java.util.Map<String, String> ext) {
        this.fileVersionId = fileVersionId;
        this.fileId = fileId;
        this.fileName = fileName;
        this.editor = editor;
        this.editorName = editorName;
        this.lastUpdate = lastUpdate;
        this.fileSize = fileSize;
        this.fileUri = fileUri;
        this.ext = ext;
    }

    /**
     * Wraps the three string fields in single quotes and prints ext with the map's own toString.
     */
    @Override
    public String toString() {
        return "IMFileHis{" +
                "fileVersionId=" + fileVersionId +
                ", fileId=" + fileId +
                ", fileName='" + fileName + '\'' +
                ", editor=" + editor +
                ", editorName='" + editorName + '\'' +
                ", lastUpdate=" + lastUpdate +
                ", fileSize=" + fileSize +
                ", fileUri='" + fileUri + '\'' +
                ", ext=" + ext +
                '}';
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        IMFileHis r = null;
        if (rhs instanceof IMFileHis) {
            r = (IMFileHis) rhs;
        }

        if (r != null) {
            // Primitives are compared directly. The String and map fields below treat two nulls as
            // equal and a single null as unequal.
            if (this.fileVersionId != r.fileVersionId) {
                return false;
            }
            if (this.fileId != r.fileId) {
                return false;
            }
            if (this.fileName != r.fileName) {
                if (this.fileName == null || r.fileName == null || !this.fileName.equals(r.fileName)) {
                    return false;
                }
            }
            if (this.editor != r.editor) {
                return false;
            }
            if (this.editorName != r.editorName) {
                if (this.editorName == null || r.editorName == null || !this.editorName.equals(r.editorName)) {
                    return false;
                }
            }
            if (this.lastUpdate != r.lastUpdate) {
                return false;
            }
            if (this.fileSize != r.fileSize) {
                return false;
            }
            if (this.fileUri != r.fileUri) {
                if (this.fileUri == null || r.fileUri == null || !this.fileUri.equals(r.fileUri)) {
                    return false;
                }
            }
            // Uses Map.equals, so maps with the same entries match whatever their map class.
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
        // Mixing in the type id first makes the hash depend on the struct name. The fields then
        // follow in equals order, so equal records hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::IMFileHis");
        __h = IceInternal.HashUtil.hashAdd(__h, fileVersionId);
        __h = IceInternal.HashUtil.hashAdd(__h, fileId);
        __h = IceInternal.HashUtil.hashAdd(__h, fileName);
        __h = IceInternal.HashUtil.hashAdd(__h, editor);
        __h = IceInternal.HashUtil.hashAdd(__h, editorName);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, fileSize);
        __h = IceInternal.HashUtil.hashAdd(__h, fileUri);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Shallow copy: the clone and the original share the same ext map.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    /**
     * This field order is the wire format and must match __read, with ext written last.
     */
    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(fileVersionId);
        __os.writeInt(fileId);
        __os.writeString(fileName);
        __os.writeInt(editor);
        __os.writeString(editorName);
        __os.writeLong(lastUpdate);
        __os.writeLong(fileSize);
        __os.writeString(fileUri);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Reads the fields back in __write order and replaces the ext reference with the map that
     * ExtMapHelper.read returns.
     */
    public void __read(IceInternal.BasicStream __is) {
        fileVersionId = __is.readInt();
        fileId = __is.readInt();
        fileName = __is.readString();
        editor = __is.readInt();
        editorName = __is.readString();
        lastUpdate = __is.readLong();
        fileSize = __is.readLong();
        fileUri = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixed Java serialization id. Changing it breaks deserialization of earlier serialized
     * instances.
     */
    public static final long serialVersionUID = -1381616839L;
}
