/*
 * Plays the sections of one course in a full-screen-capable video player, switching from one
 * section to the next. onCreate restores or initializes the activity's state, builds one list item
 * per section, inflates the layout, sets up the player and cache, and then starts the selected
 * section. Each item's click handler hands the section's video id and play credential to the
 * player. Expired or failed credentials are fetched again and replayed at the same position.
 * Brightness, volume, speed and track choices go through one shared settings dialog, and
 * orientation changes move the layout between its two motion states.
 */
package com.selrevan.ycjy.activity.detail

import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.SeekBar

import androidx.constraintlayout.motion.widget.MotionLayout

import com.aliyun.player.alivcplayerexpand.theme.Theme
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog
import com.aliyun.player.alivcplayerexpand.view.control.ControlView
import com.aliyun.player.alivcplayerexpand.view.more.AliyunShowMoreValue
import com.aliyun.player.alivcplayerexpand.view.more.ShowMoreView
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue
import com.aliyun.player.alivcplayerexpand.view.more.TrackInfoView
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.aliyunplayerbase.bean.AliyunPlayAuth
import com.aliyun.player.aliyunplayerbase.net.GetAuthInformation
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidAuth
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Course

import app.ui.item.ClassItem
import app.base.PageViewModel
import app.binding2.VodListBaseBinding
import util.AppContext
import util.BindingInflater
import extras.PlayCourseIntentBuilder
import extras.SavedStateHelper

class PlayCourseActivity : BaseActivity(), ControlView.OnTrackInfoClickListener {
    companion object {
        /**
         * Runs once when the class is first loaded, so the native library is present before any
         * player view is created.
         */
        init {
            // 播放器依赖的本地库
            System.loadLibrary("RtsSDK")
        }

        /**
         * Puts the course and the starting section index into the intent; onCreate reads them back
         * through SavedStateHelper.
         */
        fun start(activity: BaseActivity, course: Course, index: Int) {
            activity.startActivity(
                PlayCourseIntentBuilder(activity)
                    .course(course)
                    .index(index)
                    .build()
            )
        }
    }

    /**
     * Filled by SavedStateHelper in onCreate; if it is still null there, the activity finishes at
     * once.
     */
    var course: Course? = null

    /**
     * Last playback position reported by the player's info listener, used by seekTo when a section
     * is started again.
     */
    var progress: Long? = null

    /**
     * Position of the playing section in items; null is treated as 0 everywhere.
     */
    var index: Int? = null

    val items = ArrayList<ClassItem>()

    private var binding: VodListBaseBinding? = null

    //播放器解码与缓存设置
    private fun initCache() {
        // Uses binding!!, so this must run after onCreate assigns the binding field.
        val mPlayer = binding!!.playerView
        mPlayer.setEnableHardwareDecoder(true)
        mPlayer.hideDanmakuView()
        mPlayer.disableNativeLog()
        val cacheConfig = CacheConfig()
        cacheConfig.mEnable = true // 开启缓存
        cacheConfig.mDir = cacheDir.path + "/video" // 设置缓存目录
        // 60 * 60 gives 3600 seconds, so cached files expire after one hour.
        cacheConfig.mMaxDurationS = 60 * 60.toLong() // 设置缓存文件过期时长，单位秒
        cacheConfig.mMaxSizeMB = 1024 // 设置缓存大小，单位MB
        mPlayer.setCacheConfig(cacheConfig)
    }

