package app.catalog;

import android.widget.LinearLayout;

import app.binding.PlayerBinding;
import com.soltedex.lite.ui.PlayerActivity;

import h0.I_2;
import h0.L_2;
import h0.M_2;
import h0.N_2;
import h0.O_2;
import h0.P_2;
import h0.Q_2;
import h0.c0_2;
import h0.e0_2;
import h0.h0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Player callback that reacts only to state changes in b and to errors in H. Every other callback
 * is left empty.
 */
public final class PlayerEventListener implements P_2 {
    public final PlayerActivity player;

    public PlayerEventListener(PlayerActivity player) {
        this.player = player;
    }

    @Override
    public final void b(int playbackState) {
        // Only state 3 hides the loading view (GONE). Other states leave it as it is.
        if (playbackState == 3) {
            PlayerBinding v2 = this.player.binding;
            // The binding must be set before player events arrive, or this throws.
            if (v2 == null) {
                U2.f_2.h("v");
                throw null;
            }
            ((LinearLayout) v2.loadingView).setVisibility(8);
        }
    }

    @Override
    public final void H(L_2 error) {
        U2.f_2.e(error, "error");
        PlayerActivity playerActivity = this.player;
        // Try the next URL before giving up
        if (playerActivity.urlIndex + 1 < ((ArrayList) playerActivity.urls.a()).size()) {
            playerActivity.urlIndex++;
            playerActivity.playCurrent();
            return;
        }
        // Message by error code: 2001 and 2002 mean no connection, 2004 means the server refused,
        // 4001 and 4003 mean the device cannot decode, and any other code gets a generic text.
        int code = error.n;
        playerActivity.showError(code != 2001 && code != 2002
                ? code != 2004
                ? code != 4001 && code != 4003 ? "No se pudo reproducir"
                : "Este aparato no puede decodificar este contenido.\nPrueba con la app CineNova completa, que incluye otro reproductor."
                : "El servidor rechaz\u00f3 la reproducci\u00f3n" : "No se pudo conectar con el servidor");
    }

    @Override
    public final void A(I_2 playbackParameters) {
    }

    @Override
    public final void D(e0_2 tracks) {
    }

    @Override
    public final void G(h0.D_2 mediaItem, int reason) {
    }

    @Override
    public final void L(boolean playWhenReady) {
    }

    @Override
    public final void K(int reason, Q_2 oldState, Q_2 newState) {
    }

    @Override
    public final void c(int state) {
    }

    @Override
    public final void t(boolean isPlaying) {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void x(boolean isLoading) {
    }

    @Override
    public final void l(M_2 metadata) {
    }

    @Override
    public final void q(L_2 error) {
    }

    @Override
    public final void C(int repeatMode, boolean shuffleModeEnabled) {
    }

    @Override
    public final void o(int state) {
    }

    @Override
    public final void z(List list) {
    }

    @Override
    public final void n(int width, int height) {
    }

    @Override
    public final void s(c0_2 tracks) {
    }

    @Override
    public final void u(h0.G_2 mediaMetadata) {
    }

    @Override
    public final void a(int playbackSuppressionReason) {
    }

    @Override
    public final void e(j0.c_2 cues) {
    }

    @Override
    public final void w(h0_2 playlistMetadata) {
    }

    @Override
    public final void m(N_2 parameters) {
    }

    @Override
    public final void p(O_2 trackSelectionParameters) {
    }

    @Override
    public final void k(boolean shuffleModeEnabled) {
    }

    @Override
    public final void E(int audioSessionId, boolean skipSilenceEnabled) {
    }
}
