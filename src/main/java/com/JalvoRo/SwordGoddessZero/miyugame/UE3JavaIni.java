/*
 * Parses the whole file once, in the constructor, into one map keyed by section and name; getValue
 * only looks pairs up there. The reader is closed even when reading throws.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

/**
 * Reads an ini file of [section] headers and key=value lines. Names and values are trimmed.
 */
public class UE3JavaIni
{
	/**
	 * A key is the section, a newline, then the name, e.g. "UE3Game\nversion". Lines before any
	 * header go under section "", and a later duplicate replaces the earlier value.
	 */
	private HashMap<String, String> _values = new HashMap<String, String>();

	/** Throws IOException when the file cannot be read. */
	public UE3JavaIni(String path) throws IOException
	{
		BufferedReader reader = new BufferedReader(new FileReader(path));
		try
		{
			String section = "";
			String line;
			while ((line = reader.readLine()) != null)
			{
				line = line.trim();
				int equals = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]"))
				{
					section = line.substring(1, line.length() - 1).trim();
				}
				else if (equals > 0)
				{
					_values.put(section + "\n" + line.substring(0, equals).trim(), line.substring(equals + 1).trim());
				}
			}
		}
		finally
		{
			reader.close();
		}
	}

	/** The value of key under [section], or null when the file has none. */
	public String getValue(String section, String key)
	{
		return _values.get(section + "\n" + key);
	}
}
