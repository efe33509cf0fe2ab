/*
 * Loads an offline Sherpa-ONNX VITS Chinese speech engine from the app assets and plays its float
 * PCM output through an AudioTrack. init() loads the model on a background thread. While it loads,
 * speak() keeps only the latest text, and that text is spoken once loading succeeds. Every
 * speak(), stop() and release() bumps a generation counter under playbackLock, and worker threads
 * compare their captured generation at each step, so superseded work ends quietly. Callbacks are
 * posted to the main looper, with progress running 0–50 during synthesis and 50–100 during
 * playback.
 */
package com.cydatix.zoomhelperapp.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.k2fsa.sherpa.onnx.OfflineTts
import com.k2fsa.sherpa.onnx.OfflineTtsConfig
import com.k2fsa.sherpa.onnx.OfflineTtsModelConfig
import com.k2fsa.sherpa.onnx.OfflineTtsVitsModelConfig
import com.cydatix.zoomhelperapp.R
import kotlin.concurrent.thread
import kotlin.math.min

class ChineseTtsManager(private val context: Context) {

    companion object {
        private const val TAG = "ChineseTtsManager"
        /**
         * Asset-relative prefix shared by the model, lexicon, tokens, data dir and the three rule
         * FST paths in init().
         */
        private const val MODEL_DIR = "vits-piper-zh_CN-xiao_ya-medium-int8"
        private const val SPEAKER_ID = 0
        private const val SPEED = 1.0f
    }

    /**
     * ERROR is cleared by stop(), release() or the start of a new synthesis. A speak() that only
     * cancels does not clear it.
     */
    enum class State {
        IDLE,
        INITIALIZING,
        SYNTHESIZING,
        SPEAKING,
        ERROR
    }

    /**
     * Volatile because worker threads write it while callers read it through state and
     * isPlaybackActive().
     */
    @Volatile
    private var currentState: State = State.IDLE
    
    val state: State get() = currentState
    
    private var tts: OfflineTts? = null

    /**
     * Set to true only under playbackLock once synthesized audio is about to play. The playAudio
     * write loop also checks it, so clearing it stops further writes.
     */
    var isSpeaking = false
        private set
    
    var isInitialized = false
        private set

    // 防止重复初始化的状态标志
    private var initStarted = false
    /**
     * Set on an unsupported ABI or a load exception, so speak() reports an error instead of
     * queuing text. The ABI path leaves initStarted false.
     */
    private var initFailed = false

    // 初始化未完成时只缓存最新一条待播文本
    private var pendingText: String? = null

    /**
     * Each bump invalidates in-flight work. For example, a worker that captured 3 sees
     * isGenerationActive(3) turn false after stop() makes the counter 4.
     */
    @Volatile
    private var playbackGeneration = 0L

    @Volatile
    private var activeAudioTrack: AudioTrack? = null

    /**
     * All callbacks and the replay of pendingText run on the main thread through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Guards generation bumps, activeAudioTrack, pendingText changes from speak/stop/release, and
     * the hand-off of the loaded engine into tts.
     */
    private val playbackLock = Any()

