package app.core.data.util.tracking.analytics;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Reads a downloaded animation (Lottie JSON) from the app's files folder. */
public final class JsonLoader {
    private JsonLoader() {
    }

    /** The file's text, or empty when the file is missing or can't be read. */
    public static String readJson(String fileName, Context context) {
        if (fileName == null || fileName.isEmpty()) return "";
        File file = new File(context.getFilesDir(), fileName);
        if (!file.isFile()) return "";
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