    //阿里云播放
    private fun setupPlayer() {
        val mPlayer = binding!!.playerView
        mPlayer.setKeepScreenOn(true)
        mPlayer.setTheme(Theme.Blue);
        mPlayer.setAutoPlay(true)
        //网络连接监听
        var unConnected = false
        mPlayer.setNetConnectedListener(object : AliyunVodPlayerView.NetConnectedListener {
            override fun onReNetConnected(boolean: Boolean) {
                unConnected = false
            }
            override fun onNetUnConnected() {
                unConnected = true
            }
        })
        mPlayer.setOnCompletionListener {
            // The offline flag is set on network loss and cleared on reconnect. While it is set,
            // finishing a video does not move on to the next section.
            if (unConnected) return@setOnCompletionListener
            // Wraps to the first section after the last one: with 3 items and index 2, (2 + 1) % 3
            // gives 0.
            items[((index ?: 0) + 1) % items.size].onClick(null)
        }
        //旋转监听器
        mPlayer.setOrientationChangeListener { _: Boolean, _: AliyunScreenMode? ->
            showMoreDialog.dismiss() //屏幕旋转时的回调
        }
        //设置显示更多监听
        mPlayer.setOnShowMoreClickListener {
            showMoreSettings() // 展开右侧的按钮View的回调
        }
        //屏幕亮度改变
        mPlayer.setOnScreenBrightness { brightness: Int ->
            applyScreenBrightness(brightness)
            // Keeps the player's own brightness value in step with the window brightness just
            // applied.
            mPlayer.setScreenBrightness(brightness)
        }
        //设置视频轨道改变监听
        mPlayer.setOnTrackInfoClickListener(this)
        //过期监听
        mPlayer.setOnTimeExpiredErrorListener {
            fetchPlayAuth() // 视频过期的回调
        }
        //播放器提示信息点击监听
        mPlayer.setOnTipClickListener(object : TipsView.OnTipClickListener {
            override fun onStopPlay() {}
            override fun onContinuePlay() {} //继续播放
            override fun onReplay() {}
            override fun onRetryPlay(code: Int) {
                if (code == ErrorCode.ERROR_LOADING_TIMEOUT.value) //重试
                    // A loading timeout is retried with the current source. Any other error code
                    // fetches a new credential first.
                    mPlayer.reTry() else fetchPlayAuth()
            }

            override fun onExit() {
                finish() //退出
            }

            override fun onWait() {} //等等吧

            override fun onRefreshSts() {
                fetchPlayAuth()
            }
        })
        mPlayer.setOnTipsViewBackClickListener {
            //结束界面回退监听
            finish()
        }
        mPlayer.setOnInfoListener { bean: InfoBean ->
            if (bean.code == InfoCode.CurrentPosition) {
                // Updated on every position report, so a credential refresh or a restore can seek
                // back to this point.
                progress = bean.extraValue
            }
        }
        // Converts the system's 0 to 255 scale into the 0 to 100 scale the player uses: a system
        // value of 128 gives 12800 / 255, which is 50.
        mPlayer.setScreenBrightness(systemBrightness * 100 / 255)
        mPlayer.startNetWatch()
    }

    //刷新凭证
    private fun fetchPlayAuth() {
        // Requests a new play credential, stores it on the current section and restarts that
        // section through its onClick. Because index is unchanged, progress is kept and playback
        // resumes where it stopped.
        GetAuthInformation().getVideoPlayAuthInfo(object : GetAuthInformation.OnGetPlayAuthInfoListener {
            override fun onGetPlayAuthSuccess(playAuthBean: AliyunPlayAuth.PlayAuthBean?) {
                playAuthBean?.let {
                    val playAuth = it.playAuth
                    val item = items[index ?: 0]
                    // Overwrites the stored credential so the item's handler passes the new one to
                    // setAuthInfo.
                    item.section.videoPlay?.playAuth = playAuth
                    item.onClick(null)
                }

            }

            override fun onGetPlayAuthError(errorMessage: String) {
                // On failure only a message is shown, and the player stays in its error state.
                AppContext.showMessage(errorMessage)
            }
        })
    }

