package app.catalog;

import android.content.DialogInterface;

import app.content.ContentItem;

import com.soltedex.lite.ui.MainActivity;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener del diálogo de temporadas: pasa los episodios de la temporada elegida a MainActivity.showPicker.
 */
public final class SeasonClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final ContentItem serie;
    public final LinkedHashMap seasons;
    public final List keys;

    public SeasonClickListener(MainActivity activity, ContentItem serie, LinkedHashMap temporadas, List claves) {
        this.activity = activity;
        this.serie = serie;
        this.seasons = temporadas;
        this.keys = claves;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = activity;
        // which indexes claves, so the dialog items must be listed in the same order as claves.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ContentItem serie = this.serie;
        Intrinsics.checkNotNullParameter(serie, "$serie");
        LinkedHashMap temporadas = seasons;
        Intrinsics.checkNotNullParameter(temporadas, "$temporadas");
        List claves = this.keys;
        Intrinsics.checkNotNullParameter(claves, "$claves");
        // The season key selects its entry in temporadas, and that entry is cast to the episode
        // list.
        mainActivity.showPicker(serie, (List) MapsKt.getValue(temporadas, claves.get(which)));
    }
}
