/*
 * Reacts to Media3 player events for a PlayerActivity. When playback becomes ready it hides the
 * activity's loading view. When playback fails it advances the shared urlIndex and asks the
 * activity to play again, and once no URL is left it shows an error message picked from the error
 * code.
 */
package app.catalog;

import android.view.View;

import app.binding.PlayerBinding;
import com.soltedex.lite.ui.PlayerActivity;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player callback that reacts only to playback state changes and to errors. Every other callback
 * is left empty.
 */
public final class PlayerEventListener implements Player.Listener {
    public final PlayerActivity player;

    public PlayerEventListener(PlayerActivity player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only STATE_READY is handled; idle, buffering and ended leave the loading view as it is.
        if (playbackState == Player.STATE_READY) {
            PlayerBinding binding = this.player.binding;
            // A null binding means the activity's binding was never set; the call below throws, so
            // throw null is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            // GONE also frees the view's layout space, unlike INVISIBLE.
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Throws if error is null, before any state changes.
        Intrinsics.checkNotNullParameter(error, "error");
        PlayerActivity playerActivity = this.player;
        // Try the next URL before giving up
        if (playerActivity.urlIndex + 1 < ((ArrayList) playerActivity.urls.invoke()).size()) {
            // urlIndex is raised before playCurrent runs, and it is not reset after the last URL
            // fails.
            playerActivity.urlIndex++;
            playerActivity.playCurrent();
            return;
        }
        // A failed or timed-out connection gives a cannot-connect message and a bad HTTP status
        // gives a server-refused message. A decoder init or decoding failure says the device
        // cannot decode this content, and every other code gives a generic cannot-play message.
        int code = error.errorCode;
        playerActivity.showError(code != PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED && code != PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                ? code != PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
                ? code != PlaybackException.ERROR_CODE_DECODER_INIT_FAILED && code != PlaybackException.ERROR_CODE_DECODING_FAILED ? "No se pudo reproducir"
                : "Este aparato no puede decodificar este contenido.\nPrueba con la app CineNova completa, que incluye otro reproductor."
                : "El servidor rechaz\u00f3 la reproducci\u00f3n" : "No se pudo conectar con el servidor");
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onMediaMetadataChanged(androidx.media3.common.MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void onCues(androidx.media3.common.text.CueGroup cues) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }
}