    //关闭系统自动调节的屏幕亮度
    private fun disableAutoBrightness() {
        try {
            // Writing system settings can throw, for example without the write-settings
            // permission. The empty catch then leaves the current mode as it was.
            Settings.System.putInt(
                contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
        } catch (e: Exception) {
        }
    }

    //获取当前系统亮度
    private val systemBrightness: Int
        private get() {
            var value = 0
            try {
                // Falls back to 255 when the setting is absent, and to 0 if reading throws.
                value = Settings.System.getInt(
                    contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255
                )
            } catch (e: Exception) {
            }
            return value
        }

    //应用当前页面 App 屏幕亮度
    private fun applyScreenBrightness(value: Int) {
        val lp = window.attributes
        // Turns a 0 to 100 value into the window's 0.0 to 1.0 range: 50 becomes 0.5. This only
        // affects this activity's window, not the system setting.
        lp.screenBrightness = (value / 100f)
        window.attributes = lp
    }

    /**
     * One dialog instance is shared by the settings panel and all three track pickers; each call
     * replaces its content view before showing it.
     */
    private val showMoreDialog: AlivcShowMoreDialog by lazy { AlivcShowMoreDialog(this) }

    private fun showMoreSettings() {
        // Returns quietly once onDestroy has cleared the binding.
        val player = binding?.playerView ?: return
        //自定义布局
        val showMoreValue = AliyunShowMoreValue()
        // Seeds the panel with the player's current values, so it opens showing the live state.
        showMoreValue.speed = player.currentSpeed
        showMoreValue.volume = player.currentVolume.toInt()
        showMoreValue.scaleMode = player.scaleMode
        showMoreValue.isLoop = player.isLoop
        val showMoreView = ShowMoreView(this, showMoreValue)
        showMoreDialog.setContentView(showMoreView)
        showMoreDialog.show()
        showMoreView.setOnSpeedCheckedChangedListener { _: RadioGroup?, checkedId: Int ->
            //速率调节
            when (checkedId) {
                R.id.rb_speed_normal -> player.changeSpeed(SpeedValue.One)
                R.id.rb_speed_onehalf -> player.changeSpeed(SpeedValue.OneHalf)
                R.id.rb_speed_onequartern -> player.changeSpeed(SpeedValue.OneQuartern)
                R.id.rb_speed_twice -> player.changeSpeed(SpeedValue.Twice)
            }
        }
        showMoreView.setBrightness(player.screenBrightness)
        showMoreView.setOnLightSeekChangeListener(object :
            ShowMoreView.OnLightSeekChangeListener {
            override fun onStart(seekBar: SeekBar) {}
            override fun onProgress(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                applyScreenBrightness(progress)
                // Writes the value back to the player, so the next time the panel opens it shows
                // this brightness.
                binding?.playerView?.screenBrightness = progress
            }

            override fun onStop(seekBar: SeekBar) {}
        })
        showMoreView.setVoiceVolume(player.currentVolume)
        showMoreView.setOnVoiceSeekChangeListener(object :
            ShowMoreView.OnVoiceSeekChangeListener {
            override fun onStart(seekBar: SeekBar) {}
            override fun onProgress(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // The seek bar reports 0 to 100, and the player takes 0.0 to 1.0, so 40 becomes
                // 0.4.
                player.currentVolume = progress / 100f
            }

            override fun onStop(seekBar: SeekBar) {}
        })
    }

    private fun updateFullScreen() {
        val playerView = binding?.playerView ?: return
        // Expects the player view's direct parent to be a MotionLayout; the cast throws if the
        // layout changes that.
        val layout = playerView.parent as MotionLayout
        // Portrait shows the system bars and moves to the start state. Any other orientation hides
        // them and moves to the end state. The method is called on resume, on configuration change
        // and on focus change, so the window stays in step with the orientation.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            playerView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            layout.transitionToStart()
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            layout.transitionToEnd()
        }
    }


    // 清晰度列表选择回调
    override fun onDefinitionClick(trackInfos: List<TrackInfo>) {
        val infoView = TrackInfoView(this)
        infoView.setTrackInfoLists(trackInfos)
        // Highlights the VOD-type track currently playing, so the list opens on the active
        // definition.
        val currentVodTrack = binding?.playerView?.currentTrack(TrackInfo.Type.TYPE_VOD)
        infoView.setCurrentTrackInfo(currentVodTrack)
        showMoreDialog.setContentView(infoView)
        showMoreDialog.show()
        infoView.setOnDefinitionChangedListener { trackInfo: TrackInfo? ->
            binding?.playerView?.selectTrack(
                trackInfo
            )
        }
    }

    // 码率列表选择回调
    override fun onBitrateClick(trackInfos: List<TrackInfo>) {
        val infoView = TrackInfoView(this)
        infoView.setTrackInfoLists(trackInfos)
        val currentVodTrack =
            binding?.playerView?.currentTrack(TrackInfo.Type.TYPE_VIDEO)
        infoView.setCurrentTrackInfo(currentVodTrack)
        showMoreDialog.setContentView(infoView)
        showMoreDialog.show()
        infoView.setOnBitrateChangedListener { trackInfo: TrackInfo?, auto: Int ->
            if (auto == R.id.auto_bitrate) {
                binding?.playerView?.selectAutoBitrateTrack()
            } else {
                binding?.playerView?.selectTrack(trackInfo)
            }
        }
    }

