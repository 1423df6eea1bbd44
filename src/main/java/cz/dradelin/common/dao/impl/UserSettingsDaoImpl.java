/*
 * Keeps user settings in a properties file inside a directory under the user's home directory.
 * Reading and writing both resolve the file through getSettingsFile, which first has
 * getHomeDirectory make sure the directory exists. It then creates the file empty if it is
 * missing.
 */
package cz.dradelin.common.dao.impl;

import cz.dradelin.common.dao.UserSettingsDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class UserSettingsDaoImpl implements UserSettingsDao {

    private static final String FILE_SEPARATOR = System.getProperty("file.separator");

    private static final String SVYCAR_DIR = ".svycar";
    private static final String SVYCAR_SETTINGS_FILE = "svycar.properties";

    @Override
    public Properties getUserSettings() throws Exception {

        InputStream is = null;

        try {

            File settingsFile = getSettingsFile();

            Properties properties = new Properties();

            is = new FileInputStream(settingsFile);
            properties.load(is);
            is.close();

            return properties;

        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    @Override
    public void saveUserSettings(Properties properties) throws Exception {

        OutputStream os = null;

        try {

            File settingsFile = getSettingsFile();

            os = new FileOutputStream(settingsFile);
            // Opening the stream truncates the file, so the given set replaces every previously
            // stored key. A null comment only skips the comment line; store still writes a
            // timestamp line first.
            properties.store(os, null);

        } finally {
            if (os != null) {
                os.close();
            }
        }
    }

    private File getHomeDirectory() {
        StringBuilder sb = new StringBuilder();
        sb.append(System.getProperty("user.home"));
        sb.append(FILE_SEPARATOR);
        sb.append(SVYCAR_DIR);

        File homeDir = new File(sb.toString());
        if (homeDir.exists()) {
            return homeDir;
        }

        // mkdir creates only the final directory, so it fails, and the exception below is thrown,
        // if the home path is missing or not writable.
        boolean created = homeDir.mkdir();
        if (!created) {
            throw new IllegalStateException("Can not create user settings directory " + homeDir.getAbsolutePath());
        }

        return homeDir;
    }

    private File getSettingsFile() throws IOException {

        /* Obtain the home directory with our settings file */
        File homeDirectory = getHomeDirectory();

        /* Obtain the settings file */
        String settingsFilePath = homeDirectory.getAbsolutePath() + FILE_SEPARATOR + SVYCAR_SETTINGS_FILE;
        File settingsFile = new File(settingsFilePath);

        if (!settingsFile.exists()) {
            // Creating an empty file lets a first getUserSettings call load an empty set.
            settingsFile.createNewFile();
        }

        return settingsFile;
    }
}
