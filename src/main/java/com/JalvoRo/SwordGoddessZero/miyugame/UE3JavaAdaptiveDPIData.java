/*
 * Holds one named entry of AdaptiveDPI.xml with its rates in reading order. getDPI takes a level
 * that starts at 1, so 1 gives the first rate, and any level past the last rate gives an empty
 * string.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import java.util.ArrayList;

public class UE3JavaAdaptiveDPIData {
    private String  _name;
    private ArrayList<String> _arrDPI = new ArrayList<String>();
    
    public void setName(String name)
    {
    	_name = name;
    }
    
    public String getName()
    {
    	return _name;
    }
    
    public String getDPI(int lv)
    {
    	int size_t = _arrDPI.size();
    	return lv > size_t ? "" : _arrDPI.get(lv - 1);
    }
    
    public void setDPI(String sdpi)
    {
    	_arrDPI.add(sdpi);
    }
    
    public void Destory()
    {
    	if(!_arrDPI.isEmpty())
    	{
    		_arrDPI.clear();
    	}
    }
    
}
