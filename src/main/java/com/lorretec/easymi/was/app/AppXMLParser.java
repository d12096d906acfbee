/*
 * Reads three per-app XML files (the app description, its settings and its widget) and stores what
 * it finds in a caller-supplied ParseTempObj. Each package-level entry method opens the file,
 * skips a UTF-8 byte order mark if present, hands the stream to a private pull-parser loop, and
 * closes the stream in finally; any exception is logged and turned into false. The loops track
 * element depth themselves, counting the root as depth 1, and decide what a text node means from
 * that depth and the last start tag. Results are written to obj only after a file passes its
 * checks, and obj.appID is read for log messages and stamped onto settings and the widget, so
 * callers set it first.
 */
package com.lorretec.easymi.was.app;

import com.lorretec.common.log.Log;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**app.xml文件解析
 * 
 *
 */
public class AppXMLParser {
	/**
	 * Log tag shared by all three parsers.
	 */
	private static String TAG = "WebRuntime";
	private static final String ENCODE="utf-8";
	/**解析app.xml*/
	static boolean parseAppXML(String fullPath,ParseTempObj obj){
		Log.info(TAG,"parseAppXML()");
		InputStream is=null;
		
		try{
			is = new BufferedInputStream(new FileInputStream(fullPath));
			
			// The first three bytes are read and logged; they are skipped only when they form a
			// UTF-8 byte order mark, otherwise the stream is reset to the start.
			is.mark(3);
			int[] bom=new int[3];
			for(int i=0;i<3;i++){
				int data=is.read();
				bom[i]=data;
				Log.debug(TAG,i+" byte:"+Integer.toHexString(data));
			}
			if( !(bom[0]==0xEF && bom[1]==0xBB && bom[2]==0xBF) ){
				is.reset();
			}
			
			return parseAppXML(is,obj);
		}catch (Exception e) {
			Log.error(TAG,"Parse ["+fullPath+"] failed!",e);
		}finally{
			if( is != null ){
				try{
					is.close();
				}catch (Exception e2) {
				}
			}	
		}
		return false;
	}
	
	/**解析app.xml*/
	private static boolean parseAppXML(InputStream in,ParseTempObj obj) throws XmlPullParserException,IOException{
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		// Namespace awareness makes getName return the local name, so a prefixed tag still matches
		// by its local part.
		factory.setNamespaceAware(true);
		XmlPullParser xmlpullparser = factory.newPullParser();
		
		xmlpullparser.setInput(in, ENCODE);
		// Starts empty so a file without an index element fails the check after the loop.
		String index = "";
		List<String> commandList = new ArrayList<String>();
		List<AppService> serviceList = new ArrayList<AppService>();
		AppService as = null;
		String n = null;
		// depth is the nesting level of the current element with the root at 1; ctrl records which
		// known element the next text belongs to: 1 index, 2 command, 3 service, 4 service name, 5
		// service path, 6 fullScreen, 0 anything else.
		int depth=0,ctrl=0;
		boolean hardwareAccelerated=false;
		boolean fullScreen=false;
		// For
		// <app><index>main.html</index><command>a</command><command>b</command><service><name>s</name><path>p</path></service></app>,
		// index becomes main.html, commandList holds a and b, and one service s with path p is
		// kept.
		while(xmlpullparser.getEventType()!=xmlpullparser.END_DOCUMENT) {  
			if (xmlpullparser.getEventType() == xmlpullparser.START_TAG) {
				depth++;
				n = xmlpullparser.getName();
				Log.debug(TAG, "find a Tag:" + n);
				if( depth==2
						&& n.equals("index") ){
					ctrl = 1;
				}else if( depth==2
							&& n.equals("command") ){
					ctrl = 2;
				}else if( depth==2
						&& n.equals("service") ){
					// A new AppService starts at each service element; its name and path come from
					// the depth 3 children.
					ctrl = 3;
					as = new AppService();
				}else if( depth==3
						&& n.equals("name") ){
					ctrl = 4;
				}else if( depth==3
						&& n.equals("path") ){
					ctrl = 5;
				}else if( depth==2
						&& n.equals("fullScreen") ){
					ctrl = 6;
				}else{
					// Any other tag clears ctrl so its text is ignored.
					ctrl = 0;
				}
				// Checked at any depth; nextText moves the parser to the end tag, so depth is
				// decremented here for this element.
				if(n.equals("hardwareAccelerated")){
					// nextText leaves the parser on this element's end tag, and the next() at the
					// loop bottom steps past it without the END_TAG branch ever running.
					hardwareAccelerated = Boolean.parseBoolean(xmlpullparser.nextText());
					depth--;
				}
				
			}else if(xmlpullparser.getEventType() == xmlpullparser.TEXT){
				// Whitespace-only text such as indentation is skipped; a repeated index keeps the
				// last value, while each command element adds an entry.
				if( depth==2 
						&& !xmlpullparser.isWhitespace() ){
					if( ctrl == 1 ){
						index = xmlpullparser.getText();
					}else if( ctrl == 2 ){
						commandList.add(xmlpullparser.getText());
					}else if( ctrl == 6 ){
						// Boolean.parseBoolean is true only for the text true in any letter case,
						// so yes or 1 leave fullScreen false.
						fullScreen = Boolean.parseBoolean(xmlpullparser.getText());
					}
				}else if( depth == 3 
						&& !xmlpullparser.isWhitespace() ){
					if( ctrl == 4 ){
						as.setName(xmlpullparser.getText());
					}else if( ctrl == 5 ){
						as.setPath(xmlpullparser.getText());
					}
				}
			}else if(xmlpullparser.getEventType() == xmlpullparser.END_TAG){
				String endTag = xmlpullparser.getName();
				// A service is added at its closing tag unless its name or path is the empty
				// string.
				if( endTag.equals("service") 
						&& (!"".equals(as.getName()))
						&& (!"".equals(as.getPath()))
					 ){
					serviceList.add(as);
				}
				depth--;
			}
			xmlpullparser.next();  
		} 
		// Whitespace-only index text also fails here, but an index that passes is stored without
		// trimming.
		if( "".equals(index.trim()) ){
			Log.error(TAG,"[index] is not defined in app.xml!!!["+obj.appID+"]");
			return false;
		}
		obj.index = index;
		// The lists replace obj's fields only when non-empty, so an app without commands or
		// services leaves those fields as they were, null for a new ParseTempObj.
		if( commandList.size() > 0 ){
			obj.commandList = commandList;
		}
		
		if( serviceList.size() > 0 ){
			obj.serviceList = serviceList;
		}
		
		// Booleans become 1 or 0 to match the int fields of ParseTempObj.
		if( hardwareAccelerated ){
			obj.hardwareAccelerated = 1;
		}else{
			obj.hardwareAccelerated = 0;
		}
		
		if( fullScreen ){
			obj.fullScreen = 1;
		}else{
			obj.fullScreen = 0;
		}
		
		return true;
	}
	
