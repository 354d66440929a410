/*
 * Static string and date helpers: a console logger gated by a flag, null-to-empty and blank
 * checks, delimiter joining, quote replacement and pattern-based date conversion.
 */
package gdi.gds.appserver.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SvrUtilities {

	public static boolean isDebug = false;

	public static final void debug(String s)
	{
		if (isDebug)
		{
			System.out.println(s);
		}
	}

	public static final String stripNull(String string)
	{
		if (null == string) return "";
		return string;

	}

	public static final String join(String[] strArray, String strDelim) {

		String sOut = "";

		for (int i=0;i<strArray.length;i++){

			sOut += strArray[i];
			if (i < strArray.length-1) sOut += strDelim;

		}

		// Whitespace-only output gives null, e.g. joining {" ", ""} with "" yields " ", which
		// trims to empty; an empty array also gives null.
		return (sOut.trim().length()>0) ? sOut : null;
	}


	public static final String cleanInput(String in) {

		// Single quotes become one backtick and double quotes two, e.g. O'Neil becomes O`Neil;
		// null becomes an empty string first.
		return stripNull(in).replaceAll("'", "`").replaceAll("\"", "``");
	}

	public static final boolean isEmpty(String sIn)
	{

		return (null == sIn || sIn.trim().length() <= 0);

	}

	public static final String date2String(Date in, String pattern)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);

		try
		{
			return (null != in) ? sdf.format(in) : "";
		}
		catch (Exception e)
		{
			// A null date returns an empty string above; null comes only from a formatting
			// failure.
			return null;
		}
	}


	public static final Date string2Date(String in, String pattern)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);

		try
		{
			// Null or unparsable text returns null; a bad pattern throws from the constructor,
			// outside the try.
			return sdf.parse(in);
		}
		catch (Exception e)
		{
			return null;
		}

	}


}
