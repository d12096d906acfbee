/*
 * Intent extra keys shared by the code that launches the PDF signing screen and PDFBookShower,
 * which reads them back by the same names.
 */
package com.lorretec.eweixin.commonUI.PDF;

/**
 * Description: PDF 签批界面（PDFBookShower）启动参数的键名，由 PDFControler.openPDF 放进 Intent
 */
public interface ConstantValue {
    String NAME = "demo_name";                      //签批用户名
    String LICENSE = "demo_lic";                    //授权码
    String T7_MODE = "demo_T7Mode";                 //EBEN T7 手写模式
    String VECTOR_SIGN = "demo_vectorsign";         //矢量签批
    String SAVE_VECTOR_TO_PDF = "demo_savevectortopdf"; //矢量签批写入 PDF
    String LOAD_CACHE = "demo_loadCache";           //是否使用阅读缓存
    String FILE_NAME = "demo_filename";             //文件名
}
