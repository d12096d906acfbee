package com.velnetor.rplib.bean;

//-------------------------------------------------------------------------------------------------||
public class EnvelopeBean {
	
	public String getEnvelopesID(){return null;}
	public String getEnvelopeName(){return null;}
	public void setEnvelopeName(String envelopeName) {}
	public String getEnvelopeMessage(){return null;}
	public void setEnvelopesID(String strEnvelopesId) {}
	public void setEnvelopeMessage(String envelopeMessage) {}
	
}
