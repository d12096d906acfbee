/*
 * Holds an envelope's id, name and message. Each field stays null until set, and the setters
 * accept any value, including null, without checks.
 */
package com.velnetor.rplib.bean;

//-------------------------------------------------------------------------------------------------||
public class EnvelopeBean {
	
	private String envelopesID;
	private String envelopeName;
	private String envelopeMessage;

	public String getEnvelopesID(){return envelopesID;}
	public String getEnvelopeName(){return envelopeName;}
	public void setEnvelopeName(String envelopeName) {this.envelopeName = envelopeName;}
	public String getEnvelopeMessage(){return envelopeMessage;}
	public void setEnvelopesID(String strEnvelopesId) {this.envelopesID = strEnvelopesId;}
	public void setEnvelopeMessage(String envelopeMessage) {this.envelopeMessage = envelopeMessage;}
	
}
