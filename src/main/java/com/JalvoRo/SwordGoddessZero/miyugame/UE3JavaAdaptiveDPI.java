package com.JalvoRo.SwordGoddessZero.miyugame;

import java.util.ArrayList;

public class UE3JavaAdaptiveDPI
{
	private ArrayList<UE3JavaAdaptiveDPIData> _arrDPI = new ArrayList<UE3JavaAdaptiveDPIData>();
	
	/**
	 * Returns the rate at level svl from the first entry whose name matches, ignoring case, or an
	 * empty string if none matches. Level a reads the first rate, b the second, and so on.
	 */
	public String GetDPI(String name,String svl)
	{
		for(int i = 0;i < _arrDPI.size();i++)
		{
			if(_arrDPI.get(i).getName().equalsIgnoreCase(name))
			{
				return _arrDPI.get(i).getDPI(UE3JavaAdaptive.CharLvToIndex(svl) + 1);
			}
		}
		
		return "";
	}
	
	public void PushDPI(UE3JavaAdaptiveDPIData pdata)
	{
		_arrDPI.add(pdata);
	}
	
	public void Destory()
	{
		if(!_arrDPI.isEmpty())
		{
			_arrDPI.clear();
		}
	}
}
