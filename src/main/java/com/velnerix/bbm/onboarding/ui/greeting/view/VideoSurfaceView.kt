/*
 * Plays a video from the app's resources on a surface and suspends the caller until playback
 * starts. playVideo resets the single MediaPlayer and prepares it asynchronously. The holder
 * callback, registered on attach, connects the display and scales the view when the surface
 * appears. The position saved when the surface is destroyed is used to seek and restart when the
 * surface is recreated. Detaching from the window releases the player.
 */
package com.velnerix.bbm.onboarding.ui.greeting.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import logging.Logger2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoSurfaceView(context: Context, attributeSet: AttributeSet) :
  SurfaceView(context, attributeSet), SurfaceHolder.Callback {

  /**
   * Stays null until the surface is first destroyed, then holds the playback position in
   * milliseconds to resume from.
   */
  private var seekPosition: Int? = null
  private val videoUriPrefix = "android.resource://${context.packageName}/"
  private val mediaPlayer = MediaPlayer()

  // Stretches the surface along one axis so the video fills it without distortion
  private fun scaleVideo(videoWidth: Int, videoHeight: Int) {
    // Skips scaling while the video size is unknown, which also avoids a division by zero.
    if (videoWidth == 0 || videoHeight == 0) return
    val videoRatio = videoWidth / videoHeight.toFloat()
    val surfaceRatio = width / height.toFloat()
    val factor = (videoRatio / surfaceRatio)
    // For example, a 1920x1080 video (ratio 1.78) on a 1080x1920 surface (ratio 0.5625) gives a
    // factor of about 3.16, so scaleX grows. A factor below 1 enlarges scaleY by 1/factor instead.
    if (factor >= 1) scaleX = factor else scaleY = 1 / factor
  }

  suspend fun playVideo(sourceVideoId: Int) = suspendCoroutine<Unit> {
    it.run {
      try {
        mediaPlayer.run {
          reset()
          setDataSource(this@VideoSurfaceView.context, Uri.parse("$videoUriPrefix$sourceVideoId"))
          prepareAsync()
          setOnPreparedListener {
            start()
            resume(Unit)
          }
        }

      } catch (e: Exception) {
        Logger2.instance.d(e)
        // Resumes on failure as well, so the caller is never left suspended. The error is only
        // logged.
        resume(Unit)
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    holder.addCallback(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    mediaPlayer.release()
  }

  override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {

  }

  override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
    mediaPlayer.run {
      setDisplay(surfaceHolder)
      scaleVideo(videoWidth, videoHeight)
      seekPosition?.let {
        seekTo(it)
        start()
      }
    }
  }

  override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
    seekPosition = mediaPlayer.currentPosition
  }
}
