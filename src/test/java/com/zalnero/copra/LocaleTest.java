/*
 * Under the fr-rCA qualifier, GetCountry answers the country code and GetCurrentLanguage answers
 * the default locale as language_COUNTRY.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "fr-rCA")
public class LocaleTest extends GameHost
{
	@Test
	public void localeAnswersTheConfigurationsCountryAndDefaultLocale()
	{
		assertEquals("CA", call("GetCountry", ""));
		assertEquals("fr_CA", call("GetCurrentLanguage", ""));
	}
}
