/*
 * Holds a compile-time package type; PACKAGING is fixed to DEVELOPMENT here.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

public class UE3JavaBuildSettings {

	// Amazon, Google, or Development
	static public enum PackageType
	{
		AMAZON,
		GOOGLE,
		DEVELOPMENT
	};

	static public final PackageType PACKAGING = PackageType.DEVELOPMENT;
}
