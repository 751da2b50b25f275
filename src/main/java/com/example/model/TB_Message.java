/*
 * Data holder with int identifiers, a string date, a title and content, and int type, check-count
 * and group fields, each behind a getter and setter.
 */
package com.example.model;

public class TB_Message {
	private int GID;

	/**
	 * Apart from GID, the fields have package access. Code in com.example.model can therefore read
	 * or set them without the accessors.
	 */
	int MID;
	public int getMID()
	{
		return MID;
	}
	public void setMID(int mID) {
		MID = mID;
	}
	
	String MDate;
	public String getMDate() {
		return MDate;
	}
	public void setMDate(String mDate) {
		MDate = mDate;
	}


	String MTitle;
	public String getMTitle() {
		return MTitle;
	}
	public void setMTitle(String mTitle) {
		MTitle = mTitle;
	}

	String MContent;
	public String getMContent() {
		return MContent;
	}
	public void setMContent(String mContent) {
		MContent = mContent;
	}

	
	int MType;
	public int getMType() {
		return MType;
	}
	
	public void setMType(int mType) {
		MType = mType;
	}

	int MCheckNumber;
	public int getMCheckNumber() {
		return MCheckNumber;
	}

	public void setMCheckNumber(int mCheckNumber) {
		MCheckNumber = mCheckNumber;
	}
	/**
	 * GID and MGID are separate fields with their own accessors, and nothing keeps them in step.
	 */
	int MGID;
	public int getMGID() {
		return MGID;
	}

	public void setMGID(int mGID) {
		MGID = mGID;
	}

	public int getGID() {
		return GID;
	}

	public void setGID(int gID) {
		GID = gID;
	}
}
