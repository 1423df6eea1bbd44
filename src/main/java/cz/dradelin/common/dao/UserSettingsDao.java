/*
 * Declares loading and saving user settings as a Properties set, with a key for the application
 * language.
 */
package cz.dradelin.common.dao;

import java.util.Properties;

public interface UserSettingsDao {

    /*
     * Application language
     */
    public static final String APPLICATION_LANGUAGE = "application.language";

    public Properties getUserSettings() throws Exception;

    public void saveUserSettings(Properties userSettings) throws Exception;
}
