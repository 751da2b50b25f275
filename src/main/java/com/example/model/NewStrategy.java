/*
 * Holds a hub entry's title and detailed text; only the title can be read back.
 */
package com.example.model;

/**
 * One entry of the hub list: its Title and Detailed text.
 */
public class NewStrategy
{
	private String Title;
	private String Detailed;

	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setDetailed(String detailed) {
		Detailed = detailed;
	}
}
