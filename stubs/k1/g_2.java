package k1;

import androidx.media3.common.text.Cue;

/**
 * Stand-in for Media3's WebvttCueParser.WebvttCueInfoBuilder (private in the library) under its
 * minified name: b is the cue settings list h_2.e gives it, c the cue text, a() is toCueBuilder().
 */
public final class g_2 {
    public String b = "";
    public CharSequence c;

    public Cue.Builder a() {
        return h_2.parse(b).buildUpon().setText(c);
    }
}
