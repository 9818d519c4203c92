package cn.sylarel.xinangou.appstub;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * The app's settings (the backend's URL and the routes of other bundles' pages), read once from
 * assets/config.properties.
 */
public class PropertiesManager {
    private static final String FILE_NAME = "config.properties";
    private static final PropertiesManager INSTANCE = new PropertiesManager();

    private Properties mProperties;

    public static PropertiesManager getInstance() {
        return INSTANCE;
    }

    /** The value of key, null when it is not set. */
    public synchronized String getProperties(Context context, String key) {
        if (mProperties == null) {
            mProperties = new Properties();
            try (InputStream in = context.getAssets().open(FILE_NAME);
                 Reader reader = new InputStreamReader(in, "UTF-8")) {
                mProperties.load(reader);
            } catch (IOException e) {
                Log.e("PropertiesManager", "cannot read " + FILE_NAME, e);
            }
        }
        return mProperties.getProperty(key);
    }
}
