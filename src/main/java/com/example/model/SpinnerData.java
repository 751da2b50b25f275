/*
 * Value object pairing an int value with a display text and an explanation string. value and text
 * are fixed once built, and only Explain can be changed.
 */
package com.example.model;

public class SpinnerData
{
	private int value = 0;
	private String text = "";
	public String Explain;

    public SpinnerData()
    {
            value = 0;
            text = "";
    }
    public SpinnerData(int _value, String _text, String _Explain)
    {
            value = _value;
            text = _text;
            Explain = _Explain;
    }

    /**
     * Returns only the text, so adapters that render items with toString, such as ArrayAdapter,
     * show the label and not the value.
     */
    @Override
	public String toString()
    {
    	return text;
    }

    public int getValue()
    {
            return value;
    }

    public String getText()
    {
    	return text;
    }
    
    public String getExplain()
	{
		return Explain;
	}
	public void setExplain(String explain)
	{
		Explain = explain;
	}
}
