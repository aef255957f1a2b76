/*
 * View holder whose entire row view is one TextView, kept as label for setting text.
 */
package app.catalog;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public LabelViewHolder(TextView textView) {
        super(textView);
        this.label = textView;
    }
}
