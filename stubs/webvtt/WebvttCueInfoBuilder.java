package webvtt;

import androidx.media3.common.text.Cue;

/**
 * Stand-in for Media3's WebvttCueParser.WebvttCueInfoBuilder (private in the library): settings is
 * the cue settings list WebvttCueParserInternals.parseCueSettingsList gives it, text the cue text.
 */
public final class WebvttCueInfoBuilder {
    public String settings = "";
    public CharSequence text;

    public Cue.Builder toCueBuilder() {
        return WebvttCueParserInternals.parse(settings).buildUpon().setText(text);
    }
}
