package com.zalnero.copra.alipay;

/**
 * Reads PayTask.pay's raw result, resultStatus={...};memo={...};result={...}.
 */
public class PayResult
{
	private String resultStatus;
	private String result;

	public PayResult(String rawResult)
	{
		resultStatus = getValue(rawResult, "resultStatus");
		result = getValue(rawResult, "result");
	}

	/**
	 * The text between "key={" and the "}" that ends the entry, or "" when the key is absent.
	 */
	private static String getValue(String rawResult, String key)
	{
		String prefix = key + "={";
		int start = rawResult.indexOf(prefix);
		if (start < 0)
		{
			return "";
		}
		start += prefix.length();
		// A value may hold ';' but not "};": with result={a="7";b=6} last, no "};" follows, so end
		// falls to the last '}', giving a="7";b=6.
		int end = rawResult.indexOf("};", start);
		if (end < 0)
		{
			end = rawResult.lastIndexOf('}');
		}
		return rawResult.substring(start, end);
	}

	public String getResultStatus()
	{
		return resultStatus;
	}

	public String getResult()
	{
		return result;
	}
}
