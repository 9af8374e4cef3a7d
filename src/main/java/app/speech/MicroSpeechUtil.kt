/*
 * Drives speech synthesis and recognition through the Speech SDK, keeping all state in this
 * singleton's fields. speak fetches a session config while none is loaded. SpeechConfigApplier
 * stores the key, region, languages and prosody from it, then initSynthesis builds the player,
 * executor and synthesizer. synthesizeToFile queues SSML tasks that play and save audio and report
 * through SpeechCallback. startRecognition needs a loaded config, runs continuous recognition over
 * a temp file and reports through RecordCallback when the session stops.
 */
package app.speech

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.norrizo.bean.AiSessionConfig
import com.norrizo.bean.RecordData
import com.norrizo.bean.RecordInfo
import com.norrizo.comm.logObject
import com.norrizo.comm.runAfterDelayByJob
import com.microsoft.cognitiveservices.speech.AudioDataStream
import com.microsoft.cognitiveservices.speech.CancellationErrorCode
import com.microsoft.cognitiveservices.speech.Connection
import com.microsoft.cognitiveservices.speech.OutputFormat
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import dialog.RemoteLogger
import http.ExamApi
import http.HskkApi
import http.HttpCallback
import kotlinx.coroutines.Job
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.concurrent.thread

object MicroSpeechUtil{
    /**
     * Latest callback given to synthesizeToFile; each SpeechSynthesisTask copies it when the task
     * is constructed.
     */
    private var callback: SpeechCallback? = null
    /**
     * Watchdog from the previous streamed playback; it is cancelled when a new one starts.
     */
    private var job: Job?=null
    /**
     * Set once a streamed chunk is read; the watchdog checks it together with audioFinished.
     */
    private var audioStreaming = false
    private var audioFinished=false
    /**
     * Closed and replaced on each startRecognition, together with recognizerAudio.
     */
    private var recognizer: SpeechRecognizer? = null
    private var recognizerAudio: AudioConfig? = null
    /**
     * Single-thread executor, so queued synthesis tasks run one at a time in submission order.
     */
    private var executor: ExecutorService? = null
    /**
     * Non-null while a recognition input file is open; startRecognition treats it as "already
     * recording".
     */
    private var audioStream:AudioFileStream?=null


    // 打开音频文件并返回音频流
    private fun openAudioFile(path: String): AudioFileStream {
        // Any previous stream is closed first, so only one AudioFileStream is held at a time.
        closeAudioFile()
        return AudioFileStream(path).also { audioStream=it }
    }

