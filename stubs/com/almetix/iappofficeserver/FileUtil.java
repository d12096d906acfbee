// Stand-in for com.almetix.iappofficeserver.FileUtil, the vendor's codec for its signed
// document container (PGF) used by the office server client (not served by any registry; the
// container format is the vendor's). No PGF codec is here: no received body is taken for a
// PGF container, loadFile stores bytes as they are, and decoding a PGF file fails.
package com.almetix.iappofficeserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private String srcDir;
    private String outDir;
    private boolean pageInfoDecoded;
    private String fileType = "";

    public static boolean isPGFBytes(byte[] data) {
        return false;
    }

    /** Writes the bytes to savePath + fileName. */
    public static void loadFile(byte[] data, String fileName, String savePath) throws IOException {
        File f = new File(savePath, fileName);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(f);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    public void setDir(String srcDir, String outDir) {
        this.srcDir = srcDir;
        this.outDir = outDir;
    }

    /** Empties the output folder. */
    public void deleteAllFiles() {
        File[] files = outDir != null ? new File(outDir).listFiles() : null;
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    public void setIsPageInfoDecoded(boolean decoded) {
        this.pageInfoDecoded = decoded;
    }

    public void decodeFile(String fileName) throws IOException {
        throw new IOException("PGF container " + fileName + " cannot be decoded: no PGF codec");
    }

    public String getFileType() {
        return fileType;
    }
}