    // 音轨列表选择回调
    override fun onAudioClick(trackInfos: List<TrackInfo>) {
        val infoView = TrackInfoView(this)
        infoView.setTrackInfoLists(trackInfos)
        val currentVodTrack =
            binding?.playerView?.currentTrack(TrackInfo.Type.TYPE_AUDIO)
        infoView.setCurrentTrackInfo(currentVodTrack)
        showMoreDialog.setContentView(infoView)
        showMoreDialog.show()
        infoView.setOnAudioChangedListener { trackInfo: TrackInfo? ->
            binding?.playerView?.selectTrack(
                trackInfo
            )
        }
    }

    override fun onSubtitleClick(trackInfos: MutableList<TrackInfo>?) {
        // 字幕列表选择回调
        //获取当前的字幕列表，暂不对接哦～
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFullScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores fields from the saved bundle after a recreation, otherwise reads them from the
        // launch intent state.
        if (null != savedInstanceState) SavedStateHelper.restoreState(
            this,
            savedInstanceState
        ) else SavedStateHelper.initState(this)
        if (null == course) {
            // super.onCreate is still called before finish, since an Activity must call it even
            // when it closes at once.
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // Marks the window as secure, so the system blocks screenshots and hides the content in
        // the recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        disableAutoBrightness() //禁止系统自动调节的屏幕亮度
        course?.classSectionResponseList?.let { list ->
            list.forEach { data ->
                items.add(
                    ClassItem(
                        data,
                        R.layout.item_class1
                    ) {
                        // The handler looks up the clicked item's position instead of capturing
                        // it, so it stays correct for every item in the list.
                        val position = items.indexOf(it)
                        // 切换到其他小节时从头播放
                        if (index != position) {
                            // A different section starts from 0. Clicking the current section
                            // again, as the credential refresh does, keeps the stored position.
                            progress = 0
                        }
                        index = position
                        val playAuth = it.section.videoPlay?.playAuth
                        val videoId = it.section.videoPlay?.videoMeta?.videoId
                        // Both the video id and the credential are needed to build the source; if
                        // either is missing or empty, only a message is shown.
                        if (!videoId.isNullOrEmpty() && !playAuth.isNullOrEmpty()) {
                            val aliyunVidSts = VidAuth()
                            aliyunVidSts.vid = videoId // 阿里云VOD中点播视频的唯一标识
                            aliyunVidSts.region = "cn-shanghai" // 地域 华东2的话，这里就填cn-shanghai
                            aliyunVidSts.playAuth = playAuth
                            //把aliyunVidSts设置给播放器
                            binding!!.playerView.setAuthInfo(aliyunVidSts)
                            // Seeks right after setting the source, so a resumed section continues
                            // from the saved position instead of the start.
                            binding!!.playerView.seekTo(progress?.toInt() ?: 0)
                        } else {
                            AppContext.showMessage("视频暂未生成")
                        }
                    }
                )
            }
        }
        // Items are filled before this point so setItems receives the complete list.
        val binding =
            BindingInflater.setContentView<VodListBaseBinding>(this, R.layout.activity_play_course)
        val vm = PageViewModel(this).apply { titleText = course?.title ?: "" }
        binding.setViewModel(vm)
        binding.setItems(items)
        // The field must be set before setupPlayer, initCache and the first onClick, because each
        // of them dereferences it with !!.
        this@PlayCourseActivity.binding = binding
        setupPlayer()
        initCache()
        // Starts the section restored or passed in the intent, or the first one if no index is
        // set.
        items[index ?: 0].onClick(null)
    }

    override fun onResume() {
        super.onResume()
        updateFullScreen()
        binding?.playerView?.apply {
            // Paired with onStop, which turns auto-play off, so the player only starts on its own
            // while the activity is in the foreground.
            setAutoPlay(true)
            onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.playerView?.apply {
            setAutoPlay(false)
            onStop()
        }
    }

    override fun onDestroy() {
        binding?.playerView?.apply {
            onDestroy()
        }
        // Clearing the field turns the later null-safe player calls into no-ops once the view has
        // been destroyed.
        binding = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the fields before the superclass call, so a recreation can restore course, index
        // and progress in onCreate.
        SavedStateHelper.saveState(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Applies the full-screen flags again whenever the window regains focus, since dialogs or
        // system UI may have changed the visibility.
        updateFullScreen()
    }
}
