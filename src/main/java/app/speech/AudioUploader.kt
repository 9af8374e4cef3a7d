/*
 * Reads the whole PCM file into memory, writes the 44-byte little-endian WAV header in front of
 * it, and can delete the source afterwards.
 */
package app.speech

import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Turns the raw recording (16 kHz, 16-bit, mono PCM) into a WAV file.
 */
object AudioUploader {
    const val SAMPLE_RATE = 16000

    fun pcmToWav(pcmPath: String, wavPath: String, deletePcm: Boolean) {
        val pcm = File(pcmPath)
        // Without a PCM file nothing is written and no WAV appears.
        if (!pcm.exists()) return
        val data = pcm.readBytes()
        DataOutputStream(FileOutputStream(wavPath)).use { out ->
            out.writeBytes("RIFF")
            // DataOutputStream writes big-endian, so each field is byte-swapped. The RIFF size is
            // the file length less 8: 44 - 8 = 36 header bytes plus the data.
            out.writeInt(Integer.reverseBytes(36 + data.size))
            out.writeBytes("WAVEfmt ")
            out.writeInt(Integer.reverseBytes(16))
            out.writeShort(java.lang.Short.reverseBytes(1).toInt())
            out.writeShort(java.lang.Short.reverseBytes(1).toInt())
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE))
            // Byte rate is 16000 samples × 2 bytes = 32000 per second; block align is 2 bytes per
            // mono frame.
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2))
            out.writeShort(java.lang.Short.reverseBytes(2).toInt())
            out.writeShort(java.lang.Short.reverseBytes(16).toInt())
            out.writeBytes("data")
            out.writeInt(Integer.reverseBytes(data.size))
            out.write(data)
        }
        if (deletePcm) pcm.delete()
    }
}
