/*
 * Plain data holder pairing an int MGID with a string MGName, through getters and setters with no
 * checks.
 */
package com.example.model;

public class TB_MessageGroup
{
	private int MGID;
	private String MGName;

	public int getMGID() {
		return MGID;
	}

	public void setMGID(int mGID) {
		MGID = mGID;
	}

	public String getMGName() {
		return MGName;
	}

	public void setMGName(String mGName) {
		MGName = mGName;
	}
}
