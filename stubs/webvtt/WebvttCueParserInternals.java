package webvtt;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.webvtt.WebvttCssStyle;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the private parts of Media3's androidx.media3.extractor.text.webvtt.WebvttCueParser.
 * Its parseCueSettingsList and parseCueText are not public, so both go through the public
 * WebvttCueParser.parseCue on a cue block made of that settings list and that text.
 */
public final class WebvttCueParserInternals {
    private WebvttCueParserInternals() {}

    /** parseCueSettingsList(settings, builder): the builder takes this settings list. */
    public static void parseCueSettingsList(String settings, WebvttCueInfoBuilder builder) {
        builder.settings = settings;
    }

    /** parseCueText(id, markup, styles): the styled cue text. */
    public static CharSequence parseCueText(String id, String markup, List<WebvttCssStyle> styles) {
        return parse(id, "", markup, styles).text;
    }

    static Cue parse(String id, String settings, String text, List<WebvttCssStyle> styles) {
        String block = (id == null ? "" : id + "\n") + "00:00.000 --> 00:00.000 " + settings + "\n" + text + "\n";
        return WebvttCueParser.parseCue(new ParsableByteArray(Util.getUtf8Bytes(block)), styles).cue;
    }

    static Cue parse(String settings) {
        return parse(null, settings, "", Collections.emptyList());
    }
}
