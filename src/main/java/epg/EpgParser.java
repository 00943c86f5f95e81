package epg;

import android.util.Xml;

import com.garnorio.lionplus.data.model.epg.EpgProgram;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads an XMLTV guide into its programmes: each <programme channel start stop> with its <title>
 * and <desc> becomes one EpgProgram, in document order. Channels without programmes add nothing.
 */
public final class EpgParser {

    private EpgParser() {
    }

    /** Parses the whole stream (DataLoader has already unwrapped a gzip or deflate body). Never returns null. */
    public static List<EpgProgram> parse(InputStream body) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(body, null);

        List<EpgProgram> programs = new ArrayList<>();
        EpgProgram current = null;
        String textTag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("programme".equals(tag)) {
                    current = new EpgProgram();
                    current.channelId = parser.getAttributeValue(null, "channel");
                    current.start = parseTime(parser.getAttributeValue(null, "start"));
                    current.stop = parseTime(parser.getAttributeValue(null, "stop"));
                } else if (current != null && ("title".equals(tag) || "desc".equals(tag))) {
                    textTag = tag;
                }
            } else if (event == XmlPullParser.TEXT && current != null && textTag != null) {
                // The first <title>/<desc> of a programme wins (XMLTV may repeat them per language).
                if ("title".equals(textTag) && current.title == null) current.title = parser.getText();
                if ("desc".equals(textTag) && current.desc == null) current.desc = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                String tag = parser.getName();
                if ("programme".equals(tag) && current != null) {
                    programs.add(current);
                    current = null;
                }
                textTag = null;
            }
        }
        return programs;
    }

    /**
     * XMLTV time "yyyyMMddHHmmss +hhmm" (offset optional, UTC then) to epoch milliseconds; 0 when
     * absent or unreadable.
     */
    public static long parseTime(String value) {
        if (value == null) return 0L;
        String v = value.trim();
        try {
            if (v.length() > 14) {
                SimpleDateFormat withZone = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
                return withZone.parse(v).getTime();
            }
            SimpleDateFormat utc = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utc.parse(v).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
