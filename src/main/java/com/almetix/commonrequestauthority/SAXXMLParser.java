/*
 * Collects licence fields from XML as SAX events arrive. startElement records the current tag,
 * characters stores the text under that tag, and endElement clears the tag. pt, ed and ssn are
 * kept only from the block whose preceding pc matches targetPc. For targetPc "1",
 * <pc>2</pc><pt>A</pt><pc>1</pc><pt>B</pt> leaves licType as "B".
 */
package com.almetix.commonrequestauthority;

import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

//-------------------------------------------------------------------------------------------------||
public class  SAXXMLParser extends DefaultHandler {

	String currentTag;
	String companySn;
	String licType;
	String expireDate;
	String pc;
	String offLineId;
	String v5Auth;
	String extContent;
	String targetPc;

	public SAXXMLParser(String pc)
	{
		targetPc = pc;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();  
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();  
	}

	@Override
	public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		currentTag = localName;
	}

	@Override
	public void endElement(String uri, String localName, String qName)throws SAXException {
		super.endElement(uri, localName, qName);
		// Clearing the tag makes whitespace text between elements fall through every branch
		// instead of overwriting the last field.
		currentTag = "";
	}

	@Override
	public void characters(char[] ch, int start, int length)throws SAXException {
		super.characters(ch, start, length);
		String tempString = new String(ch, start, length);
		if(AppRegister.DEBUG) Log.v("AppRegister","tagName:" + currentTag + ", tempPc:" + pc + ", content:" + tempString);
		if(currentTag.equalsIgnoreCase("csn"))
		{
			companySn = tempString;
		}
		else if(currentTag.equalsIgnoreCase("pc"))
		{
			pc = tempString;
		}
		else if(currentTag.equalsIgnoreCase("pt"))
		{
			// pc must already be set by an earlier pc element; otherwise this comparison throws a
			// NullPointerException.
			if(pc.equalsIgnoreCase(targetPc))
				licType = tempString;
		}
		else if(currentTag.equalsIgnoreCase("ed"))
		{
			if(pc.equalsIgnoreCase(targetPc))
				expireDate = tempString;
		}
		else if(currentTag.equalsIgnoreCase("ssn"))
		{
			if(pc.equalsIgnoreCase(targetPc))
				offLineId = tempString;
		}
		else if(currentTag.equalsIgnoreCase("ext"))
		{
			// ext is compared with the literal "1", not targetPc, so it is captured from pc 1
			// whatever target was given.
			if(pc.equalsIgnoreCase("1"))
				extContent = tempString;
		}
		else if(currentTag.equalsIgnoreCase("v5"))
		{
			v5Auth = tempString;
		}
	}  

	public String getCompanySn()
	{
		return companySn;
	}

	public String getLicType()
	{
		return licType;
	}

	public String getExpireDate()
	{
		return expireDate;
	}
	
	public String getOffLineId()
	{
		return offLineId;
	}

	public String getExtContent()
	{
		return extContent;
	}

	public String getV5Auth()
	{
		return v5Auth;
	}

}
