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
        U2.f_2.e(episodios, "$episodios");
        MainActivity this_ = activity;
        U2.f_2.e(this_, "this$0");
        ContentItem serie = this.serie;
        U2.f_2.e(serie, "$serie");
        // which must be a valid index into episodios in the dialog's item order.
        Episode episodio = (Episode) episodios.get(which);
        Intent intent = new Intent(this_, PlayerActivity.class);
        Session sesion = this_.session;
        if (sesion == null) {
            U2.f_2.h("sesion");
            throw null;
        }
        String episodioId = episodio.id;
        U2.f_2.e(episodioId, "episodioId");
        String ext = episodio.extension;
        U2.f_2.e(ext, "ext");
        String raiz = sesion.baseUrl();
        // A blank-checked extension falls back to mp4. For example, id 123 with no extension gives
        // <root>/series/<user>/<password>/123.mp4.
        String extension = a3.l_2.b0(ext) ? "mp4" : ext;
        String[] elements = {raiz + "/series/" + sesion.username + "/" + sesion.password + "/" + episodioId + "." + extension};
        // A single URL is passed in "urls", and "en_vivo" is always false for episodes.
        this_.startActivity(intent.putStringArrayListExtra("urls", new ArrayList(new J2.f_2(elements, true))).putExtra("titulo", serie.name + " · " + episodio.title).putExtra("en_vivo", false));
    }
}
