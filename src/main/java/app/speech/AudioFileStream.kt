package app.speech

import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback
import java.io.File
import java.io.RandomAccessFile

/**
 * Feeds the speech SDK the PCM file that SpeechManager is still writing: a read waits for new
 * bytes while the microphone runs and ends the stream (0) once it has stopped and all is read.
 */
class AudioFileStream(path: String) : PullAudioInputStreamCallback() {
    private val file = File(path)
    private var input: RandomAccessFile? = null
    @Volatile
    private var closed = false

    override fun read(dataBuffer: ByteArray): Int {
        while (!closed) {
            if (input == null && file.exists()) input = RandomAccessFile(file, "r")
            val n = input?.read(dataBuffer) ?: -1
            if (n > 0) return n
            if (!SpeechManager.isMicActive()) return 0
            Thread.sleep(20)
        }
        return 0
    }

    override fun close() {
        closed = true
        input?.close()
        input = null
    }
}
