/*
 * Decides whether a signing operation is allowed. auth decrypts the key serial with a password
 * kept in app preferences and reads the company serial and an ext settings string from the
 * resulting XML through SAXXMLParser. It then derives sealAuthType from ext. Only when
 * sealAuthType is 1 does it post the signing details as encoded JSON and return the server's
 * boolean verdict. errorCode and sealAuthType are instance state written during auth, so read
 * getErrorCode on the same object after auth.
 */
package com.almetix.commonrequestauthority;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

//-------------------------------------------------------------------------------------------------||
public class KGSealAuth implements SealAuthenticator {
	public static final String  TAG = "KGSealAuth";
	private static final int ER_PARAM = 401;
	private static final int ER_TOKEN_EXPIRED = 402;
	private static final int ER_TIMES = 403;
	/**
	 * Stays -1 until a response is parsed; it becomes 401, 402 or 403 from the server's errcode,
	 * or -1 on success or an unknown code.
	 */
	private int errorCode = -1;
	private String requestUrl = "http://www.almetix.com:8080/iWebRegister/register/buildSigignatureTimes.htm";
	private String companySn;
	private String extContent;
	private int sealAuthType = -1;//0为不需要使用手绘次数认证 1为需要使用手绘次数认证

	public int getErrorCode()
	{
		return errorCode;
	}

	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	public boolean auth(Context context,String keysn,String signerName,long singDate,String logip,int times)
	{
		try
		{
			SharedPreferences sp = context.getSharedPreferences("AppRegister",Context.MODE_PRIVATE);

			String sn = keysn;
			String pw = sp.getString("code_password", "");

			// The decrypted text must be XML; if it is empty, parsing is skipped and sealAuthType
			// keeps its current value.
			String str = CryptoHelper.decrypt(sn, pw, 0);

			if(!TextUtils.isEmpty(str))
			{
				SAXParserFactory spf = SAXParserFactory.newInstance(); 
				SAXParser sp2 = spf.newSAXParser();  
				XMLReader xr = sp2.getXMLReader();  
				SAXXMLParser xmlFilter = new SAXXMLParser("1");
				xr.setContentHandler(xmlFilter); 
				StringReader de = new StringReader(str);
				xr.parse(new InputSource(de));
				companySn = xmlFilter.getCompanySn();
				extContent = xmlFilter.getExtContent();
				parseSealAuthType(extContent);
			}
			// Any other value, including -1 when ext had no sealAuthType entry, lets auth succeed
			// without a server call.
			if(sealAuthType == 1)
			{
				if(TextUtils.isEmpty(signerName))
					return false;
				// singDate is epoch milliseconds, rendered in the device time zone as the sign
				// date text sent to the server.
				String date = DateFormat.format("yyyy-MM-dd HH:mm:ss",  singDate).toString();
				return parseResponse(postSignature(times,companySn, signerName, date, logip,""));
			}
			return true;
		}
		catch(Exception e)
		{
			Log.e(TAG,"auth(...) error:" + e.toString());
			return false;
		}
	}

	/**
	 * Packs the positional values and times into JSON, encodes its UTF-8 bytes with
	 * KeyHelper.encode and posts them as the requestStr form field; returns null if building or
	 * sending throws.
	 */
	private String postSignature(int times,String... args) {
		KeyHelper key = new KeyHelper();
		key.init("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789@*-");
		try {
			JSONObject json = new JSONObject();
			json.put("csn", args[0]);
			json.put("keysn", args[1]);
			json.put("signdate", args[2]);
			json.put("signname", args[3]);
			json.put("times", times);
			json.put("logip", args[4]);
			
			Log.d(TAG, "json = " + json.toString());
			return HttpHelper.post(KeyHelper.encode(json.toString().getBytes("UTF-8")),requestUrl, "requestStr=");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the server's result flag, and errcode is read only when result is false. A response
	 * that cannot be parsed returns false and leaves errorCode unchanged.
	 */
	private boolean parseResponse(String resp) {
		try {
			JSONObject root = new JSONObject(resp);
			boolean success = root.getBoolean("result");
			String sError = null;
			sError = success ? null : root.getString("errcode");
			Log.d(TAG, "success = " + success + ", error = " + sError);
			errorCode = toErrorCode(sError);
			return success;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	private int toErrorCode(String error) {
		if (!TextUtils.isEmpty(error)) { 
			if (error.equals("01"))
				return ER_PARAM;
			else if (error.equals("02"))
				return ER_TOKEN_EXPIRED;
			else if (error.equals("03"))
				return ER_TIMES;
		}
		return -1;
	}
	
	/**
	 * Splits on ';' and then '=', so "sealAuthType=1;x=2" sets sealAuthType to 1, and a repeated
	 * key lets the last entry win. An entry with no value or a non-numeric value throws, and auth
	 * turns that into false.
	 */
	private void parseSealAuthType(String extContent)
	{
		if(!TextUtils.isEmpty(extContent))
		{
			String[] extContentArray = extContent.split(";");
			for(int i = 0; i < extContentArray.length; i++)
			{
				String[] vArray = extContentArray[i].split("=");
				if(!TextUtils.isEmpty(vArray[0]) && vArray[0].equals("sealAuthType"))
				{
					sealAuthType = Integer.parseInt(vArray[1]);//0为不需要使用手绘次数认证 1为需要使用手绘次数认证
				}
			}
		}
	}
}
