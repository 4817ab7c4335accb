/*
 * Mutable pair of strings for name/value settings, with public fields plus accessors. toString
 * shows both parts: name a and value b give "<NamedValue: name=a; value=b>".
 */
package com.lansadex.remote.migration.transport.server;

/**
 * The XPNamedValue represents a name/value pair of strings.
 */
public class XPNamedValue
{
    public String Name;
	public String Value;

	public XPNamedValue()
	{
	}
	
	public XPNamedValue(String sName, String sValue)
	{
		Name = sName;
		Value = sValue;
	}

	public String getName()
	{
		return Name;
	}
	public void setName(String name)
	{
		Name = name;
	}
	
	public String getValue()
	{
		return Value;
	}
	public void setValue(String value)
	{
		Value = value;
	}

	public String toString()
	{
		return "<NamedValue: name=" + Name + "; value=" + Value + ">";
	}
}
