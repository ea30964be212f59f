/*
 * Holds one GPU entry from AdaptiveConfig.xml: the name matched against the device's GPU string,
 * the level letter that picks a rate, and the name of an effect preset.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

public class UE3JavaAdaptiveData {
	
    private String  _name;
    private String  _dpilv;
    private String  _effect;
    
    public void setName(String name)
    {
    	_name = name;
    }
    
    public String getName()
    {
    	return _name;
    }
    
    public void setDPILV(String dpilv)
    {
    	_dpilv = dpilv;
    }
    
    public String getDPILV()
    {
    	return _dpilv;
    }
    
    public void setEffect(String effect)
    {
    	_effect = effect;
    }
    
    public String getEffect()
    {
    	return _effect;
    }
}
