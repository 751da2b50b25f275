/*
 * Plain data holder for an int EID and the strings EContent and ETable. The setters store values
 * as given, without any checks.
 */
package com.example.model;

public class TB_Error
{
	private int EID;
	private String EContent;
	private String ETable;

	public int getEID() {
		return EID;
	}

	public void setEID(int eID) {
		EID = eID;
	}

	public String getEContent() {
		return EContent;
	}

	public void setEContent(String eContent) {
		EContent = eContent;
	}

	public String getETable() {
		return ETable;
	}

	public void setETable(String eTable) {
		ETable = eTable;
	}

}