	/**
	 * Same open, mark-skip and close steps as parseAppXML; returns false if the file is missing,
	 * unreadable or malformed or if any setting fails validation.
	 */
	static boolean parseSettingXML(String fullPath,ParseTempObj obj){
		Log.info(TAG,"parseSettingXML()");
		InputStream is=null;
		
		try{
			is = new BufferedInputStream(new FileInputStream(fullPath));
			
			// Same byte order mark skip as parseAppXML.
			is.mark(3);
			int[] bom=new int[3];
			for(int i=0;i<3;i++){
				int data=is.read();
				bom[i]=data;
				Log.debug(TAG,i+" byte:"+Integer.toHexString(data));
			}
			if( !(bom[0]==0xEF && bom[1]==0xBB && bom[2]==0xBF) ){
				is.reset();
			}
			
			return parseSettingXML(is,obj);
		}catch (Exception e) {
			Log.error(TAG,"Parse ["+fullPath+"] failed!",e);
		}finally{
			if( is != null ){
				try{
					is.close();
				}catch (Exception e2) {
				}
			}	
		}
		return false;
	}
	
	private static boolean parseSettingXML(InputStream in,ParseTempObj obj) throws XmlPullParserException,IOException{
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser xmlpullparser = factory.newPullParser();
		
		xmlpullparser.setInput(in, ENCODE);

		List<AppSettingDefine> list =new ArrayList<AppSettingDefine>();
		String currentTag="";
		// Sort numbers start at 1 and advance once per accepted setting, so the third setting in
		// the file gets 3.
		int sortNum = 1;
		AppSettingDefine currentDefine=null;
		int depth=0;
		
		while(xmlpullparser.getEventType()!=xmlpullparser.END_DOCUMENT) {  
			if (xmlpullparser.getEventType() == xmlpullparser.START_TAG) {
				depth ++;
				currentTag = xmlpullparser.getName();
				if( depth == 2 
						&& "setting".equals(currentTag) ){
					// Only setting elements directly under the root start a new item; its fields
					// come from the depth 3 children.
					currentDefine = new AppSettingDefine();
					currentDefine.setAppID(obj.appID);
				}
			}else if(xmlpullparser.getEventType() == xmlpullparser.TEXT){
				if( depth == 3 
						&& !xmlpullparser.isWhitespace() 
						&& currentDefine != null ){
					if( "name".equals(currentTag) ){
						currentDefine.setName(xmlpullparser.getText().trim());
					}else if( "key".equals(currentTag) ){
						currentDefine.setKey(xmlpullparser.getText().trim());
					}else if( "define".equals(currentTag) ){
						currentDefine.setDefine(xmlpullparser.getText().trim());
					}else if( "type".equals(currentTag) ){
						// Type text is parsed without trimming, so a value with surrounding spaces
						// or letters throws NumberFormatException, which the outer method logs and
						// turns into false.
						currentDefine.setType(Integer.parseInt(xmlpullparser.getText()));
					}
				}
			}else if(xmlpullparser.getEventType() == xmlpullparser.END_TAG){
				currentTag = xmlpullparser.getName();
				// Validation runs as each setting closes; one invalid setting makes the whole file
				// fail and nothing is stored in obj.
				if( depth == 2 
						&& currentTag.equals("setting") ){
					if(( currentDefine != null && currentDefine.getName() == null )
							|| "".equals(currentDefine.getName()) ){
						Log.info(TAG, "Setting name is empty![" + obj.appID + "]");
						return false; 
					}
					if(( currentDefine != null && currentDefine.getKey() == null )
							|| "".equals(currentDefine.getKey()) ){
						Log.info(TAG, "Setting key is empty![" + obj.appID + "]");
						return false; 
					}
					// Only types 1 to 3 pass; a setting with no type element keeps the int default
					// 0 and fails here.
					if(( currentDefine != null 
							&& currentDefine.getType() > 3 )
							|| currentDefine.getType() < 1  ){
						Log.info(TAG, "Setting type value:" + currentDefine.getType() + " is not define or invalid![" + obj.appID + "]");
						return false; 
					}
					// Type 3 is a list, so it needs its semicolon-separated values in define.
					if(( currentDefine != null 
							&& currentDefine.getType() == 3 ) 
							&& (currentDefine.getDefine() == null || "".equals(currentDefine.getDefine())) ){
						Log.info(TAG, "Setting define must NOT be empty for list type![" + obj.appID + "]");
						return false; 
					}
					if( currentDefine != null ){
						currentDefine.setSortNum(sortNum);
						list.add(currentDefine);
						sortNum++;
					}
					// Cleared so text outside a setting is not attached to the previous item.
					currentDefine = null;
				}
				depth --;
			}
			xmlpullparser.next();  
		}   
		
		// Assigned only when at least one setting was read, so a file with no settings leaves
		// obj.appSettingDefineList untouched but still returns true.
		if( list.size() > 0 ){
			obj.appSettingDefineList = list;
		}
		return true;
	}
	
	
	/**
	 * Same open and byte order mark handling as parseAppXML; each file describes one widget.
	 */
	static boolean parseWidgetXML(String fullPath,ParseTempObj obj){
		Log.info(TAG,"parseWidgetXML()");
		InputStream is=null;
		
		try{
			is = new BufferedInputStream(new FileInputStream(fullPath));
			// Same byte order mark skip as parseAppXML.
			is.mark(3);
			int[] bom=new int[3];
			for(int i=0;i<3;i++){
				int data=is.read();
				bom[i]=data;
				Log.debug(TAG,i+" byte:"+Integer.toHexString(data));
			}
			if( !(bom[0]==0xEF && bom[1]==0xBB && bom[2]==0xBF) ){
				is.reset();
			}
			return parseWidgetXML(is,obj);
		}catch (Exception e) {
			Log.error(TAG,"Parse ["+fullPath+"] failed!",e);
		}finally{
			if( is != null ){
				try{
					is.close();
				}catch (Exception e2) {
				}
			}	
		}
		return false;
	}
	
