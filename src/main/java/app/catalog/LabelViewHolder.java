package app.catalog;

import android.widget.TextView;

import r1.W_2;

/**
 * The whole row is a single TextView. It serves both as label and as the holder's view.
 */
public final class LabelViewHolder extends W_2 {
    public final TextView label;

    public LabelViewHolder(TextView textView) {
        super(textView);
        this.label = textView;
    }
}
