// Stand-in for com.almetix.pdfservice.Attachment of the vendor PDF engine (iAppPDF service
// classes, not served by any registry): the element type of the engine's attachment list.
package com.almetix.pdfservice;

public class Attachment {
}
