/*
 * Serializable title/value pair for one option of a radio-list setting; SettingDAO builds one from
 * each "title:value" piece of a define string.
 */
package com.lorretec.easymi.portal.setting;

import java.io.Serializable;

public class AppTitleAndValue implements Serializable {
	/**
	 * Kept fixed so serialized forms stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	public String Title;

	//与key值对应
	public String value;
	
	public AppTitleAndValue(){
		
	}

	public AppTitleAndValue(String Title,String value){
		this.Title = Title;
		this.value = value;
	}

	public void setTitle(String Title){
		this.Title = Title;
	}
	public String getTitle(){
		return this.Title;
	}

	public void setValue(String value){
		this.value = value;
	}
	public String getValue(){
		return this.value;
	}
}
