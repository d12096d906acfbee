// Stand-in for com.almetix.pdfservice.KGSignature of the vendor PDF engine (iAppPDF service
// classes, not served by any registry): details of one signature found in a document.
package com.almetix.pdfservice;

public class KGSignature {

    private long signatureHandle;
    private long fieldHandle;
    private int pageNo;
    private float x;
    private float y;
    private float width;
    private float height;
    private String keySN;
    private String[] certInfo;
    private boolean vaild;

    public void setSignatureHandle(long signatureHandle) { this.signatureHandle = signatureHandle; }
    public long getFieldHandle() { return fieldHandle; }
    public void setFieldHandle(long fieldHandle) { this.fieldHandle = fieldHandle; }
    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public void setWidth(float width) { this.width = width; }
    public void setHeight(float height) { this.height = height; }
    public void setKeySN(String keySN) { this.keySN = keySN; }
    public void setCertInfo(String[] certInfo) { this.certInfo = certInfo; }
    public void setVaild(boolean vaild) { this.vaild = vaild; }
}
