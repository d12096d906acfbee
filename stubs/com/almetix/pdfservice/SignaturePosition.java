// Stand-in for com.almetix.pdfservice.SignaturePosition of the vendor PDF engine (iAppPDF
// service classes, not served by any registry): where a stamp image goes (page number and
// position in page units).
package com.almetix.pdfservice;

public class SignaturePosition {

    private final String signature_page_num;
    private final float signature_x;
    private final float signature_y;

    public SignaturePosition(String pageNum, float x, float y) {
        this.signature_page_num = pageNum;
        this.signature_x = x;
        this.signature_y = y;
    }

    public String getSignature_page_num() { return signature_page_num; }
    public float getSignature_x() { return signature_x; }
    public float getSignature_y() { return signature_y; }
}
