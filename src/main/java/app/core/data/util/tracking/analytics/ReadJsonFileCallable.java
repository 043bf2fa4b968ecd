/*
 * Reads the storage's config file as UTF-8 JSON and parses it into ConfigData. It holds the
 * storage object's lock, so the read does not overlap other code synchronized on that same object.
 */
package app.core.data.util.tracking.analytics;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReadJsonFileCallable implements Callable {

    public final ConfigFileStorage cache;

    public ReadJsonFileCallable(ConfigFileStorage persistence) {
        cache = persistence;
    }

    @Override
    public final Object call() throws IOException {

        synchronized(cache) {
            FileInputStream fin = null;
            try {
                fin = cache.context.openFileInput(cache.fileName);

                // The buffer is sized from available() and filled by a single read. A missing file
                // or invalid JSON makes call return null, while other IOExceptions propagate.
                int length = fin.available();

                byte[] buffer = new byte[length];

                fin.read(buffer, 0, length);

                String json = new String(buffer, "UTF-8");

                return ConfigData.fromJson(new JSONObject(json));
            } catch (JSONException e) {
                return null;
            } catch (FileNotFoundException e) {
                return null;
            } finally {
                // fin stays null when opening fails; otherwise the stream is closed on every exit
                // path.
                if (null != fin) {
                    fin.close();
                }
            }
        }
    }

}
