/*
 * Runs one of the engine's audio loops on its own thread. Playback drains the ring buffer into the
 * current AudioTrack and sleeps 5 ms whenever nothing is ready. Capture reads the AudioRecord and
 * hands each chunk it reads to the capture handler.
 */
package app.core;

import android.media.AudioRecord;
import android.media.AudioTrack;
import android.util.Log;

import com.caltatec.plugins.azurespeech.AzureSpeechAudioEngine;

import java.util.Arrays;

/**
 * The engine's two loops, picked by kind. 0: playback, ring buffer to track while playing.
 * 1: capture, record to the capture handler while capturing. Both end on interrupt.
 */
public final class EngineWorker implements Runnable {
    public final AzureSpeechAudioEngine engine;
    public final int kind;

    public EngineWorker(AzureSpeechAudioEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                byte[] buf = new byte[4096];
                while (engine.playing.get() && !Thread.currentThread().isInterrupted()) {
                    // The track and ring buffer are read each pass: a rate change replaces both
                    AudioTrack track = engine.audioTrack;
                    // With no track yet, n stays 0 and the loop only sleeps, leaving the data in
                    // the buffer.
                    int n = track != null ? engine.ringBuffer.read(buf, 0, buf.length) : 0;
                    if (n > 0) {
                        track.write(buf, 0, n);
                        // Data was written, so the loop reads again at once instead of sleeping.
                        continue;
                    }
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                return;
            }
            default: {
                // Read once, so this loop keeps the record it started with.
                AudioRecord record = engine.audioRecord;
                // One platform minimum per read; the record holds two
                byte[] buf = new byte[AzureSpeechAudioEngine.captureBufferSize / 2];
                while (engine.capturing.get() && !Thread.currentThread().isInterrupted()) {
                    int n = record.read(buf, 0, buf.length);
                    // Negative results are AudioRecord error codes; the loop logs the code and
                    // ends.
                    if (n < 0) {
                        Log.w("[AZURE-SPEECH-AUDIOENGINE]", "AudioRecord read failed: " + n);
                        return;
                    }
                    AzureSpeechAudioEngine.CaptureHandler handler = engine.captureHandler;
                    // capturing is checked again after the blocking read, so audio read after a
                    // stop is not delivered.
                    if (n > 0 && handler != null && engine.capturing.get()) {
                        // buf is reused on the next pass, so the handler gets a copy of exactly n
                        // bytes.
                        handler.onAudioData(Arrays.copyOf(buf, n));
                    }
                }
            }
        }
    }
}
