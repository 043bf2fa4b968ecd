/*
 * Builds the ordered list of media extractors that a player probes, one or more per file-type
 * code. A reflective check when the class loads decides whether FLAC uses the extension class or
 * the built-in extractor. The list begins with the file type inferred from the response headers.
 * The type inferred from the URI comes next, and the rest follows a fixed fallback order without
 * repeats. Both public methods are synchronized.
 */
package app.core.data.util.tracking.analytics;

import android.net.Uri;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultExtractorsFactory implements ModuleProvider {
    /**
     * Fixed fallback probing order of file-type codes handled by createExtractor. Code 13 is not
     * listed and has no case, so it never adds an extractor.
     */
    public static final int[] extractorOrder = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 14};
    public static final Constructor<? extends Module> flacExtractorConstructor;

    static {
        // The FLAC extension is probed once, when the class loads. The constructor stays null if
        // the extension class is missing or reports itself unavailable. Any other reflection
        // failure throws and aborts class initialization.
        Constructor<? extends Module> constructor = null;
        try {
            if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Module.class).getConstructor(new Class[]{Integer.TYPE});
            }
        } catch (ClassNotFoundException unused) {
            // The FLAC extension is not on the classpath.
        } catch (Exception e) {
            throw new RuntimeException("Error instantiating FLAC extension", e);
        }
        flacExtractorConstructor = constructor;
    }

    /**
     * Appends the extractors for one file-type code. Code 8 adds two, fragmented MP4 before plain
     * MP4. A code with no case adds nothing.
     */
    public static void createExtractor(int extractorType, ArrayList<Module> result) {
        switch (extractorType)
        {
            case 0:
                result.add(new Ac3Extractor());
                break;
            case 1:
                result.add(new Ac4Extractor());
                break;
            case 2:
                result.add(new AdtsExtractor());
                break;
            case 3:
                result.add(new AmrExtractor());
                break;
            case 4:
                // Uses the extension's FLAC extractor, built with flags 0, when it was found.
                // Otherwise it falls back to the built-in FlacExtractor.
                Constructor<? extends Module> constructor = flacExtractorConstructor;
                if (constructor != null) {
                    try {
                        result.add((Module) constructor.newInstance(new Object[]{0}));
                    } catch (Exception e) {
                        throw new IllegalStateException("Unexpected error creating FLAC extractor", e);
                    }
                } else {
                    result.add(new FlacExtractor());
                }
                break;
            case 5:
                result.add(new FlvExtractor());
                break;
            case 6:
                result.add(new MatroskaExtractor(0));
                break;
            case 7:
                result.add(new Mp3Extractor(0));
                break;
            case 8:
                result.add(new FragmentedMp4Extractor());
                result.add(new Mp4Extractor(0));
                break;
            case 9:
                result.add(new OggExtractor());
                break;
            case 10:
                result.add(new PsExtractor());
                break;
            case 11:
                result.add(new TsExtractor());
                break;
            case 12:
                result.add(new WavExtractor());
                break;
            case 14:
                result.add(new JpegExtractor());
                break;
        }
    }

    @Override
    public final synchronized Module[] createExtractors() {
        // Delegates with an empty URI and an empty header map, so only the hints that DeviceUtils
        // infers from those decide the front of the list.
        return createExtractorsForUri(Uri.EMPTY, new HashMap<>());
    }

    @Override
    public final synchronized Module[] createExtractorsForUri(Uri uri, Map<String, List<String>> responseHeaders) {
        ArrayList<Module> arrayList;
        arrayList = new ArrayList<>(extractorOrder.length);
        // The header hint is placed first and the URI hint second, skipped when it equals the
        // header hint, so the specific guesses are probed before the fallbacks.
        int fileTypeFromResponseHeaders = DeviceUtils.inferFileTypeFromResponseHeaders(responseHeaders);
        if (fileTypeFromResponseHeaders != -1) {
            createExtractor(fileTypeFromResponseHeaders, arrayList);
        }
        int fileTypeFromUri = DeviceUtils.inferFileTypeFromUri(uri);
        if (fileTypeFromUri != -1 && fileTypeFromUri != fileTypeFromResponseHeaders) {
            createExtractor(fileTypeFromUri, arrayList);
        }
        // The remaining types follow extractorOrder, skipping both hints so no type is added
        // twice. Example: header hint 11 and URI hint 8 give TsExtractor, then
        // FragmentedMp4Extractor and Mp4Extractor, then the rest in order from FlvExtractor on.
        for (int fileType : extractorOrder) {
            if (fileType != fileTypeFromResponseHeaders && fileType != fileTypeFromUri) {
                createExtractor(fileType, arrayList);
            }
        }
        return (Module[]) arrayList.toArray(new Module[arrayList.size()]);
    }
}
