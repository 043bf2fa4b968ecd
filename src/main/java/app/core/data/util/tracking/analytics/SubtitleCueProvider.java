/*
 * Turns a parsed subtitle document into time-indexed cues. The constructor asks the parser for
 * every event time and keeps them sorted, without duplicates. findIndex, getIdAt and size expose
 * that array. getItems builds the cues for one time: bitmap cues come from base64 images named by
 * the parser, and text cues are cleaned of marked spans and stray whitespace. Each cue is placed
 * and styled from the StyleInfo stored under its key.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SubtitleCueProvider implements ItemSource {
    public final long[] eventTimes;
    public final Map<String, String> images;
    public final SubtitleParser parser;
    public final Map<String, Region> regions;
    public final Map<String, StyleInfo> styles;

    public SubtitleCueProvider(SubtitleParser parser, HashMap<String, Region> regions, HashMap<String, StyleInfo> styles, HashMap<String, String> images) {
        this.parser = parser;
        this.styles = styles;
        this.images = images;
        this.regions = Collections.unmodifiableMap(regions);
        // The TreeSet both sorts the times and drops duplicates, so eventTimes is strictly
        // increasing.
        TreeSet<Long> treeSet = new TreeSet<>();
        parser.collectEventTimes(treeSet, false);
        long[] array = new long[treeSet.size()];
        int i = 0;
        Iterator<Long> it = treeSet.iterator();
        while (it.hasNext()) {
            array[i] = it.next().longValue();
            i++;
        }
        this.eventTimes = array;
    }

    @Override // app.core.data.util.tracking.analytics.ItemSource
    public final int findIndex(long time) {
        int index = AnalyticsConstants.searchIndex(this.eventTimes, time, false);
        // An index at or past the end means no event time qualifies. It is reported as -1 rather
        // than as an out-of-range index.
        if (index >= this.eventTimes.length) {
            return -1;
        }
        return index;
    }

    @Override // app.core.data.util.tracking.analytics.ItemSource
    public final long getIdAt(int i) {
        return this.eventTimes[i];
    }

    @Override // app.core.data.util.tracking.analytics.ItemSource
    public final List<Cue> getItems(long time) {
        Map<String, Region> regionMap = this.regions;
        Map<String, StyleInfo> styleMap = this.styles;
        SubtitleParser subtitleParser = this.parser;
        subtitleParser.getClass();
        ArrayList bitmapCues = new ArrayList();
        // Each collected pair holds a style key first and an image key second.
        subtitleParser.collectBitmapCues(time, subtitleParser.rootNode, bitmapCues);
        TreeMap textCues = new TreeMap();
        subtitleParser.collectTextCues(time, false, subtitleParser.rootNode, textCues);
        // collectStyledCues receives the same map that collectTextCues just filled. The TreeMap
        // later yields the text cues in key order.
        subtitleParser.collectStyledCues(time, regionMap, styleMap, subtitleParser.rootNode, textCues);
        ArrayList cues = new ArrayList();
        Iterator it = bitmapCues.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            String imageData = this.images.get(pair.second);
            // An image key with no stored data yields no cue rather than an error.
            if (imageData != null) {
                byte[] imageBytes = Base64.decode(imageData, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                StyleInfo styleInfo = styleMap.get(pair.first);
                // A bitmap whose style key has no StyleInfo throws a NullPointerException here.
                styleInfo.getClass();
                Cue.Builder builder = new Cue.Builder();
                builder.bitmap = bitmap;
                builder.positionType = styleInfo.positionType;
                builder.positionAnchor = 0;
                builder.position = styleInfo.position;
                // Bitmap cues always get anchor 0. The other placement values, line included,
                // come from the style.
                builder.line = styleInfo.line;
                builder.lineType = styleInfo.lineType;
                builder.textSize = styleInfo.textSize;
                builder.verticalType = styleInfo.verticalType;
                builder.backgroundColor = styleInfo.backgroundColor;
                cues.add(builder.build());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) textCues.entrySet()) {
            StyleInfo styleInfo2 = styleMap.get(entry.getKey());
            // As with bitmaps, a text cue whose key has no StyleInfo throws here.
            styleInfo2.getClass();
            Cue.Builder builder2 = (Cue.Builder) entry.getValue();
            CharSequence charSequence = builder2.text;
            charSequence.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
            // Text covered by each CueSpan is deleted outright, not just unstyled.
            for (CueSpan cueSpan : (CueSpan[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), CueSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(cueSpan), spannableStringBuilder.getSpanEnd(cueSpan), (CharSequence) "");
            }
            // Collapse runs of spaces into a single space
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int runStart = i + 1;
                    int runEnd = runStart;
                    while (runEnd < spannableStringBuilder.length() && spannableStringBuilder.charAt(runEnd) == ' ') {
                        runEnd++;
                    }
                    int extraSpaces = runEnd - runStart;
                    if (extraSpaces > 0) {
                        // Deleting from i to i plus the extra count drops the leading spaces of a
                        // run and keeps its last. For example, a followed by three spaces and b
                        // gives runStart 2, runEnd 4, extraSpaces 2 and delete(1, 3), leaving a b.
                        spannableStringBuilder.delete(i, i + extraSpaces);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            // Runs are already single spaces, so one deletion per newline removes the space that
            // follows it.
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == '\n') {
                    int next = i + 1;
                    if (spannableStringBuilder.charAt(next) == ' ') {
                        spannableStringBuilder.delete(next, i + 2);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // A space directly before a newline is removed, so line breaks carry no padding on
            // either side.
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int next = i + 1;
                    if (spannableStringBuilder.charAt(next) == '\n') {
                        spannableStringBuilder.delete(i, next);
                    }
                }
            }
            // These steps run in order. For x followed by a newline and a space, the newline loop
            // removes the space, then this step removes the newline, leaving x.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Text cues take all placement and styling from the StyleInfo, overwriting what the
            // parser put in these builder fields.
            builder2.position = styleInfo2.position;
            builder2.line = styleInfo2.line;
            builder2.lineType = styleInfo2.lineType;
            builder2.positionType = styleInfo2.positionType;
            builder2.textSize = styleInfo2.textSize;
            builder2.textAlignment = styleInfo2.textAlignment;
            builder2.decoration = styleInfo2.decoration;
            builder2.backgroundColor = styleInfo2.backgroundColor;
            cues.add(builder2.build());
        }
        // Bitmap cues come before text cues in the returned list.
        return cues;
    }

    @Override // app.core.data.util.tracking.analytics.ItemSource
    public final int size() {
        return this.eventTimes.length;
    }
}
