/*
 * Chooses a render resolution and a set of graphics effect settings for the current device from
 * three XML files in the game's folder on external storage. SetCurrentConfig parses
 * AdaptiveDPI.xml into named lists of rates, AdaptiveEffect.xml into named effect presets, and
 * AdaptiveConfig.xml into GPU entries that each give a level letter and a preset name.
 * FindAppropriate then matches the device's GPU string to the first fitting GPU entry, stores the
 * chosen width, height and preset, and releases the parsed tables. The accessors only read back
 * those stored results, so they depend on a successful FindAppropriate, and CharLvToIndex turns a
 * level letter into the position of a rate.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import android.util.Xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class UE3JavaAdaptive 
{	
	/**
	 * Rate lists whose names are matched against the resolution passed to FindAppropriate; filled
	 * by readDPI and set to null by Destory.
	 */
	private UE3JavaAdaptiveDPI                    _dpi = new UE3JavaAdaptiveDPI();
	/**
	 * Effect presets looked up by name; filled by readEffect and set to null by Destory.
	 */
	private UE3JavaAdaptiveEffect                 _effect = new UE3JavaAdaptiveEffect();
	/**
	 * GPU entries in document order. FindAppropriate takes the first one that matches, so the
	 * order of entries in AdaptiveConfig.xml decides which of several matching entries is used.
	 */
	private ArrayList<UE3JavaAdaptiveData>     _adaptive = new ArrayList<UE3JavaAdaptiveData>();
	/**
	 * Height and width in pixels parsed from the chosen rate string; both stay 0 until
	 * FindAppropriate has parsed a rate.
	 */
	private int _currentdpiH = 0;
	private int _currentdpiW = 0;
	/**
	 * Null until FindAppropriate succeeds.
	 */
	private UE3JavaAdaptiveEffectData _currentEffect = null;	
	
	/**
	 * Maps a level letter a to f, in either case, to 0 to 5, and any other string also gives 5,
	 * the same as f. For example "C" gives 2, and GetDPI adds 1 to that, so it reads the third
	 * rate. A null argument throws NullPointerException at the first comparison.
	 */
	public static int CharLvToIndex(String slv)
	{
		int ret = 5;
		if(slv.equalsIgnoreCase("a"))
			ret = 0;
		else if (slv.equalsIgnoreCase("b"))
			ret = 1;
		else if (slv.equalsIgnoreCase("c"))
			ret = 2;
		else if (slv.equalsIgnoreCase("d"))
			ret = 3;
		else if (slv.equalsIgnoreCase("e"))
			ret = 4;
		else if (slv.equalsIgnoreCase("f"))
			ret = 5;		
		return ret;		
	}
	
	/**
	 * Loads all three tables for the given game and must run before FindAppropriate. Each reader
	 * fills only its own table, so a missing AdaptiveDPI.xml or AdaptiveEffect.xml leaves that
	 * table empty, and FindAppropriate then returns false because it finds no rate or no preset.
	 */
	public void SetCurrentConfig(String gameName)
	{	
	    readDPI(gameName);	
	    readEffect(gameName);
	    readAdaptiveConfig(gameName);
	}
	
	/**
	 * Finds the first GPU entry whose name contains every space-separated word of sGPU. It then
	 * stores the rate for sResolution at that entry's level, plus the entry's effect. Returns
	 * false if no entry matches or if the matching entry has no rate or no known effect.
	 */
	public boolean FindAppropriate(String sGPU,String sResolution)
	{
		boolean bret = false;
		// Splitting on single spaces means two spaces in a row yield an empty word, which indexOf
		// finds at 0 in any name and so always matches. An empty sGPU yields one empty word and
		// matches the first entry, while a string of only spaces yields no words at all, so
		// bHasCurGPU stays false and nothing matches.
		String[] StrA = sGPU.split(" ");
		// Not reset per entry, since the inner loop assigns it for every entry whenever StrA holds
		// at least one word.
		boolean bHasCurGPU = false;
		for(int i = 0;i < _adaptive.size();i++)
		{
			// Every word of sGPU must occur in the entry name as a case-sensitive substring.
			// Example: sGPU "Adreno (TM) 330" and name "Adreno 330": "Adreno" and "330" are found,
			// "(TM)" contains a parenthesis and is skipped, so the entry matches.
			for(int j = 0;j < StrA.length;j++)
			{
				String GPUXML = _adaptive.get(i).getName();
				if(GPUXML.indexOf(StrA[j]) >= 0)
				{
					bHasCurGPU = true;
					continue;
				}
				else
				{
					// A word containing "(" counts as matched even when the name lacks it, so
					// parenthesised tags in the device string do not block a match.
					if(StrA[j].indexOf("(") >= 0)
					{
						bHasCurGPU = true;
						continue;
					}
				}
				// Reached only when a word is neither in the name nor parenthesised; one such word
				// rejects the whole entry.
				bHasCurGPU = false;
				break;
			}	
					
			if(bHasCurGPU)
			{
				// The entry's level letter picks a position in the rate list named sResolution.
				// Example: with rates "1280x720" then "960x540" under that name, level "b" gives
				// index 1, plus 1 is 2, so "960x540"; level "c" asks for position 3 of 2 and gets
				// an empty string.
				String sDPI = _dpi.GetDPI(sResolution,_adaptive.get(i).getDPILV());
				// A missing rate, or an effect name missing from AdaptiveEffect.xml, ends the
				// search. Later entries are not tried, even if they would also match.
				if(sDPI.equals(""))
					break;
				// The preset is stored in the field before the rate is parsed, and it stays usable
				// after Destory because Destory only empties the list that held it.
				_currentEffect = _effect.GetEffect(_adaptive.get(i).getEffect());
				if(_currentEffect == null)
					break;
				// The rate must read width, a lowercase x, then height, so "1280x720" gives width
				// 1280 and height 720. Text without an x, or with anything that is not an integer
				// on either side, throws out of this method before Destory runs.
				String[] arrayDpi = sDPI.split("x");
				_currentdpiW = Integer.parseInt(arrayDpi[0]);
				_currentdpiH = Integer.parseInt(arrayDpi[1]);				
				bret = true;
				break;
			}
		}
		
		// Runs whether or not a match was found, so the parsed tables are released after the first
		// call and only the stored width, height and preset remain for the accessors.
		Destory();
		return bret;
	}
	
	/**
	 * Width chosen by FindAppropriate, or 0 if no rate has been parsed.
	 */
	public int AdaptionDPIW()
	{
		return _currentdpiW;
	}
	
	/**
	 * Height chosen by FindAppropriate, with the same 0 default as the width.
	 */
	public int AdaptionDPIH()
	{
		return _currentdpiH;
	}
	
	/**
	 * The effect accessors read _currentEffect directly. They need FindAppropriate to have
	 * returned true.
	 */
	public boolean AdaptionEnableMSAA()
	{
		return _currentEffect.getMobileEnableMSAA();
	}
	
	public int AdaptionFXAAQuality()
	{
		return _currentEffect.getMobileFXAAQuality();
	}
	
	public boolean AdaptionBloom()
	{
		return _currentEffect.getBloom();
	}
	
	public int AdaptionMaxAnisotropy()
	{
		return _currentEffect.getMaxAnisotropy();
	}
	
	public int AdaptionMemoryDetailMode()
	{
		return _currentEffect.getMemoryDetailMode();
	}
	
	public boolean AdaptionAllowLightShafts()
	{
		return _currentEffect.getAllowLightShafts();
	}
	
    public boolean AdaptionModShadows()
    {
    	return _currentEffect.getMobileModShadows();
    }

    public boolean AdaptionDynamicShadows()
	{
		return _currentEffect.getDynamicShadows();
	}

	public boolean AdaptionFloatingPointRenderTargets()
	{
		return _currentEffect.getFloatingPointRenderTargets();
	}

	public int AdaptionShadowQualityOverride()
	{
		return _currentEffect.getShadowQualityOverride();
	}

	public int AdaptionMaxShadowResolution()
	{
		return _currentEffect.getMaxShadowResolution();
	}
	
    public boolean AdaptionSpecular()
    {
    	return _currentEffect.getMobileSpecular();
    }

    public boolean  AdaptionNormalMapping()
    {
    	return _currentEffect.getMobileNormalMapping();
    }

    public boolean AdaptionEnvMapping()
    {
    	return _currentEffect.getMobileEnvMapping();
    }

    public boolean  AdaptionRimLighting()
    {
    	return _currentEffect.getMobileRimLighting();
    }

    public boolean  AdaptionVertexMovement()
    {
    	return _currentEffect.getMobileVertexMovement();
    }

    public boolean  AdaptionApexClothing()
    {
    	return _currentEffect.getMobileApexClothing();
    }
    
    /**
     * The accessors from here on use get names but, like the Adaption ones, only pass through
     * fields of the stored preset; with no preset stored they throw NullPointerException.
     */
    public boolean getAllowMobileFog()
    {
    	return _currentEffect.getAllowMobileFog();
    }
    
    public boolean getAllowMobileHeightFog()
    {
    	return _currentEffect.getAllowMobileHeightFog();
    }

    public boolean getAllowMobileBumpOffset()
    {
    	return _currentEffect.getAllowMobileBumpOffset();
    }

    public boolean getAllowMobileColorBlending()
    {
    	return _currentEffect.getAllowMobileColorBlending();
    }

    public boolean getAllowMobileColorGrading()
    {
    	return _currentEffect.getAllowMobileColorGrading();
    }
    
    public int getMobileBoneCount()
    {
    	return _currentEffect.getMobileBoneCount();
    }

    public int getMobileBoneWeightCount()
    {
    	return _currentEffect.getMobileBoneWeightCount();
    }
    
    public float getMobileLightShaftRadialBlurPercentScale()
    {
    	return _currentEffect.getMobileLightShaftRadialBlurPercentScale();
    }
    
    public float getMobileLightShaftRadialBlurFirstPassRatio()
    {
    	return _currentEffect.getMobileLightShaftRadialBlurFirstPassRatio();
    }
    
    public float getMobileLightShaftRadialBlurSecondPassRatio()
    {
    	return _currentEffect.getMobileLightShaftRadialBlurSecondPassRatio();
    }
    
    public boolean getAllowDynamicDecals()
    {
    	return _currentEffect.getAllowDynamicDecals();
    }
    
    public boolean getAllowDirectionalLightMaps()
    {
    	return _currentEffect.getAllowDirectionalLightMaps();
    }
    
    public float getStatFontScaleFactor()
    {
    	return _currentEffect.getStatFontScaleFactor();
    }
    
    public boolean getAllowMotionBlur()
    {
    	return _currentEffect.getAllowMotionBlur();
    }
    
    public boolean getAllowMotionBlurPause()
    {
    	return _currentEffect.getAllowMotionBlurPause();
    }
    
    public boolean getAllowDepthOfField()
    {
    	return _currentEffect.getAllowDepthOfField();
    }
    
    public boolean getAllowDistortion()
    {
    	return _currentEffect.getAllowDistortion();
    }
    
    public boolean  getAllowFilteredDistortion()
    {
    	return _currentEffect.getAllowFilteredDistortion();
    }
    
    public boolean getAllowParticleDistortionDropping()
    {
    	return _currentEffect.getAllowParticleDistortionDropping();
    }
    
    public int getMaxFilterBlurSampleCount()
    {
    	return _currentEffect.getMaxFilterBlurSampleCount();
    }
    
    public boolean getShowSpinnerOnLoadScreen()
    {
    	return _currentEffect.getShowSpinnerOnLoadScreen();
    }
    
    public boolean getAllowRadialBlur()
    {
    	return _currentEffect.getAllowRadialBlur();
    }
    
    public boolean getAllowAmbientOcclusion()
    {
    	return _currentEffect.getAllowAmbientOcclusion();
    }
    
    public float getMobileBloomMultiplier()
    {
    	return _currentEffect.getMobileBloomMultiplier();
    }
    
    public boolean getMobileSceneDepthResolveForShadows()
    {
    	return _currentEffect.getMobileSceneDepthResolveForShadows();
    }
    
    public float getMobileMaxShadowRange()
    {
    	return _currentEffect.getMobileMaxShadowRange();
    }
	
	/**
	 * Releases the three parsed tables once FindAppropriate is done with them. The chosen preset
	 * object is still referenced by _currentEffect, so clearing the list does not affect it.
	 * _adaptive is set to null only when it holds entries, so a list that stayed empty is kept.
	 */
	private void Destory()
	{
		if(_dpi != null)
		{
			_dpi.Destory();
			_dpi = null;
		}
		
		if(_effect != null)
		{
			_effect.Destory();
			_effect = null;
		}
		
		if(_adaptive != null && !_adaptive.isEmpty())
		{
			_adaptive.clear();
			_adaptive = null;
		}
	}
	
	/**
	 * Reads AdaptiveConfig.xml into _adaptive. Each GPU element, with its name attribute and its
	 * dpi and effect child elements, becomes one entry, appended at its closing tag in document
	 * order.
	 */
	private void readAdaptiveConfig(String gameName)
	{	
		UE3JavaAdaptiveData currentAdaptive=null; 
		InputStream inStream = null;
		 try{ 
		       // A failure to open the file is swallowed here, and parsing still goes ahead with a
		       // null stream; whatever that throws is caught by the catch below.
		       inStream = new FileInputStream("/sdcard/"+UE3JavaApp.ContentPath+"/"+gameName+"Game/AdaptiveConfig.xml");
		     }catch(IOException e)
		     {
		    	
		     }
		     
	    try{  
	        XmlPullParser parser=Xml.newPullParser();  
	        parser.setInput(inStream, "UTF-8");  
	        int eventType=parser.getEventType();  
	          
	        while (eventType!=XmlPullParser.END_DOCUMENT) 
	        {  
	            switch (eventType) 
	            {  
		            case XmlPullParser.START_DOCUMENT:  
		                break;  
		            case XmlPullParser.START_TAG:     
		                String name=parser.getName();                
		                // Tag names are compared ignoring case; a GPU element without a name
		                // attribute gets a null name from getAttributeValue.
		                if(name.equalsIgnoreCase("GPU"))
		                {                     //读到GPU标签后,先创建一个UE3JavaAdaptiveData对象,并从name属性取值,赋值  
		                	currentAdaptive=new UE3JavaAdaptiveData(); 	                	
		                	currentAdaptive.setName(parser.getAttributeValue(null, "name"));                	
		                }
		                else if(currentAdaptive != null)
		                {  //判断里面的元素	                	
		                    // Child elements are read only between a GPU start tag and its end
		                    // tag; outside one, currentAdaptive is null and they are ignored. A
		                    // repeated dpi or effect child overwrites the earlier value.
		                    if(name.equalsIgnoreCase("dpi")){  
		                    	// nextText returns the element's text and leaves the parser on its
		                    	// end tag, so the next() at the bottom of the loop moves past it.
		                    	// Here the text is the level letter later passed to CharLvToIndex.
		                    	String dpilv_t=parser.nextText();
		                    	currentAdaptive.setDPILV(dpilv_t);	                  	
		                    }
		                    else if(name.equalsIgnoreCase("effect"))
		                    {
		                    	String effect_t=parser.nextText();
		                    	currentAdaptive.setEffect(effect_t);	                  	
		                    }
		                }  
		                break;  
		            case XmlPullParser.END_TAG:  
		            	// Only a closing GPU tag commits the entry. If an exception ends parsing
		            	// midway, the half-built entry is dropped, while the entries already added
		            	// stay in the list.
		            	if(parser.getName().equalsIgnoreCase("GPU"))
		                {  
		            		if(currentAdaptive != null)
		            		{  
		            			_adaptive.add(currentAdaptive);  
		                        currentAdaptive=null;  
		                    }  
		                }
		                break;  
		            default:  
		            	break;  
	            }  
	              
	            eventType=parser.next();  
	        }
	        
	    }catch (Exception e) 
	    {  
	        
	    }finally
	    {
	    	// inStream stays null when the file could not be opened, so any exception is ignored here.
	    	try{ inStream.close(); }catch(Exception e){}
	    }
	}
	
	/**
	 * Reads AdaptiveEffect.xml into _effect, one preset per Effect element, added at its closing
	 * tag. A file that cannot be opened makes this return at once, leaving the table empty.
	 */
	private void readEffect(String gameName)
    {
		InputStream inStream = null;
		try{ 
		    inStream = new FileInputStream("/sdcard/"+UE3JavaApp.ContentPath+"/"+gameName+"Game/AdaptiveEffect.xml");
		  }catch(IOException e)
		  {
		    	return;
		  }
		UE3JavaAdaptiveEffectData currentEffect=null;        
		try{  
	        XmlPullParser parser=Xml.newPullParser();  
	        parser.setInput(inStream, "UTF-8");  
	        int eventType=parser.getEventType();  
	        
	        while(eventType!=XmlPullParser.END_DOCUMENT) 
	        {  
	            switch (eventType) 
	            {  
	        	    case XmlPullParser.START_DOCUMENT:  
		                break;  
		            case XmlPullParser.START_TAG:                    
		                String name=parser.getName();                
		                if(name.equalsIgnoreCase("Effect")){   //读到Effect标签后,先创建一个UE3JavaAdaptiveEffectData对象,并从name属性取值,赋值  	                	
		                	currentEffect=new UE3JavaAdaptiveEffectData(); 	                	
		                	currentEffect.setName(parser.getAttributeValue(null, "name")); 	                	
		                }else if(currentEffect!= null)
		                {  //判断里面的元素	                	
		                    // Each recognised child tag sets one field. Tags not listed are
		                    // skipped, and fields with no tag keep whatever the new preset object
		                    // starts with. Boolean.parseBoolean gives true only for the text
		                    // "true" in any case, so "1" or " true" with a space gives false.
		                    if(name.equalsIgnoreCase("MobileEnableMSAA"))
		                    {  
		                    	currentEffect.setMobileEnableMSAA(Boolean.parseBoolean(parser.nextText()));                  	
		                    }
		                    else if(name.equalsIgnoreCase("MobileFXAAQuality"))
		                    {
		                    	// Integer.parseInt and Float.parseFloat throw
		                    	// NumberFormatException on text they cannot read. The outer catch
		                    	// then ends the whole parse, so this preset and every later one
		                    	// are lost, while the presets already added remain.
		                    	currentEffect.setMobileFXAAQuality(Integer.parseInt(parser.nextText()));	                  	
		                    }	                    
		                    else if(name.equalsIgnoreCase("Bloom"))
		                    {
		                    	currentEffect.setBloom(Boolean.parseBoolean(parser.nextText()));	                    	
		                    }
		                    else if(name.equalsIgnoreCase("MaxAnisotropy")){
		                    	currentEffect.setMaxAnisotropy(Integer.parseInt(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("AllowLightShafts")){
		                    	currentEffect.setAllowLightShafts(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileModShadows")){
		                    	currentEffect.setMobileModShadows(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("DynamicShadows")){
		                    	currentEffect.setDynamicShadows(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("FloatingPointRenderTargets")){
		                    	currentEffect.setFloatingPointRenderTargets(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("ShadowQualityOverride")){
		                    	currentEffect.setShadowQualityOverride(Integer.parseInt(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MaxShadowResolution")){
		                    	currentEffect.setMaxShadowResolution(Integer.parseInt(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileSpecular")){
		                    	currentEffect.setMobileSpecular(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileNormalMapping")){
		                    	currentEffect.setMobileNormalMapping(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileEnvMapping")){
		                    	currentEffect.setMobileEnvMapping(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileRimLighting")){
		                    	currentEffect.setMobileRimLighting(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileVertexMovement")){
		                    	currentEffect.setMobileVertexMovement(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileApexClothing")){
		                    	currentEffect.setMobileApexClothing(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MemoryDetailMode")){
		                    	currentEffect.setMemoryDetailMode(Integer.parseInt(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowMobileFog")){
		                    	currentEffect.setAllowMobileFog(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowMobileHeightFog"))
		                    {
		                    	currentEffect.setAllowMobileHeightFog(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowMobileBumpOffset"))
		                    {
		                    	currentEffect.setAllowMobileBumpOffset(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowMobileColorBlending"))
		                    {
		                    	currentEffect.setAllowMobileColorBlending(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowMobileColorGrading"))
		                    {
		                    	currentEffect.setAllowMobileColorGrading(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileBoneCount"))
		                    {
		                    	currentEffect.setMobileBoneCount(Integer.parseInt(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileBoneWeightCount"))
		                    {
		                    	currentEffect.setMobileBoneWeightCount(Integer.parseInt(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileLightShaftRadialBlurPercentScale"))
		                    {
		                    	currentEffect.setMobileLightShaftRadialBlurPercentScale(Float.parseFloat(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileLightShaftRadialBlurFirstPassRatio"))
		                    {
		                    	currentEffect.setMobileLightShaftRadialBlurFirstPassRatio(Float.parseFloat(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileLightShaftRadialBlurSecondPassRatio"))
		                    {
		                    	currentEffect.setMobileLightShaftRadialBlurSecondPassRatio(Float.parseFloat(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowDirectionalLightMaps"))
		                    {
		                    	currentEffect.setAllowDirectionalLightMaps(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowDynamicDecals"))
		                    {
		                    	currentEffect.setAllowDynamicDecals(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("StatFontScaleFactor"))
		                    {
		                    	currentEffect.setStatFontScaleFactor(Float.parseFloat(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowMotionBlur"))
		                    {
		                    	currentEffect.setAllowMotionBlur(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowMotionBlurPause"))
		                    {
		                    	currentEffect.setAllowMotionBlurPause(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowDepthOfField"))
		                    {
		                    	currentEffect.setAllowDepthOfField(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowDistortion"))
		                    {
		                    	currentEffect.setAllowDistortion(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowFilteredDistortion"))
		                    {
		                    	currentEffect.setAllowFilteredDistortion(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowParticleDistortionDropping"))
		                    {
		                    	currentEffect.setAllowParticleDistortionDropping(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MaxFilterBlurSampleCount"))
		                    {
		                    	currentEffect.setMaxFilterBlurSampleCount(Integer.parseInt(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bShowSpinnerOnLoadScreen"))
		                    {
		                    	currentEffect.setShowSpinnerOnLoadScreen(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowRadialBlur"))
		                    {
		                    	currentEffect.setAllowRadialBlur(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bAllowAmbientOcclusion"))
		                    {
		                    	currentEffect.setAllowAmbientOcclusion(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileBloomMultiplier"))
		                    {
		                    	currentEffect.setMobileBloomMultiplier(Float.parseFloat(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("bMobileSceneDepthResolveForShadows"))
		                    {
		                    	currentEffect.setMobileSceneDepthResolveForShadows(Boolean.parseBoolean(parser.nextText()));
		                    }
		                    else if(name.equalsIgnoreCase("MobileMaxShadowRange"))
		                    {
		                    	currentEffect.setMobileMaxShadowRange(Float.parseFloat(parser.nextText()));
		                    }		                    
		                }
		                break;  
		            case XmlPullParser.END_TAG: 
		            	// A preset is added only when its closing Effect tag is reached. Presets
		            	// sharing a name are all kept, but GetEffect returns the first of them.
		            	if(parser.getName().equalsIgnoreCase("Effect"))
		                {  
		            		if(currentEffect != null)
		            		{  
		            			_effect.SetEffect(currentEffect);
		            			currentEffect=null;  
		                    }  
		                }
		                break;  
		            default:  
		            	break;  
	            }  
	              
	            eventType=parser.next();  
	        }
	        
		}catch (Exception e) 
		{  
	        
		}finally
		{
			// inStream cannot be null here, because a failure to open the file returned before the
			// try.
			try{ inStream.close(); }catch(IOException e){}
		}
    }
	
	/**
	 * Reads AdaptiveDPI.xml into _dpi. Each dpi element with a name attribute becomes one entry,
	 * and each rate child inside it is appended, so the first rate is level a, the second level b,
	 * and so on. A file that cannot be opened makes this return at once.
	 */
	private void readDPI(String gameName)
    {
		InputStream inStream = null;
		try{ 
		       inStream = new FileInputStream("/sdcard/"+UE3JavaApp.ContentPath+"/"+gameName+"Game/AdaptiveDPI.xml");
		  }catch(IOException e)
		  {
		    	return;
		  }		
		UE3JavaAdaptiveDPIData currentDPI=null;        
		try{  
	        XmlPullParser parser=Xml.newPullParser();  
	        parser.setInput(inStream, "UTF-8");  
	        int eventType=parser.getEventType();  
	        
	        while(eventType!=XmlPullParser.END_DOCUMENT) 
	        {  
	            switch (eventType) 
	            {  
		            case XmlPullParser.START_DOCUMENT:  
		                break;  
		            case XmlPullParser.START_TAG:                    
		                String name=parser.getName();                
		                if(name.equalsIgnoreCase("dpi"))
		                {  //读到dpi标签后,先创建一个UE3JavaAdaptiveDPIData对象,并从name属性取值,赋值  	                	
		                	currentDPI=new UE3JavaAdaptiveDPIData(); 	                	
		                	currentDPI.setName(parser.getAttributeValue(null, "name")); 	                	
		                }else if(currentDPI!= null)
		                {   //判断rate元素	                	
		                    // The position of a rate within its dpi element, not any attribute,
		                    // decides the level it serves.
		                    if(name.equalsIgnoreCase("rate")){  
		                    	String DPI_t=parser.nextText();
		                    	currentDPI.setDPI(DPI_t);	                  	
		                    }	                    
		                }  
		                break;  
		            case XmlPullParser.END_TAG:  
		            	if(parser.getName().equalsIgnoreCase("dpi"))
		                {  
		            		if(currentDPI != null){  
		                        // Committed only at the closing dpi tag, so an exception in the
		                        // middle of an element drops that entry.
		                        _dpi.PushDPI(currentDPI);  
		                        currentDPI=null;  
		                    }  
		                }
		                break;  
		            default:
		            	break;  
	            }  
	              
	            eventType=parser.next();  
	        }
	        
		}catch (Exception e) 
		{  
	        // Parse errors from this file are logged; entries pushed before the error are kept.
	        Logger.LogOut("readDPI" + e.getMessage());
		}finally
		{
			try{ inStream.close(); }catch(IOException e){}
		}
    }
}
