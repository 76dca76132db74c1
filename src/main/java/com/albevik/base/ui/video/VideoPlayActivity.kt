/*
 * Plays one video full screen from a file path passed in the launching intent, and closes the
 * screen when playback finishes. handleIntent stores the "path" extra, and initView then hands it
 * to the VideoView and wires the prepared, completion, error and info callbacks plus a
 * MediaController. Playback starts only once the player reports it is prepared. Tapping the video
 * toggles between pause and play through processClick.
 */
package com.albevik.base.ui.video

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import androidx.databinding.ViewDataBinding
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.R
import com.albevik.base.base.BaseActivity

class VideoPlayActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    @JvmField
    var videoPath: String? = null
    /**
     * Looked up again on every access; the non-null assertion throws if the current layout has no
     * view with this id.
     */
    private val videoView: VideoView get() = findViewById<VideoView>(R.id.videoView)!!


    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            // A missing extra leaves videoPath null, which initView turns into an empty string
            // before parsing.
            videoPath = intent.getStringExtra("path")
        }

    }


    override fun initData() {

    }

    override fun initListener() {
        setOnClick(videoView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads videoPath, so it depends on handleIntent having stored the extra before this runs.
        videoView.setVideoURI(Uri.parse(videoPath ?: ""))


        videoView.setOnPreparedListener()
        { player ->
            onPrepared(player)
        }
        val mediaController = MediaController(this)
        // The controller is attached to the view, and the view is also given to the controller as
        // its player, so the on-screen controls drive this VideoView.
        videoView.setMediaController(mediaController)
        mediaController.setMediaPlayer(videoView)
        videoView.setOnCompletionListener { player ->
            onCompletion(player)
        }
        videoView.setOnErrorListener { player, what, extra ->
            onError(player, what, extra)
            // Returning false from the listener reports the error as not handled.
            false
        }
        videoView.setOnInfoListener { player, what, extra ->
            onInfo(player, what, extra)
            false
        }
    }

    /**
     * 播放准备完毕回调
     *
     * @param mediaPlayer
     */
    private fun onPrepared(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.start()
    }

    /**
     * 播放完毕回调
     *
     * @param mediaPlayer
     */
    private fun onCompletion(mediaPlayer: MediaPlayer?) {
        // Reaching the end of the video leaves the screen the same way the back button does.
        onBackPressed()
    }

    /**
     * 播放错误回调
     *
     * @param mediaPlayer
     * @param i
     * @param i1
     * @return
     */
    private fun onError(mediaPlayer: MediaPlayer?, i: Int, i1: Int): Boolean {
        return false
    }

    /**
     * 播放过程相关信息，如buffer的开始结束等等
     *
     * @param mediaPlayer
     * @param i
     * @param i1
     * @return
     */
    private fun onInfo(mediaPlayer: MediaPlayer?, i: Int, i1: Int): Boolean {
        return false
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

    override fun processClick(v: View) {
        // A tap pauses a playing video; both other branches restart playback, including when the
        // position equals the duration.
        if (videoView.isPlaying) {
            videoView.pause()
        }else if(videoView.currentPosition==videoView.duration){
            // 到结尾
            videoView.start()
        }else{
            videoView.start()
        }
    }
}
