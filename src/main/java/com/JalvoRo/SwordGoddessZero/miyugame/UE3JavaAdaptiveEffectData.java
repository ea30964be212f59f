package com.JalvoRo.SwordGoddessZero.miyugame;

/**
 * Mutable holder for one named set of rendering settings. Every setter stores its argument exactly
 * as given, with no validation or clamping, so any range rules must be applied where the values
 * are read. Nothing here is synchronized, so callers that share one instance across threads must
 * coordinate access themselves. A field that is never set keeps its Java default: false, 0, 0.0f,
 * or a null name.
 */
public class UE3JavaAdaptiveEffectData
{
    /** The name of this settings set. */
    private String _name;

    /**
     * The name is stored as given and may be null. getName returns null until this is called.
     */
    public void setName(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    /** Enables MSAA on mobile devices */
    private boolean _MobileEnableMSAA;

    /**
     * The boolean fields are independent of each other, and no setter changes another field.
     * Turning one option off does not turn off any option that depends on it.
     */
    public void setMobileEnableMSAA(boolean bEnableMSAA)
    {
        _MobileEnableMSAA = bEnableMSAA;
    }

    public boolean getMobileEnableMSAA()
    {
        return _MobileEnableMSAA;
    }


    /** (Mobile-Only) This is the quality level to use for FXAA on mobile devices. */
    private int _MobileFXAAQuality;

    /**
     * Any int is accepted, including negative values. Limiting the quality level is left to the
     * code that reads it.
     */
    public void setMobileFXAAQuality(int nQuality)
    {
        _MobileFXAAQuality = nQuality;
    }

    public int getMobileFXAAQuality()
    {
        return _MobileFXAAQuality;
    }

    private boolean _Bloom;

    public void setBloom(boolean bBloom)
    {
        _Bloom = bBloom;
    }

    public boolean getBloom()
    {
        return _Bloom;
    }

    private int _MaxAnisotropy;

    /**
     * Stored unchanged. Zero or negative anisotropy values are not rejected here.
     */
    public void setMaxAnisotropy(int nAnisotropy)
    {
        _MaxAnisotropy = nAnisotropy;
    }

    /**
     * This field and its accessors sit between setMaxAnisotropy and getMaxAnisotropy. Accessors
     * are paired by name only, not by their position in the file.
     */
    private int _MemoryDetailMode;
    public void setMemoryDetailMode(int nMemoryDetailMode)
    {
        _MemoryDetailMode = nMemoryDetailMode;
    }

    public int getMemoryDetailMode()
    {
        return _MemoryDetailMode;
    }

    public int getMaxAnisotropy()
    {
        return _MaxAnisotropy;
    }

    private boolean _AllowLightShafts;

    public void setAllowLightShafts(boolean bAllow)
    {
        _AllowLightShafts = bAllow;
    }

    public boolean getAllowLightShafts()
    {
        return _AllowLightShafts;
    }

    /**
     * If we should use modulated shadows on mobile devices.
     */
    private boolean _MobileModShadows;

    public void setMobileModShadows(boolean bShadow)
    {
        _MobileModShadows = bShadow;
    }

    public boolean getMobileModShadows()
    {
        return _MobileModShadows;
    }

    /**
     * If we should render dynamic shadows on mobile devices.
     */
    private boolean _DynamicShadows;

    public void setDynamicShadows(boolean bDynamicShadow)
    {
        _DynamicShadows = bDynamicShadow;
    }

    public boolean getDynamicShadows()
    {
        return _DynamicShadows;
    }

    /**
     * If we should use HDR on mobile devices.
     */
    private boolean _FloatingPointRenderTargets;

    public void setFloatingPointRenderTargets(boolean bTarget)
    {
        _FloatingPointRenderTargets = bTarget;
    }

    public boolean getFloatingPointRenderTargets()
    {
        return _FloatingPointRenderTargets;
    }


    private int _ShadowQualityOverride;

    /**
     * Stored unchanged. Unless a caller sets it, the value stays 0.
     */
    public void setShadowQualityOverride(int nQuality)
    {
        _ShadowQualityOverride = nQuality;
    }

    public int getShadowQualityOverride()
    {
        return _ShadowQualityOverride;
    }

    /**
     * Max Shadow Resolution.
     */
    private int _MaxShadowResolution;

    /**
     * Zero or negative resolutions pass through. A reader that sizes buffers from this value must
     * check it.
     */
    public void setMaxShadowResolution(int nResolution)
    {
        _MaxShadowResolution = nResolution;
    }

    public int getMaxShadowResolution()
    {
        return _MaxShadowResolution;
    }

    /**
     * Enables Specular on Mobile devices.
     */
    private boolean _MobileSpecular;

    public void setMobileSpecular(boolean bSpecular)
    {
        _MobileSpecular = bSpecular;
    }

    public boolean getMobileSpecular()
    {
        return _MobileSpecular;
    }



    /**
     * make true if you want normal maps enabled on mobile.
     */
    private boolean _MobileNormalMapping;

    public void setMobileNormalMapping(boolean bNormal)
    {
        _MobileNormalMapping = bNormal ;
    }

    public boolean getMobileNormalMapping()
    {
        return _MobileNormalMapping;
    }

    /**
     * make true if you want environment maps enabled on mobile.
     */
    private boolean _MobileEnvMapping;

    public void setMobileEnvMapping(boolean bEnv)
    {
        _MobileEnvMapping = bEnv;
    }

    public boolean getMobileEnvMapping()
    {
        return _MobileEnvMapping;
    }

    /**
     * make true if you want rim lighting enabled on mobile.
     */
    private boolean _MobileRimLighting;

    public void setMobileRimLighting(boolean bRim)
    {
        _MobileRimLighting = bRim;
    }

    public boolean getMobileRimLighting()
    {
        return _MobileRimLighting;
    }

    /**
     * make true if you want vertex position offsets on mobile.
     */
    private boolean _MobileVertexMovement;

    public void setMobileVertexMovement(boolean bMovement)
    {
        _MobileVertexMovement = bMovement;
    }

    public boolean getMobileVertexMovement()
    {
        return _MobileVertexMovement;
    }

    /**
     * make true if you want apex physics for clothing on mobile.
     */
    private boolean _MobileApexClothing;

    public void setMobileApexClothing(boolean bApexClothing)
    {
        _MobileApexClothing = bApexClothing;
    }

    public boolean getMobileApexClothing()
    {
        return _MobileApexClothing;
    }

    private boolean	_AllowMobileFog;

    /** Sets whether mobile fog is allowed. */
    public void setAllowMobileFog(boolean AllowMobileFog_in)
    {
        _AllowMobileFog = AllowMobileFog_in;
    }

    /** Gets whether mobile fog is allowed. */
    public boolean getAllowMobileFog()
    {
        return _AllowMobileFog;
    }

    private boolean	_AllowMobileHeightFog;

    /** Sets whether mobile height fog is allowed. */
    public void setAllowMobileHeightFog( boolean AllowMobileHeightFog_in )
    {
        _AllowMobileHeightFog = AllowMobileHeightFog_in;
    }

    /** Gets whether mobile height fog is allowed. */
    public boolean	getAllowMobileHeightFog()
    {
        return _AllowMobileHeightFog;
    }

    private boolean	_AllowMobileBumpOffset;

    /** Sets whether mobile bump offset is allowed. */
    public void setAllowMobileBumpOffset( boolean AllowMobileBumpOffset_in)
    {
        _AllowMobileBumpOffset = AllowMobileBumpOffset_in;
    }

    /** Gets whether mobile bump offset is allowed. */
    public boolean	getAllowMobileBumpOffset()
    {
        return _AllowMobileBumpOffset;
    }

    private boolean	_AllowMobileColorBlending;

    /** Sets whether mobile color blending is allowed. */
    public void setAllowMobileColorBlending( boolean AllowMobileColorBlending_in)
    {
        _AllowMobileColorBlending = AllowMobileColorBlending_in;
    }

    /** Gets whether mobile color blending is allowed. */
    public boolean	getAllowMobileColorBlending()
    {
        return _AllowMobileColorBlending;
    }

    private boolean	_AllowMobileColorGrading;

    /** Sets whether mobile color grading is allowed. */
    public void setAllowMobileColorGrading( boolean AllowMobileColorGrading_in)
    {
        _AllowMobileColorGrading = AllowMobileColorGrading_in;
    }

    /** Gets whether mobile color grading is allowed. */
    public boolean	getAllowMobileColorGrading()
    {
        return _AllowMobileColorGrading;
    }

    /**
     * Bone count and bone weight count are separate fields. Nothing here keeps one consistent with
     * the other.
     */
    private int		_MobileBoneCount;

    /** Sets mobile bone count. */
    public void setMobileBoneCount( int MobileBoneCount_in)
    {
        _MobileBoneCount = MobileBoneCount_in;
    }

    /** Gets mobile bone count. */
    public int	getMobileBoneCount()
    {
        return _MobileBoneCount;
    }

    private int		_MobileBoneWeightCount;

    /** Sets mobile bone weight count. */
    public void setMobileBoneWeightCount( int MobileBoneWeightCount_in)
    {
        _MobileBoneWeightCount = MobileBoneWeightCount_in;
    }

    /** Gets mobile bone weight count. */
    public int	getMobileBoneWeightCount()
    {
        return _MobileBoneWeightCount;
    }

    /**
     * The three light shaft blur floats are stored independently. NaN, infinite and negative
     * values pass through unchanged, and each stays 0.0f until set.
     */
    private float	_MobileLightShaftRadialBlurPercentScale;

    /** Sets mobile light shaft radial blur percent scale. */
    public void setMobileLightShaftRadialBlurPercentScale( float MobileLightShaftRadialBlurPercentScale_in)
    {
        _MobileLightShaftRadialBlurPercentScale = MobileLightShaftRadialBlurPercentScale_in;
    }

    /** Gets mobile light shaft radial blur percent scale. */
    public float	getMobileLightShaftRadialBlurPercentScale()
    {
        return _MobileLightShaftRadialBlurPercentScale;
    }

    private float	_MobileLightShaftRadialBlurFirstPassRatio;

    /** Sets mobile light shaft radial blur first pass ratio. */
    public void setMobileLightShaftRadialBlurFirstPassRatio( float MobileLightShaftRadialBlurFirstPassRatio_in)
    {
        _MobileLightShaftRadialBlurFirstPassRatio = MobileLightShaftRadialBlurFirstPassRatio_in;
    }

    /** Gets mobile light shaft radial blur first pass ratio. */
    public float	getMobileLightShaftRadialBlurFirstPassRatio()
    {
        return _MobileLightShaftRadialBlurFirstPassRatio;
    }

    private float	_MobileLightShaftRadialBlurSecondPassRatio;

    /** Sets mobile light shaft radial blur second pass ratio. */
    public void setMobileLightShaftRadialBlurSecondPassRatio( float MobileLightShaftRadialBlurSecondPassRatio_in)
    {
        _MobileLightShaftRadialBlurSecondPassRatio = MobileLightShaftRadialBlurSecondPassRatio_in;
    }

    /** Gets mobile light shaft radial blur second pass ratio. */
    public float	getMobileLightShaftRadialBlurSecondPassRatio()
    {
        return _MobileLightShaftRadialBlurSecondPassRatio;
    }

    private boolean _bAllowDynamicDecals;

    /** Sets if Dynamic Decals are allowed. */
    public void setAllowDynamicDecals(boolean AllowDynamicDecals_in)
    {
        _bAllowDynamicDecals = AllowDynamicDecals_in;
    }

    /** Gets if Dynamic Decals are allowed. */
    public boolean getAllowDynamicDecals()
    {
        return _bAllowDynamicDecals;
    }

    private boolean _AllowDirectionalLightMaps;

    /**
     * If we should allow directional lightmaps on the mobile renderer.
     */
    public void setAllowDirectionalLightMaps(boolean AllowDirectionalLightMaps_in)
    {
        _AllowDirectionalLightMaps = AllowDirectionalLightMaps_in;
    }

    public boolean getAllowDirectionalLightMaps()
    {
        return _AllowDirectionalLightMaps;
    }

    /**
     * Defaults to 0.0f. A reader that multiplies by this scale gets zero unless a caller sets it
     * first.
     */
    private float _StatFontScaleFactor;
    public void setStatFontScaleFactor(float StatFontScaleFactor_in)
    {
        _StatFontScaleFactor = StatFontScaleFactor_in;
    }

    public float getStatFontScaleFactor()
    {
        return _StatFontScaleFactor;
    }

    private boolean _AllowMotionBlur;
    public void setAllowMotionBlur(boolean AllowMotionBlur_in)
    {
        _AllowMotionBlur = AllowMotionBlur_in;
    }

    public boolean getAllowMotionBlur()
    {
        return _AllowMotionBlur;
    }

    private boolean _AllowMotionBlurPause;
    public void setAllowMotionBlurPause(boolean AllowMotionBlurPause_in)
    {
        _AllowMotionBlurPause = AllowMotionBlurPause_in;
    }

    public boolean getAllowMotionBlurPause()
    {
        return _AllowMotionBlurPause;
    }

    private boolean _AllowDepthOfField;
    public void setAllowDepthOfField(boolean AllowDepthOfField_in)
    {
        _AllowDepthOfField = AllowDepthOfField_in;
    }

    public boolean getAllowDepthOfField()
    {
        return _AllowDepthOfField;
    }

    private boolean _AllowDistortion;
    public void setAllowDistortion(boolean AllowDistortion_in)
    {
        _AllowDistortion = AllowDistortion_in;
    }

    public boolean getAllowDistortion()
    {
        return _AllowDistortion;
    }

    private boolean _AllowFilteredDistortion;
    public void setAllowFilteredDistortion(boolean AllowFilteredDistortion_in)
    {
        _AllowFilteredDistortion = AllowFilteredDistortion_in;
    }

    public boolean getAllowFilteredDistortion()
    {
        return _AllowFilteredDistortion;
    }

    private boolean _AllowParticleDistortionDropping;
    public void setAllowParticleDistortionDropping(boolean AllowParticleDistortionDropping_in)
    {
        _AllowParticleDistortionDropping = AllowParticleDistortionDropping_in;
    }

    public boolean getAllowParticleDistortionDropping()
    {
        return _AllowParticleDistortionDropping;
    }

    /**
     * Defaults to 0 until set. Negative counts are not rejected here.
     */
    private int _MaxFilterBlurSampleCount;

    public void setMaxFilterBlurSampleCount(int MaxFilterBlurSampleCount_in)
    {
        _MaxFilterBlurSampleCount = MaxFilterBlurSampleCount_in;
    }

    public int getMaxFilterBlurSampleCount()
    {
        return _MaxFilterBlurSampleCount;
    }

    private boolean _ShowSpinnerOnLoadScreen;
    public void setShowSpinnerOnLoadScreen(boolean ShowSpinnerOnLoadScreen_in)
    {
        _ShowSpinnerOnLoadScreen = ShowSpinnerOnLoadScreen_in;
    }

    public boolean getShowSpinnerOnLoadScreen()
    {
        return _ShowSpinnerOnLoadScreen;
    }

    private boolean _AllowRadialBlur;
    public void setAllowRadialBlur(boolean AllowRadialBlur_in)
    {
        _AllowRadialBlur = AllowRadialBlur_in;
    }

    public boolean getAllowRadialBlur()
    {
        return _AllowRadialBlur;
    }

    private boolean _AllowAmbientOcclusion;
    public void setAllowAmbientOcclusion(boolean AllowAmbientOcclusion_in)
    {
        _AllowAmbientOcclusion = AllowAmbientOcclusion_in;
    }

    public boolean getAllowAmbientOcclusion()
    {
        return _AllowAmbientOcclusion;
    }

    /**
     * Defaults to 0.0f. Used as a multiplier, an unset value scales the result to zero.
     */
    private float _MobileBloomMultiplier;
    public void setMobileBloomMultiplier(float MobileBloomMultiplier_in)
    {
        _MobileBloomMultiplier = MobileBloomMultiplier_in;
    }

    public float getMobileBloomMultiplier()
    {
        return _MobileBloomMultiplier;
    }

    private boolean _MobileSceneDepthResolveForShadows;
    public void setMobileSceneDepthResolveForShadows(boolean MobileSceneDepthResolveForShadows_in)
    {
        _MobileSceneDepthResolveForShadows = MobileSceneDepthResolveForShadows_in;
    }

    public boolean getMobileSceneDepthResolveForShadows()
    {
        return _MobileSceneDepthResolveForShadows;
    }

    /**
     * Stored unchanged. Defaults to 0.0f when never set.
     */
    private float _MobileMaxShadowRange;
    public void setMobileMaxShadowRange(float MobileMaxShadowRange_in)
    {
        _MobileMaxShadowRange = MobileMaxShadowRange_in;
    }

    public float getMobileMaxShadowRange()
    {
        return _MobileMaxShadowRange;
    }

}
