/*
 * Holds one resource bundle for the whole application, loaded on first use for the Czech locale,
 * and formats its messages by filling placeholders in order.
 */
package cz.dradelin.ui.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Lazy and single occurrence of application resources.
 */
public final class MyResources
{

    /**
     * Stays null until the first lookup; initIfNull is the only place that assigns it.
     */
    private static ResourceBundle resourceBundle = null;

    /**
     * Languages the application has a bundle for; LANGUAGE_SHORTCUTS holds their codes in the
     * same order.
     */
    public static final String[] LANGUAGE_ITEMS = {"Čeština"};

    public static final String[] LANGUAGE_SHORTCUTS = {"cs"};

    private MyResources()
    {
        super();
    }

    public static String getString(String key)
    {
        initIfNull();
        return resourceBundle.getString(key);
    }

    public static String getString(String key, String[] params)
    {
        String originalMessage = getString(key);
        if (originalMessage == null)
        {
            throw new IllegalStateException("Message not found for key " + key + " in the resource bundle");
        }
        // Each parameter replaces the first remaining percent sign, so "% of %" with {"3", "10"}
        // becomes "3 of 10"; once no sign is left, further parameters are dropped, and a sign
        // inside an inserted parameter would be taken by the next one.
        for (String param : params)
        {
            int index = originalMessage.indexOf("%");
            if (index != -1)
            {
                originalMessage = replaceParameter(originalMessage, index, param);
            }
        }
        return originalMessage;
    }

    /**
     * Returns the language of the bundle in use.
     */
    public static String getLocaleLanguage()
    {
        initIfNull();
        return resourceBundle.getLocale().getLanguage();
    }

    private static String replaceParameter(String originalMessage, int index,
            String param)
    {
        String stringFrom = originalMessage.substring(0, index);
        // The percent sign itself at index is skipped, so only the parameter stands in its place.
        String stringTo = originalMessage.substring(index + 1, originalMessage.length());
        String newString = stringFrom + param + stringTo;
        return newString;
    }

    private static void initIfNull()
    {
        if (resourceBundle == null)
        {
            resourceBundle = ResourceBundle.getBundle("locale", new Locale("cs", "CZ"));
        }
    }

}
