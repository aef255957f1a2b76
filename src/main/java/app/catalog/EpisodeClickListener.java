package app.catalog;

import android.content.DialogInterface;
import android.content.Intent;

import app.content.ContentItem;
import app.content.Episode;
import app.content.Session;

import com.soltedex.lite.ui.MainActivity;
import com.soltedex.lite.ui.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Listener del diálogo de episodios: abre PlayerActivity con la URL del episodio elegido.
 */
public final class EpisodeClickListener implements DialogInterface.OnClickListener {
    public final List episodes;
    public final MainActivity activity;
    public final ContentItem serie;

    public EpisodeClickListener(List episodios, MainActivity activity, ContentItem serie) {
        this.episodes = episodios;
        this.activity = activity;
        this.serie = serie;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        List episodios = episodes;
        Intrinsics.checkNotNullParameter(episodios, "$episodios");
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ContentItem serie = this.serie;
        Intrinsics.checkNotNullParameter(serie, "$serie");
        // which must be a valid index into episodios in the dialog's item order.
        Episode episodio = (Episode) episodios.get(which);
        Intent intent = new Intent(mainActivity, PlayerActivity.class);
        Session sesion = mainActivity.session;
        if (sesion == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sesion");
            throw null;
        }
        String episodioId = episodio.id;
        Intrinsics.checkNotNullParameter(episodioId, "episodioId");
        String ext = episodio.extension;
        Intrinsics.checkNotNullParameter(ext, "ext");
        String raiz = sesion.baseUrl();
        // A blank-checked extension falls back to mp4. For example, id 123 with no extension gives
        // <root>/series/<user>/<password>/123.mp4.
        String extension = StringsKt.isBlank(ext) ? "mp4" : ext;
        String[] elements = {raiz + "/series/" + sesion.username + "/" + sesion.password + "/" + episodioId + "." + extension};
        // A single URL is passed in "urls", and "en_vivo" is always false for episodes.
        mainActivity.startActivity(intent.putStringArrayListExtra("urls", new ArrayList(ArraysKt.asList(elements))).putExtra("titulo", serie.name + " · " + episodio.title).putExtra("en_vivo", false));
    }
}
