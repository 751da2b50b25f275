/*
 * Plain holder for one sign-up, filled through setters with no validation. WebServiceTest fills
 * one and passes it to WebserviceClient.InsertSignUpStudent. The server then stores the same five
 * values in this order, under the names Name, Phone, Email, StudentID and GID.
 */
package com.example.model;

/**
 * One student's sign-up for a group: SName, SPhone, SEmail, SStudentID and the group's GID.
 */
public class TB_SignUp
{
	private String SName;
	private String SPhone;
	private String SEmail;
	private String SStudentID;
	private int GID;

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
	public String getSEmail() {
		return SEmail;
	}
	public void setSEmail(String sEmail) {
		SEmail = sEmail;
	}
	public String getSStudentID() {
		return SStudentID;
	}
	public void setSStudentID(String sStudentID) {
		SStudentID = sStudentID;
	}
	public int getGID() {
		return GID;
	}
	public void setGID(int gID) {
		GID = gID;
	}
}
