/*
 * Serializable holder for recognised text fields, each paired with an int array of positions, plus
 * an angel value and an image path. All fields start null and angel starts at 0. Only the register
 * and issue dates and their positions have setters, so this class's own code never sets the
 * others. No serialVersionUID is declared, so Java computes one from the class shape, and changing
 * the fields changes it.
 */
package com.pelrofen.vlcardscansdk;

import java.io.Serializable;

//-------------------------------------------------------------------------------------------------||
public class ResultData implements Serializable{
	
	private String plate_num = null;
	private int[] plate_num_pos =null;
	
	private String type = null;
	private int[] type_pos =null;
	
	private String owner = null;
	private int[] owner_pos =null;
	
	private String address = null;
	private int[] address_pos =null;
	
	private String use_character = null;
	private int[] use_character_pos =null;
	
	private String model = null;
	private int[] model_pos =null;
	
	private String vin = null;
	private int[] vin_pos =null;
	
	private String engine_num = null;
	private int[] engine_num_pos =null;
	
	private String register_date = null;
	private int[] register_date_pos = null;
	
	private String issue_date = null;
	private int[] issue_date_pos = null;
	
	private int angel = 0;
	
	private String oriImagePath = null;
	
	public String getOriImagePath() {
		return oriImagePath;
	}

	public int getAngel() {
		return angel;
	}
	
	public String getPlateNo(){
		return plate_num;
	}
	
	/**
	 * Returns the stored array itself rather than a copy, so a caller writing into it changes this
	 * object; the same holds for every Pos getter.
	 */
	public int[] getPlateNoPos() {
		return plate_num_pos;
	}
	
	public String getType() {
		return type;
	}
	
	public int[] getTypePos() {
		return type_pos;
	}
	
	public String getOwner() {
		return owner;
	}
	
	public int[] getOwnerPos() {
		return owner_pos;
	}
	
	public String getAddress() {
		return address;
	}
	
	public int[] getAddressPos() {
		return address_pos;
	}
	
	public String getUseCharacter() {
		return use_character;
	}
	
	public int[] getUseCharacterPos() {
		return use_character_pos;
	}
	
	public String getModel() {
		return model;
	}
	
	public int[] getModelPos() {
		return model_pos;
	}
	
	public String getVin() {
		return vin;
	}
	
	public int[] getVinPos() {
		return vin_pos;
	}
	
	public String getEngineNo() {
		return engine_num;
	}
	
	public int[] getEngineNoPos() {
		return engine_num_pos;
	}
	
	public String getRegisterDate() {
		return register_date;
	}

	public void setRegisterDate(String registerDate) {
		register_date = registerDate;
	}
	
	/**
	 * Keeps the caller's array reference, so later changes made by the caller show through
	 * getRegisterDatePos.
	 */
	public void setRegisterDatePos(int[] registerDatePos) {
		register_date_pos = registerDatePos;
	}
	
	public int[] getRegisterDatePos() {
		return register_date_pos;
	}
	
	public String getIssueDate() {
		return issue_date;
	}

	public void setIssueDate(String issueDate) {
		issue_date = issueDate;
	}
	
	public void setIssueDatePos(int[] issueDatePos) {
		issue_date_pos = issueDatePos;
	}
	
	public int[] getIssueDatePos() {
		return issue_date_pos;
	}
	
}
