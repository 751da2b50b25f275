/*
 * Plain holder for one group row, with a getter and setter for each field and no checks. Its five
 * fields carry the same names as the columns that Service1's SelectGroup answer returns for each
 * group. Values are whatever the caller last set; numbers default to 0 and strings to null.
 */
package com.example.model;

/**
 * One group (student union or club): GID, GName, GType, Explain and Remark.
 */
public class TB_Group
{
	private int GID;
	private String GName;
	private int GType;
	private String Explain;
	private String Remark;

	public int getGID() {
		return GID;
	}
	public void setGID(int gID) {
		GID = gID;
	}
	public String getGName() {
		return GName;
	}
	public void setGName(String gName) {
		GName = gName;
	}
	public int getGType() {
		return GType;
	}
	public void setGType(int gType) {
		GType = gType;
	}
	public String getExplain() {
		return Explain;
	}
	public void setExplain(String explain) {
		Explain = explain;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
}