	private static boolean parseWidgetXML(InputStream in,ParseTempObj obj) throws XmlPullParserException,IOException{
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser xmlpullparser = factory.newPullParser();
		xmlpullparser.setInput(in, ENCODE);
		// A single Widget is filled in, and a repeated element overwrites the earlier value.
		Widget w = new Widget();
		w.setAppID(obj.appID);
		// -1 marks a missing refreshInterval so the check after the loop rejects it.
		w.setRefreshInterval(-1);
		String currentTag="";
		int depth=0;
		
		while(xmlpullparser.getEventType()!=xmlpullparser.END_DOCUMENT) {  
			if (xmlpullparser.getEventType() == xmlpullparser.START_TAG) {
				depth ++;
				currentTag = xmlpullparser.getName();
			}else if(xmlpullparser.getEventType() == xmlpullparser.TEXT){
				// Only elements directly under the root count, e.g.
				// <widget><name>w</name><url>u</url><refreshInterval>30</refreshInterval></widget>
				// gives name w, URL u and interval 30.
				if( depth == 2 
						&& !xmlpullparser.isWhitespace() ){
					if( "name".equals(currentTag) ){
						w.setName(xmlpullparser.getText().trim());
					}else if( "url".equals(currentTag) ){
						w.setWidgetURL(xmlpullparser.getText().trim());
					}else if( "refreshInterval".equals(currentTag) ){
						w.setRefreshInterval(Integer.parseInt(xmlpullparser.getText()));
					}
				}
			}else if(xmlpullparser.getEventType() == xmlpullparser.END_TAG){
				depth--;
			}
			xmlpullparser.next();  
		}   
		
		if( w.getName() == null || "".equals(w.getName()) ){
			Log.info(TAG,"widget name is empty![" + obj.appID + "]");
			return false;
		}
		
		if( w.getWidgetURL() == null || "".equals(w.getWidgetURL())  ){
			Log.info(TAG,"widget url is empty![" + obj.appID + "]");
			return false;
		}
		
		// Zero and negative intervals, including the -1 default, are rejected.
		if( w.getRefreshInterval() <= 0 ){
			Log.info(TAG,"widget RefreshInterval is not define or invalid![" + obj.appID + "]");
			return false;
		}
		
		// obj.widget is set only after all three checks pass; widgetID is left at 0.
		obj.widget = w;
		return true;
	}
}
