/*
 * Keeps the effect presets read from AdaptiveEffect.xml in file order and looks one up by name,
 * ignoring case. When several presets share a name the first one wins, and null means no preset
 * has that name.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import java.util.ArrayList;

public class UE3JavaAdaptiveEffect
{
	private ArrayList<UE3JavaAdaptiveEffectData> _arrEffect = new ArrayList<UE3JavaAdaptiveEffectData>();
	
    public UE3JavaAdaptiveEffectData GetEffect(String sLv)
    {
    	for(int i = 0;i < _arrEffect.size();i++)
    	{
    		if(_arrEffect.get(i).getName().equalsIgnoreCase(sLv))
    		{
    			return _arrEffect.get(i);
    		}
    	}
    	
    	return null;
    }
    
    public void SetEffect(UE3JavaAdaptiveEffectData pdata)
    {
    	_arrEffect.add(pdata);
    }
    
    public void Destory()
    {
    	if(!_arrEffect.isEmpty())
    	{
    		_arrEffect.clear();
    	}
    }
}