    private fun initSynthesis(){
        try{
            // Old executor, track, connection and synthesizer are released first, because every
            // config load ends in another call here.
            executor?.shutdown()
            audioTrack?.release()
            connection?.close()
            synthesizer?.close()
            executor = Executors.newSingleThreadExecutor()
            // 16 kHz, 16-bit mono matches the Riff16Khz16BitMonoPcm synthesis format set below, so
            // streamed bytes play at the right speed.
            audioTrack = AudioTrack(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(16000)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build(),
                AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE
            )
            audioTrack?.play()
            // Endpoint wins over host, and host over key plus region; this object never assigns
            // endpoint or host, so the subscription branch is taken.
            synthConfig = if (endpoint.length > 0) {
                SpeechConfig.fromEndpoint(URI(endpoint), subscriptionKey)
            } else if (host.length > 0) {
                SpeechConfig.fromHost(URI(host), subscriptionKey)
            } else {
                SpeechConfig.fromSubscription(subscriptionKey, region)
            }
            // 设置语音合成输出格式
            synthConfig?.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Riff16Khz16BitMonoPcm)
            synthConfig?.setSpeechSynthesisVoiceName(voiceName)
            // 创建语音合成器
            synthesizer = SpeechSynthesizer(synthConfig, null)
            connection = Connection.fromSpeechSynthesizer(synthesizer)
        }catch (e:Exception) {
            e.printStackTrace();
        }
    }

    // 关闭音频文件并清理资源
    private fun closeAudioFile() {
        audioStream?.close()
        // Clearing the reference lets the next startRecognition start a session instead of only
        // closing the file.
        audioStream=null
    }
    var helpUrl=""

    /**
     * HTTP callback for the session-config request: onSuccess2 stores the settings, then onFinish
     * rebuilds synthesis from whatever settings the object holds at that point.
     */
    class SpeechConfigApplier:HttpCallback<Any?>() {
        override fun onSuccess2(response: Any?) {
            applyConfig(response as AiSessionConfig)
        }

        override fun onFinish() {
            initSynthesis()
        }
        fun applyConfig(sessionConfig:AiSessionConfig){
            try{
                subscriptionKey =sessionConfig.audio_config?.speechSubscriptionKey?:""
                region = sessionConfig.audio_config?.serviceRegion?:""
                helpUrl= sessionConfig.help_url?:""
                // This config serves recognition only; once it is non-null, speak stops fetching
                // and startRecognition may proceed.
                speechConfig =SpeechConfig.fromSubscription(subscriptionKey,region)
                speechConfig?.setOutputFormat(OutputFormat.Detailed)
                sessionConfig.audio_config?.apply {
                    // Both languages come from speechRecognitionLanguage; if audio_config is null,
                    // this block is skipped and earlier values stay.
                    synthLanguage=speechRecognitionLanguage?:"zh-CN"
                    recognitionLanguage=speechRecognitionLanguage?:"zh-CN"
                    voiceName=speechSynthesisVoiceName?:MicroSpeechUtil.voiceName
                    MicroSpeechUtil.rate = this.rate?:"-20%"
                    MicroSpeechUtil.volume = this.volume?:"x-loud"
                    MicroSpeechUtil.pitch = this.pitch?:""
                    MicroSpeechUtil.contour = this.contour?:""
                    MicroSpeechUtil.style = this.style?:""
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    private var tokenAuth = false
    private var accessToken = ""
    private var userId = ""
    private var apiUrl = ""
    private var synthLanguage = "zh-CN"
    private var voiceName = "zh-CN-YunxiNeural"
    private var recognitionLanguage = "zh-CN"
    private var synthConfig: SpeechConfig? = null
    private var host = ""
    private var endpoint = ""
    private var subscriptionKey = ""
    private var region = ""
    private var pendingText: String? = null

    private var speechConfig : SpeechConfig?=null
    /**
     * Only records the text; a config request is sent only while speechConfig is null.
     */
    fun speak(text:String?){
        pendingText = text
        if (speechConfig == null) {
            val configCallback = SpeechConfigApplier()
            // tokenAuth, set by applyAuth, selects ExamApi with the stored token, user id and URL.
            if (tokenAuth) ExamApi.requestAiSessionConfig(text, accessToken, userId, apiUrl, configCallback)
            else HskkApi.getSessionConfig(text, configCallback)
        }
    }

    interface SpeechCallback {
        fun onSuccess(requestId: String, outputFile: String)
        fun onFailure(outputFile: String)
    }

    private var extraText = ""
    private var audioTrack:AudioTrack?=null

    private var volume: String = "x-loud"
    private var rate: String = "-20%"
    private var pitch: String = ""
    private var contour: String = ""
    private var style: String = ""
    private var synthesizer: SpeechSynthesizer? = null
    private var connection: Connection? = null

    /**
     * Until initSynthesis has run, executor is null and this call does nothing.
     * Each call prepares its own task, which keeps its own text, path, id and callback.
     */
    fun synthesizeToFile(text: String, filePath: String, id: String, playAudio: Boolean, callback: SpeechCallback?) {
        this.callback = callback
        val task = SpeechSynthesisTask()
        task.prepare(text, filePath, id, playAudio)
        executor?.execute(task)
    }

    class SpeechSynthesisTask : Runnable {
        /**
         * Copied at construction, so a later synthesizeToFile call does not change where this task
         * reports.
         */
        private var callback: SpeechCallback? = MicroSpeechUtil.callback
        private var ssml: String? = null
        private var playAudio = false
        private var outputFile = ""
        private var requestId = ""
        fun prepare(text: String?, path: String, id: String, playAudio: Boolean) {
            // Each empty setting drops its attribute; with defaults rate "-20%" and volume
            // "x-loud" the tag becomes <prosody rate="-20%" volume="x-loud">.
            val rate = if (rate.length == 0) "" else " rate=\"$rate\""
            val volume = if (volume.length == 0) "" else " volume=\"$volume\""
            val pitch = if (pitch.length == 0) "" else " pitch=\"$pitch\""
            val contour = if (contour.length == 0) "" else " contour=\"$contour\""
            val style = if (style.length == 0) "" else "<mstts:express-as style=\"$style\">"
            val styleEnd = if (style.length == 0) "" else "</mstts:express-as>"

            // "&" is escaped before "<" and ">", so the entities added by those later replacements
            // are not escaped twice.
            this.ssml="<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\" xmlns:emo=\"http://www.w3.org/2009/10/emotionml\" xmlns:mstts=\"https://www.w3.org/2001/mstts\" xml:lang=\"$synthLanguage\">" +
                    "<voice name=\"$voiceName\">"+
                    "$style<prosody$rate$volume$pitch$contour>${text?.replace("<br/>", ".")?.replace("&", "&amp;")?.replace("<", "&lt;")?.replace(">", "&gt;")}</prosody>$styleEnd" +
                    "</voice>" +
                    "</speak>"
            this.requestId = id
            this.outputFile = path
            this.playAudio = playAudio
        }

        override fun run() {
            try {
                runSynthesis()
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onFailure(outputFile)
            }
        }

        // 发起语音合成请求
        private fun runSynthesis() {
            // get() blocks the executor thread until the service answers, so the next queued task
            // waits.
            val future = synthesizer?.SpeakSsmlAsync(ssml)
            val result = future?.get();

            if (result?.reason == ResultReason.SynthesizingAudioCompleted) {
                // 将音频数据保存到文件
                if (playAudio) {
                    writeAudioFile(result)
                    result.close()
                    return
                }
                // Any running recognition is stopped before playback starts.
                stopRecognition()
                val stream = AudioDataStream.fromResult(result)
                val buff = ByteArray(1024)
                var bytesRead: Long
                audioTrack?.play()
                if(job?.isActive==true)
                    job?.cancel()
                // The watchdog reports failure only if, 5 s later, no chunk has been read and the
                // stream has not ended, for example when the first readData blocks for 6 s.
                job=this.runAfterDelayByJob(5000) {
                    if(!audioStreaming&&!audioFinished){
                        callback?.onFailure(outputFile)
                    }
                }
                // Reset after scheduling; the job reads these flags only after its 5 s delay.
                audioStreaming=false
                audioFinished=false
                // readData returns 0 at the end of the stream. Each read fills at most 1024 bytes,
                // so bytesRead always fits in an Int.
                while (stream.readData(buff).also { bytesRead = it } != 0L) {
                    audioStreaming=true
                    try{
                        // A failed write is logged and the loop goes on with the next chunk.
                        audioTrack?.write(buff, 0, bytesRead.toInt())
                    }catch (e:Exception){
                       e.printStackTrace()
                    }
                }
                // Playback has ended: the audio is saved and reported as a success.
                audioFinished=true
                // 将音频数据保存到文件
                writeAudioFile(result)
                stream.close()
            } else {
                // Any other reason, such as cancellation, reports failure and writes no file.
                callback?.onFailure(outputFile)
            }
            result?.close()
        }

        @Throws(Exception::class)
        private fun writeAudioFile(result: SpeechSynthesisResult) {
            // 将音频数据保存到文件
            val file = File(outputFile)
            // FileOutputStream truncates an existing file, so the whole synthesized clip replaces
            // any old content.
            if (!file.exists()) {
                file.createNewFile()
            }
            FileOutputStream(file).use { stream ->
                stream.write(result.audioData, 0, result.audioData.size)
            }
            // Success is reported only after the write; a write exception reaches run, which
            // reports failure instead.
            callback?.onSuccess(requestId, outputFile)
        }
    }

    fun setAuth(accessToken: String, uid: String, apiUrl: String) = applyAuth(accessToken, uid, apiUrl)

    fun applyAuth(accessToken: String, uid: String, apiUrl: String) {
        // Only affects later config requests from speak, and only while no config is loaded.
        tokenAuth = true
        this.accessToken = accessToken
        userId = uid
        this.apiUrl = apiUrl
    }

    fun startRecognition(path: String, callback: RecordCallback?) {
        // Acts as a toggle: a call while a file is open just closes it and starts nothing.
        if (audioStream != null) {
            closeAudioFile()
            return
        }
        try {
            // Without a config, a fetch is started and the call returns; the caller must call
            // again after it loads.
            if (speechConfig == null) {
                speak(pendingText)
                return
            }
            // For example, "/a/rec.wav" becomes "/a/rectemp.wav", the file the recognizer reads
            // from.
            val pcmFile = path.replace(".wav", "temp.wav")
            val audioInput: AudioConfig? = AudioConfig.fromStreamInput(openAudioFile(pcmFile))
            recognizer?.close()
            recognizerAudio?.close()
            recognizerAudio = audioInput
            recognizer = SpeechRecognizer(speechConfig, recognitionLanguage, audioInput)
            var starttime = System.currentTimeMillis()
            var audioDuration: Long =0
            // Lets up to 180000 ms of trailing silence pass before the service ends recognition.
            recognizer?.properties?.setProperty(PropertyId.SpeechServiceConnection_EndSilenceTimeoutMs, "180000")
            val record = RecordInfo( path, "", RecordData(0.0, "", null,path, null), null )
            // Text, JSON results, start time and duration are per-call locals that the listeners
            // below capture and update.
            var eventText = ""
            val jsonList = mutableListOf<CharSequence>()
            recognizer?.recognized?.addEventListener { sender, e ->
                val json = e.result.properties.getProperty(PropertyId.SpeechServiceResponse_JsonResult)
                if (!json.isNullOrEmpty()) {
                    jsonList.add(json)
                }
                if (e.result.reason == ResultReason.RecognizedSpeech) {
                    // Recognized phrases are joined with no separator.
                    eventText += e.result?.text?:""
                    this.logObject("RecognizedSpeech:$eventText")
                } else {
                    RemoteLogger.logError("MicroSpeechUtil","recognized="+e.result.reason+" e:"+e.result?.text)
                }
            }
            recognizer?.recognizing?.addEventListener { sender, e ->
                this.logObject("text:"+e.result?.text)
                // Gaps of 5000 ms or less are summed; events at 1.2 s, 2.0 s and 9.0 s add 1200
                // and 800 but skip the 7000 ms gap.
                val delay = System.currentTimeMillis() - starttime
                if (delay <= 5000) {
                    audioDuration+=delay
                }
                starttime=System.currentTimeMillis()
            }
            recognizer?.sessionStopped?.addEventListener{ sender, e ->
                this.logObject("Session stopped.")
                val appThread=SpeechManager
                // A pending stop is consumed here and suppresses the result for this session.
                if (appThread.isPendingStop()){
                    appThread.setPendingStop(false)
                }else{
                    record.record_data?.apply {
                        this.text = eventText
                        // Whole seconds, truncated: 2000 ms gives 2, and 2999 ms also gives 2.
                        this.audio_duration = audioDuration/1000
                    }
                    callback?.onRecordFinished(record, jsonList = jsonList)
                    // pcmToWav runs on a new thread, started only after onRecordFinished has
                    // returned.
                    thread {
                        AudioUploader.pcmToWav(pcmFile,path,true)
                    }
                    stopRecognition()
                }
                // The recording flag is cleared whether or not the result was delivered.
                appThread.setRecording(false)
                RemoteLogger.logDebug("MicroSpeechUtil","sessionStopped:$eventText")
            }
            recognizer?.canceled?.addEventListener { sender, e ->
                if(e.errorCode!=CancellationErrorCode.NoError) {
                    // Cancellations with NoError are not logged.
                    RemoteLogger.logError("MicroSpeechUtil","canceled="+e+" speechTextBuffer:"+eventText)
                }

            }
            // 开始连续语音识别
            recognizer?.startContinuousRecognitionAsync()
            // Set right after the asynchronous start is requested, without waiting for it to
            // complete.
            SpeechManager.setRecording(true)

        } catch (ex: Exception){
            // An exception before the start leaves the recording flag unchanged.
            println(ex.message)
        }
    }

    fun stopRecognition() {
        try {
            // Stopping is asynchronous; closing the file clears audioStream, so the next
            // startRecognition opens a new session.
            recognizer?.stopContinuousRecognitionAsync()
            // 关闭音频文件并清理资源
            closeAudioFile()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
