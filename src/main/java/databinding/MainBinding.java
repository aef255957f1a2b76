/*
 * Holds the main screen's root, section and content lists, empty-text label, tab strip and
 * progress bar in final fields. The caller passes each view in, and the constructor only stores
 * them, with no lookup or null check.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout activity_main. */
public final class MainBinding {
    public final LinearLayout root;
    public final RecyclerView sectionList;
    public final RecyclerView contentList;
    public final TextView emptyText;
    public final RecyclerView tabsList;
    public final ProgressBar progressBar;

    public MainBinding(LinearLayout root, RecyclerView sectionList, RecyclerView contentList,
            TextView emptyText, RecyclerView tabsList, ProgressBar progressBar) {
        this.root = root;
        this.sectionList = sectionList;
        this.contentList = contentList;
        this.emptyText = emptyText;
        this.tabsList = tabsList;
        this.progressBar = progressBar;
    }
}
