package com.soltedex.lite.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.binding.PlayerBinding
import app.catalog.ClickDispatcher
import app.catalog.PlayerEventListener
import app.catalog.PlayerIntentExtras

/**
 * Plays the intent's URLs (`urls`) in order under the title `titulo`. PlayerEventListener hides the
 * loading view once ready and moves to the next URL on an error; after the last one it shows the
 * message with the retry button (ClickDispatcher kind 1: again from the first URL).
 */
class PlayerActivity : AppCompatActivity() {
    lateinit var binding: PlayerBinding

    @JvmField
    val urls = PlayerIntentExtras(this, 0)

    @JvmField
    var urlIndex = 0

    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.text = PlayerIntentExtras(this, 1).invoke() as String
        binding.retryButton.setOnClickListener(ClickDispatcher(1, this))
        // Every URL is opened as a plain stream (no HLS module here): a playlist fails and the next URL is tried.
        player = ExoPlayer.Builder(this, ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this))).build()
        player.setVideoSurfaceView(binding.videoSurface)
        player.addListener(PlayerEventListener(this))
        startPlayback()
    }

    fun startPlayback() {
        binding.errorView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        playCurrent()
    }

    fun playCurrent() {
        player.setMediaItem(MediaItem.fromUri((urls.invoke() as List<*>)[urlIndex] as String))
        player.prepare()
        player.play()
    }

    fun showError(message: String) {
        binding.loadingView.visibility = View.GONE
        binding.errorText.text = message
        binding.errorView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}
