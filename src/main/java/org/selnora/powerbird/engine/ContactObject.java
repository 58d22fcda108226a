/*
 * Holds a string tag naming an object's type, which can be read and changed through the getter and
 * setter.
 */
package org.selnora.powerbird.engine;

public class ContactObject
{
	private String mType;
	
	public ContactObject(String _type) 
	{
		this.mType = _type;
	}
	
	public String getType() 
	{
		return this.mType;
	}
	
	public void setType(String type) 
	{
		this.mType = type;
	}
}
