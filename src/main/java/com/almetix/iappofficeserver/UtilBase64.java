package com.almetix.iappofficeserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class UtilBase64 {
	private final static String strTableBase64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";  
	private final static String tableBase64 = "=ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	
    /** 
     * Base64的测试总方法 
     * @param args 
     * @throws Exception 
     */  
    public static void main(String[] args) throws Exception{  
    	byte[] bytes = HexStr2Byte("3739EE9AC90B3A40C174EE35AAEDF05644CD02BA1F76208FE755E67A0B03837E21231F9CAFF8488E1CDC81412AE67B9F090125E084825850191DC924AA1FB0448F65749261A159E24E43F29A79E8FBC72C533C08A4822DB34BDA8EAD590A8531F0EA3B809D13737A9CB6A155DD1852669E1045AB7362CE41B3C687D3D2A599EC");
        String ss = encode(bytes,"utf-8");  
        System.out.println(ss);
    }  
      
    /** 
     * 二进制转字符 
     * @param b 
     * @param sEncode 
     * @return 
     */  
    public static String byteToString(byte[] b,String sEncode) {  
    	String s = null;  
        try {  
           s = new String(b,sEncode);  
        } catch (UnsupportedEncodingException e) {  	
            e.printStackTrace();  
        }
        s = s.replaceAll("\u0000", " ");
		return s;	    
    }
    
    /** 
     * 编码， 二进制转Base64 
     * @param bstr 
     * @param sEncode 
     * @return 
     */  
    public static String encode(byte[] bstr,String sEncode){  
        String outstr = null;  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
  
        byte[] line = new byte[4];  
        int i = 0;  
  
        try {  
            while (i < bstr.length) {  
                line[0] = (byte) ((bstr[i]&0xfc)>>2);  
                line[1] = (byte) ((bstr[i++]&0x03)<<4);  
                if (i < bstr.length) {  
                    line[1] += (byte) ((bstr[i]&0xf0)>>4);  
                    line[2] = (byte) ((bstr[i++]&0x0f)<<2);
                    if (i < bstr.length) {  
                        line[2] += (bstr[i]&0xc0)>>6;  
                        line[3] = (byte) (bstr[i++]&0x3f);  
                    } else {  
                        line[3] =64;  
                    }  
                } else {  
                    line[2] = 64;  
                    line[3] = 64;  
                }  
                for (int j =0; j<= 3; j++) {
                    baos.write(strTableBase64.charAt(line[j]));  
                }  
  
            }  
        } catch (StringIndexOutOfBoundsException e) {  
        }  
        try {
			outstr = new String(baos.toByteArray(),sEncode);
		} catch (UnsupportedEncodingException e) {
		}  
        try {  
            baos.close();  
        } catch (IOException e) {
        }
        return outstr;  
    }  
	
	public static String encode2Str(byte[] bstr,String sEncode){  
        String outstr = null;  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
  
        byte[] line = new byte[4];  
        int i = 0;  
  
        try {  
            while (i < bstr.length) {  
                line[0] = (byte) ((bstr[i]&0xfc)>>2);  
                line[1] = (byte) ((bstr[i++]&0x03)<<4);  
                if (i < bstr.length) {  
                    line[1] += (byte) ((bstr[i]&0xf0)>>4);  
                    line[2] = (byte) ((bstr[i++]&0x0f)<<2);
                    if (i < bstr.length) {  
                        line[2] += (bstr[i]&0xc0)>>6;  
                        line[3] = (byte) (bstr[i++]&0x3f);  
                    } else {  
                        line[3] =64;  
                    }  
                } else {  
                    line[2] = 64;  
                    line[3] = 64;  
                }  
                for (int j =0; j<= 3; j++) {
                    baos.write(tableBase64.charAt(line[j]));  
                }  
  
            }  
        } catch (StringIndexOutOfBoundsException e) {  
        }  
        try {
			outstr = new String(baos.toByteArray(),sEncode);
		} catch (UnsupportedEncodingException e) {
		}  
        try {  
            baos.close();  
        } catch (IOException e) {
        }
        return outstr;  
    }  
  
    /** 
     * 解码 
     * @param str 
     * @param sEncode 
     */  
    public static String decode2Str(String str, String sEncode){  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        byte[] line = new byte[4];  
        byte[] temp = null;  
        try {  
            temp = str.getBytes(sEncode);  
        } catch (UnsupportedEncodingException e1) {  
        }  
        int i = 0;  
        int j,k;  
        try {  
            while (i < temp.length) {  
                for (j = 0; j<=3; j++, i++) {  
                    if (i >= temp.length) {                  
                        line[j] = 64; 
                    } else {
                    	 k =tableBase64.indexOf(temp[i]);
                    	 if(k<0) {k = 65;}
                        line[j] = (byte) k;  
                    }  
                }  
                baos.write((byte) (((line[0]&0x3f)<<2) + ((line[1]&0x30)>>4)));  
                if (line[2] != 64) {  
                    baos.write((byte) (((line[1]&0x0f)<<4) + ((line[2]&0x3c)>>2)));  
                    if (line[3] != 64) {  
                        baos.write((byte) (((line[2]&0x03)<<6) + (line[3]&0x3f)));  
                    }
                    
                }
            }
            
        } catch (StringIndexOutOfBoundsException e) {  
        }  
        String s ="";
        try {
			s = baos.toString(sEncode);
			baos.close();		
		} catch (Exception e) {
		} 
        
        return s;
    }  

	/** 
     * 解码 
     * @param str 
     * @param sEncode 
     */  
    public static byte[] decode(String str, String sEncode){  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        byte[] line = new byte[4];  
        byte[] temp = null;  
        try {  
            temp = str.getBytes(sEncode);  
        } catch (UnsupportedEncodingException e1) {  
        }  
        int i = 0;  
        int j,k;  
        try {  
            while (i < temp.length) {  
                for (j = 0; j<=3; j++, i++) {  
                    if (i >= temp.length) {                  
                        line[j] = 64; 
                    } else {
                    	 k = (temp[i] == '=') ? 64 : strTableBase64.indexOf(temp[i]);
                    	 if(k<0) {k = 65;}
                        line[j] = (byte) k;  
                    }  
                }  
                baos.write((byte) (((line[0]&0x3f)<<2) + ((line[1]&0x30)>>4)));  
                if (line[2] != 64) {  
                    baos.write((byte) (((line[1]&0x0f)<<4) + ((line[2]&0x3c)>>2)));  
                    if (line[3] != 64) {  
                        baos.write((byte) (((line[2]&0x03)<<6) + (line[3]&0x3f)));  
                    }
                }
            }            
        } catch (StringIndexOutOfBoundsException e) {  
        }  
        byte [] outByte = baos.toByteArray();
        try {
			baos.close();		
		} catch (IOException e) {
		} 
        return outByte;
    }  
    
    
	private static byte[] HexStr2Byte(String sPassword){
		try{			
			byte[] iKeyBytes = new byte[sPassword.length()/2];
			for(int i=0;i<iKeyBytes.length;i++)
			{
				iKeyBytes[i] = (byte)Integer.parseInt(sPassword.substring(2*i, 2*i+2).toString(),16);
			}
		
			return iKeyBytes;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
}
