/*
 * Plain data holder for an int EID and two strings, ENo and EContent, read and written through
 * getters and setters with no checks.
 */
package com.example.model;

public class TB_Edition
{
	private int EID;
	private String ENo;
	private String EContent;

	public int getEID() {
		return EID;
	}

	public void setEID(int eID) {
		EID = eID;
	}

	public String getENo() {
		return ENo;
	}

	public void setENo(String eNo) {
		ENo = eNo;
	}

	public String getEContent() {
		return EContent;
	}

	public void setEContent(String eContent) {
		EContent = eContent;
	}
}
