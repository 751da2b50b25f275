/*
 * Flat data holder that combines two groups of fields, one prefixed S and one prefixed F. Each
 * field has a plain getter and setter with no validation. ShopsActivity declares its list as
 * List<TB_Food>.
 */
package com.example.model;

public class TB_Food
{
	private int SID;
	private int SSID;
	private String SAddress;
	private String SIntroduction;
	private String SName;
	private String SPhone;
	

	/**
	 * The F-prefixed fields live in the same object as the S fields, so one instance carries both
	 * groups' values together.
	 */
	private int FID;
	private String FName;
	private String FImage;
	public int getSID() {
		return SID;
	}
	public void setSID(int sID) {
		SID = sID;
	}
	public int getSSID() {
		return SSID;
	}
	public void setSSID(int sSID) {
		SSID = sSID;
	}
	public String getSAddress() {
		return SAddress;
	}
	public void setSAddress(String sAddress) {
		SAddress = sAddress;
	}
	public String getSIntroduction() {
		return SIntroduction;
	}
	public void setSIntroduction(String sIntroduction) {
		SIntroduction = sIntroduction;
	}
	public String getSName() {
		return SName;
	}
	public void setSName(String sName) {
		SName = sName;
	}
	public String getSPhone() {
		return SPhone;
	}
	public void setSPhone(String sPhone) {
		SPhone = sPhone;
	}
	public int getFID() {
		return FID;
	}
	public void setFID(int fID) {
		FID = fID;
	}
	public String getFName() {
		return FName;
	}
	public void setFName(String fName) {
		FName = fName;
	}
	public String getFImage() {
		return FImage;
	}
	public void setFImage(String fImage) {
		FImage = fImage;
	}
	
	
}