    /**
     * A repeat call is ignored while initStarted is true, which lasts until release() resets it.
     */
    fun init() {
        if (initStarted) {
            Log.w(TAG, "init: 已经在初始化或已完成，跳过")
            return
        }

        // 检查 ABI 支持
        val isAbiSupported = Build.SUPPORTED_ABIS.any { abi ->
            abi == "arm64-v8a" || abi == "armeabi-v7a"
        }
        // Only ARM 64-bit and 32-bit ABIs pass. On any other ABI the failure goes out through
        // posted callbacks and init() returns without starting a load.
        if (!isAbiSupported) {
            initFailed = true
            mainHandler.post {
                onInitCallback?.invoke(false)
                onErrorCallback?.invoke(context.getString(R.string.label_tts_unsupported_abi))
            }
            return
        }

        // initStarted is set before the thread starts, so a second init() returns early and
        // speak() queues its text instead of reporting an error.
        initStarted = true
        currentState = State.INITIALIZING
        mainHandler.post {
            onLoadingCallback?.invoke(true)
        }

        Log.d(TAG, "init: 开始初始化 Sherpa-ONNX 中文 TTS 引擎")

        // The OfflineTts constructor loads the whole model, so it runs off the calling thread.
        thread {
            try {
                // 配置：模型位于 assets 根目录下的 MODEL_DIR
                val modelConfig = OfflineTtsModelConfig(
                    vits = OfflineTtsVitsModelConfig(
                        model = "$MODEL_DIR/zh_CN-xiao_ya-medium.onnx",
                        lexicon = "$MODEL_DIR/lexicon.txt",
                        tokens = "$MODEL_DIR/tokens.txt",
                        dataDir = MODEL_DIR,
                        noiseScale = 0.667f,
                        noiseScaleW = 0.8f,
                        lengthScale = 1.0f
                    ),
                    numThreads = 2,
                    debug = false,
                    provider = "cpu"
                )

                // ruleFsts takes one comma-separated string naming the date, number and phone FSTs
                // inside MODEL_DIR.
                val ttsConfig = OfflineTtsConfig(
                    model = modelConfig,
                    ruleFsts = "$MODEL_DIR/date.fst,$MODEL_DIR/number.fst,$MODEL_DIR/phone.fst",
                    maxNumSentences = 1,
                    silenceScale = 0.2f
                )

                val engine = OfflineTts(context.assets, ttsConfig)
                // A release() while the model loaded has cleared initStarted: the engine is freed
                // instead of kept, since nothing would release it later.
                val kept = synchronized(playbackLock) { initStarted.also { if (it) tts = engine } }
                if (!kept) {
                    engine.release()
                    return@thread
                }
                // isInitialized becomes true only after the engine is stored in tts, so a speak()
                // that sees it always finds an engine.
                isInitialized = true
                currentState = State.IDLE
                Log.d(TAG, "init: Sherpa-ONNX TTS 引擎初始化成功")
                
                // The queued text is replayed through speak() on the main thread. That call bumps
                // the generation again and starts a normal worker.
                mainHandler.post {
                    onInitCallback?.invoke(true)
                    onLoadingCallback?.invoke(false)
                    // 执行缓存的待播文本
                    if (pendingText != null) {
                        Log.d(TAG, "init: 执行初始化期间缓存的朗读请求")
                        val textToSpeak = pendingText
                        pendingText = null
                        speak(textToSpeak!!)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "init: 初始化异常: ${e.message}", e)
                initFailed = true
                currentState = State.ERROR
                mainHandler.post {
                    onInitCallback?.invoke(false)
                    onLoadingCallback?.invoke(false)
                    onErrorCallback?.invoke("TTS初始化异常: ${e.message}")
                }
            }
        }
    }

    /** 是否正在初始化中（模型加载中） */
    fun isInitializing(): Boolean {
        // True only between a started load and its success or failure. After release() all three
        // flags are reset, so this returns false.
        return initStarted && !isInitialized && !initFailed
    }
    
    /**
     * Each callback is invoked from mainHandler. onProgressCallback receives stage "synthesize"
     * with 0–50 or stage "play" with 50–100.
     */
    var onInitCallback: ((Boolean) -> Unit)? = null
    var onStartCallback: (() -> Unit)? = null
    var onProgressCallback: ((stage: String, progress: Int) -> Unit)? = null
    var onDoneCallback: (() -> Unit)? = null
    var onLoadingCallback: ((Boolean) -> Unit)? = null  // true=开始加载模型, false=加载完成
    var onErrorCallback: ((String) -> Unit)? = null

    /** 当前请求（合成中或播放中）是否仍处于活动中。 */
    fun isPlaybackActive(): Boolean {
        // Also true while isSpeaking is set, even if currentState has already moved on.
        return currentState == State.SYNTHESIZING ||
            currentState == State.SPEAKING ||
            isSpeaking
    }

    /**
     * The order matters. Bumping the generation and dropping the track first makes a synthesizing
     * worker stop at its next chunk. The engine is then freed under its own lock, which waits for
     * that worker to leave generateWithCallback.
     */
    fun release() {
        synchronized(playbackLock) {
            playbackGeneration++
            cancelActivePlaybackLocked(notifyDone = true)
            pendingText = null
        }
        // A worker synthesizing with the engine holds its lock; the bumped generation makes it stop
        // at its next chunk, and the engine is freed after that.
        tts?.let { engine -> synchronized(engine) { engine.release() } }
        // Clearing tts and the init flags lets a later init() load the model again.
        tts = null
        isInitialized = false
        // 释放后重置初始化标志，允许重新初始化
        initStarted = false
        initFailed = false
        currentState = State.IDLE
        Log.d(TAG, "release: 资源已释放")
    }

    /**
     * 朗读指定文本的入口。
     * 如果正在说话，则会立刻打断当前朗读并使旧流程失效。
     */
    fun speak(text: String) {
        if (text.isBlank()) {
            Log.w(TAG, "speak: 文本为空")
            return
        }

        synchronized(playbackLock) {
            // Any playing track is cancelled before the generation moves. With notifyDone = false,
            // an ERROR or INITIALIZING state survives the cancel.
            cancelActivePlaybackLocked(notifyDone = false)
            playbackGeneration++
            val generation = playbackGeneration

            // There are three cases. A ready engine synthesizes now. A never-started or failed
            // load reports an error. A load in progress stores the text.
            if (isInitialized) {
                pendingText = null
                startSpeakWorkerLocked(text, generation)
            } else if (!initStarted || initFailed) {
                if (initFailed) {
                    mainHandler.post { onErrorCallback?.invoke("TTS引擎初始化失败，无法朗读") }
                } else {
                    mainHandler.post { onErrorCallback?.invoke("TTS未初始化，请稍候") }
                }
            } else {
                Log.d(TAG, "speak: TTS 初始化中，仅保留最新一条待播文本")
                // A newer request overwrites an older pending one, so only the last text survives
                // the load.
                pendingText = text
            }
        }
    }

    /**
     * 停止当前朗读
     */
    fun stop() {
        // The generation bump makes both a synthesizing worker and a playing loop give up.
        // notifyDone = true forces IDLE from any state.
        synchronized(playbackLock) {
            playbackGeneration++
            pendingText = null
            cancelActivePlaybackLocked(notifyDone = true)
        }
        Log.d(TAG, "stop: 停止朗读")
    }

    // 内部主流程：异步生成音频后播放，并通过 generation 标记过滤已过期朗读结果。
    private fun startSpeakWorkerLocked(text: String, generation: Long) {
        // Runs with playbackLock held. SYNTHESIZING is set before the thread starts, so
        // isPlaybackActive() is true at once.
        currentState = State.SYNTHESIZING

        thread(name = "ChineseTts-speak-$generation") {
            try {
                // A speak() or stop() may already have superseded this request before the thread
                // ran.
                if (!isGenerationActive(generation)) {
                    return@thread
                }

                Log.d(TAG, "speak: 开始合成朗读: ${text.take(50)}...")

                // A local snapshot is taken because release() can set tts to null at any time.
                val activeTts = tts // Smart cast
                if (activeTts == null) {
                    if (!isGenerationActive(generation)) {
                        return@thread
                    }
                    currentState = State.ERROR
                    mainHandler.post {
                        onErrorCallback?.invoke("TTS引擎未初始化")
                    }
                    return@thread
                }

                // 使用带回调的生成接口，支持进度跟踪
                var cumulativeSamples = 0
                // The engine's lock keeps release() from freeing it mid-synthesis. A release() that
                // came first has already bumped the generation, so the engine is not used then.
                val audio = synchronized(activeTts) {
                    if (!isGenerationActive(generation)) return@thread
                    activeTts.generateWithCallback(
                        text = text,
                        sid = SPEAKER_ID,
                        speed = SPEED,
                        callback = { chunk ->
                            if (!isGenerationActive(generation)) {
                                // Returning 0 asks the engine to stop generating. Otherwise
                                // progress is cumulativeSamples / 1000 capped at 50: 22,050
                                // samples report 22, and any count from 50,000 up reports 50.
                                return@generateWithCallback 0
                            }
                            cumulativeSamples += chunk.size
                            // 根据已生成的样本数量估算合成进度 (0-50%)
                            val estimatedProgress = (cumulativeSamples / 1000).coerceAtMost(50)
                            mainHandler.post {
                                // Checked again on the main thread because the post can run after
                                // a stop().
                                if (isGenerationActive(generation)) {
                                    onProgressCallback?.invoke("synthesize", estimatedProgress)
                                }
                            }
                            chunk.size // 返回本段样本数继续生成，返回 0 表示停止
                        }
                    )
                }

                if (!isGenerationActive(generation)) {
                    return@thread
                }
                Log.d(TAG, "speak: 合成完成，共 ${audio.samples.size} 个采样点")
                
                // 合成完成，50% 进度
                mainHandler.post {
                    if (isGenerationActive(generation)) {
                        onProgressCallback?.invoke("synthesize", 50)
                    }
                }

                // 播放音频，播放进度贡献另外 50% (50-100%)
                // Set under the lock with the generation checked again, so a stop() that ran since
                // the check above is not undone.
                synchronized(playbackLock) {
                    if (!isGenerationActive(generation)) return@thread
                    isSpeaking = true
                    currentState = State.SPEAKING
                }
                // onStart is posted outside the lock and still skipped if a stop() lands before it
                // runs.
                mainHandler.post { if (isGenerationActive(generation)) onStartCallback?.invoke() }

                val samples = audio.samples
                val sampleRate = audio.sampleRate

                // playAudio reports 0–100, mapped here to 50–100. For example, 40 becomes 50 + 20
                // = 70.
                val playbackCompleted = playAudio(
                    samples = samples,
                    sampleRate = sampleRate,
                    generation = generation,
                    onProgress = { percent ->
                        val totalProgress = 50 + (percent / 2)
                        mainHandler.post {
                            if (isGenerationActive(generation)) {
                                onProgressCallback?.invoke("play", totalProgress)
                            }
                        }
                    }
                )

                // false means the request was superseded or stopped mid-playback. No done callback
                // is sent, and the state is left to whichever call cancelled it.
                if (!playbackCompleted) {
                    return@thread
                }
                if (!isGenerationActive(generation)) {
                    return@thread
                }
                
                // Only the still-current request reaches here. It resets its own flags before
                // posting the final progress and done.
                isSpeaking = false
                currentState = State.IDLE
                mainHandler.post {
                    if (isGenerationActive(generation)) {
                        // 确保进度到 100%
                        onProgressCallback?.invoke("play", 100)
                        onDoneCallback?.invoke()
                    }
                }
            } catch (e: Exception) {
                // Failures of superseded requests are silent, such as an exception raised after
                // release() freed the engine.
                if (!isGenerationActive(generation)) {
                    return@thread
                }
                Log.e(TAG, "speak: 合成失败: ${e.message}", e)
                isSpeaking = false
                currentState = State.ERROR
                mainHandler.post {
                    onErrorCallback?.invoke("朗读失败: ${e.message}")
                }
            }
        }
    }

    /**
     * Despite its parameter name, this fires no callback. notifyDone only decides whether the
     * state becomes IDLE unconditionally or only when it was SYNTHESIZING or SPEAKING.
     */
    private fun cancelActivePlaybackLocked(notifyDone: Boolean) {
        isSpeaking = false
        releaseActiveTrackLocked()
        currentState = if (notifyDone) {
            State.IDLE
        } else if (currentState == State.SPEAKING || currentState == State.SYNTHESIZING) {
            State.IDLE
        } else currentState
    }

    /**
     * The field is cleared before the track is stopped, so playAudio's identity check later cannot
     * mistake this track for its current one. stop() is only called while playing, and exceptions
     * from either call are swallowed.
     */
    private fun releaseActiveTrackLocked() {
        val track = activeAudioTrack ?: return
        activeAudioTrack = null
        try {
            if (track.playState == AudioTrack.PLAYSTATE_PLAYING) {
                track.stop()
            }
        } catch (_: Exception) {
            // AudioTrack stop 在异常场景下可能抛错，忽略即可
        }
        try {
            track.release()
        } catch (_: Exception) {
            // 重复释放或系统回收时忽略
        }
    }

    private fun isGenerationActive(generation: Long): Boolean {
        return generation == playbackGeneration
    }

    /**
     * 使用 AudioTrack 播放 Float 采样音频。
     * @return true 表示正常播放完成；false 表示被旧 generation 打断或中途停止。
     */
    private fun playAudio(
        samples: FloatArray,
        sampleRate: Int,
        generation: Long,
        onProgress: (Int) -> Unit = {}
    ): Boolean {
        // Empty audio has nothing to play and counts as completed, so the request still ends with
        // its done callback.
        if (samples.isEmpty()) {
            Log.w(TAG, "playAudio: 音频样本为空")
            return true
        }
        if (!isGenerationActive(generation)) {
            return false
        }

        val channelConfig = AudioFormat.CHANNEL_OUT_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_FLOAT
        // The minimum buffer size is in bytes. If it is not positive, the fallback is sampleRate *
        // 4, one second of mono float audio: 22,050 Hz gives 88,200 bytes.
        val bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat)
            .let { if (it > 0) it else sampleRate * 4 }

        val track = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelConfig)
                    .setEncoding(audioFormat)
                    .build()
            )
            .setBufferSizeInBytes(bufferSize)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()

        // Any earlier track is released first, so only one track is registered and a cancel from
        // another thread can reach this one.
        synchronized(playbackLock) {
            releaseActiveTrackLocked()
            activeAudioTrack = track
        }

        track.play()

        var offset = 0
        // The byte size is divided by 4 bytes per float, so each write passes at most one buffer's
        // worth of samples.
        val chunkSize = bufferSize / 4
        var lastReportedProgress = -1
        // The loop ends when every sample is written, when a cancel clears isSpeaking, or when the
        // generation changes.
        while (offset < samples.size && isSpeaking && isGenerationActive(generation)) {
            val remaining = samples.size - offset
            val toWrite = min(chunkSize, remaining)
            val chunk = samples.copyOfRange(offset, offset + toWrite)
            track.write(chunk, 0, chunk.size, AudioTrack.WRITE_BLOCKING)
            offset += toWrite

            // 基于已写入样本数计算播放进度
            val progress = ((offset.toLong() * 100) / samples.size.toLong()).toInt()
            // 仅当进度变化且为 5% 的整数倍时回调，避免频繁回调
            if (progress != lastReportedProgress && progress % 5 == 0) {
                // Reports can be sparse. For example, 10,000 samples in chunks of 1,764 give 17,
                // 35, 52, 70, 88 and 100, and only 35, 70 and 100 pass the multiple-of-5 filter.
                lastReportedProgress = progress
                onProgress(progress)
            }
        }

        // Completion needs both the current generation and every sample written, so a stop() after
        // the last write still counts as interrupted.
        val completed = isGenerationActive(generation) && offset >= samples.size
        synchronized(playbackLock) {
            // The identity check keeps a newer track, already registered by another worker, from
            // being dropped.
            if (activeAudioTrack === track) {
                activeAudioTrack = null
            }
        }

        try {
            if (track.playState == AudioTrack.PLAYSTATE_PLAYING) {
                track.stop()
            }
        } catch (_: Exception) {
            // AudioTrack stop 在异常场景下可能抛错，忽略即可
        }
        try {
            track.release()
        } catch (_: Exception) {
            // 重复释放或系统回收时忽略
        }

        if (completed) {
            // 100 is sent even if the loop already reported it, and the caller maps it to 100
            // overall.
            onProgress(100)
        }
        return completed
    }
}
