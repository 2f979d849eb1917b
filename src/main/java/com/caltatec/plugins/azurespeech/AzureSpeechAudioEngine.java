package com.caltatec.plugins.azurespeech;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ChunkTask;
import app.core.EngineWorker;

public class AzureSpeechAudioEngine {

  private static final String TAG = "[AZURE-SPEECH-AUDIOENGINE]";

  /**
   * Twice the platform minimum for 16 kHz mono 16-bit capture, to leave headroom if the capture
   * thread falls behind.
   */
  public static final int captureBufferSize = AudioRecord.getMinBufferSize(
    16000,
    AudioFormat.CHANNEL_IN_MONO,
    AudioFormat.ENCODING_PCM_16BIT
  ) * 2;

  /**
   * This is the playback rate only, since capture is fixed at 16000 Hz. With the default of 24000,
   * the constructor allocates a 128000-byte ring buffer.
   */
  public volatile int sampleRate = 24000;

  public AudioRecord audioRecord;
  public AudioTrack audioTrack;
  public AcousticEchoCanceler echoCanceler;
  public NoiseSuppressor noiseSuppressor;
  public AutomaticGainControl gainControl;

  public Thread captureThread;
  public Thread playbackThread;

  public final AtomicBoolean capturing = new AtomicBoolean(false);
  public final AtomicBoolean playing = new AtomicBoolean(false);
  /**
   * Bumping this marks every chunk enqueued under an older value as stale.
   */
  public final AtomicInteger playbackGeneration = new AtomicInteger(0);
  public final AtomicBoolean engineReady = new AtomicBoolean(false);

  /**
   * A single thread runs queued chunks one at a time in submission order.
   */
  public final ExecutorService playbackExecutor = Executors.newSingleThreadExecutor();

  public RingBuffer ringBuffer;
  public CaptureHandler captureHandler;
  public String mode = "";
  public int aecCheckCount = 0;  // Counter for periodic AEC verification
  public int failureCount = 0;  // Track consecutive failures

  public AzureSpeechAudioEngine(Context context) {
    this.ringBuffer = new RingBuffer(computeRingBufferSize(sampleRate));
  }

  /**
   * Returns the largest of one second at 8 kHz (16000 bytes), one second at the given rate, and a
   * fixed 128000 bytes. For example, 24000 Hz needs 48000 bytes per second and 48000 Hz needs
   * 96000, so across the clamped 8000..48000 Hz range the result is always 128000.
   */
  public static int computeRingBufferSize(int sampleRate) {
    final int minBytes = 8000 * 2;
    final int extraMargin = 64000;
    int perSecondBytes = sampleRate * 2;
    return Math.max(Math.max(minBytes, perSecondBytes), extraMargin * 2);
  }

  /**
   * Returns at once when the engine is ready. A forced rebuild first runs stopEngine, which also
   * bumps the playback generation and stops both worker threads. The audio effects attach to the
   * AudioRecord session id, so they can only be created after the record exists.
   */
  public final void configureCapture(boolean forceRebuild) {
    // 如果已经配置好了且不需要强制重建，直接返回
    if (engineReady.get() && !forceRebuild) {
      return;
    }

    // If forcing rebuild, release existing components first
    if (forceRebuild && (audioRecord != null || audioTrack != null)) {
      Log.w(TAG, "⚠️ Force rebuilding audio engine due to AEC failure");
      stopEngine();
      engineReady.set(false);
    }

    try {
      // Effects are attached only to a newly made record; one kept from before keeps its own
      boolean newRecord = audioRecord == null;
      // 创建 AudioRecord（音频采集用）
      if (audioRecord == null) {
        try {
          audioRecord = new AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            captureBufferSize
          );
        } catch (Exception e) {
          Log.e(TAG, "❌ Failed to create AudioRecord", e);
          throw new Exception("Failed to create AudioRecord: " + e.getMessage());
        }

        // 检查 AudioRecord 是否正确初始化
        if (audioRecord.getState() != android.media.AudioRecord.STATE_INITIALIZED) {
          int state = audioRecord.getState();
          Log.e(TAG, "❌ AudioRecord initialization failed. State: " + state + " (expected: " + android.media.AudioRecord.STATE_INITIALIZED + ")");
          audioRecord.release();
          audioRecord = null;
          throw new Exception("AudioRecord initialization failed. State: " + state);
        }
      }

      // 在 AudioRecord 初始化后，附加声学回声消除器 (AEC)
      if (audioRecord != null && newRecord) {
        int sessionId = audioRecord.getAudioSessionId();

        // 1. Acoustic Echo Canceler (AEC)
        if (AcousticEchoCanceler.isAvailable()) {
          echoCanceler = AcousticEchoCanceler.create(sessionId);
          if (echoCanceler != null) {
            echoCanceler.setEnabled(true);
          } else {
            Log.w(TAG, "⚠️ Failed to create AcousticEchoCanceler");
          }
        } else {
          Log.w(TAG, "⚠️ AcousticEchoCanceler not available");
        }

        // 2. Noise Suppressor
        if (NoiseSuppressor.isAvailable()) {
          noiseSuppressor = NoiseSuppressor.create(sessionId);
          if (noiseSuppressor != null) {
            noiseSuppressor.setEnabled(true);
          } else {
            Log.w(TAG, "⚠️ Failed to create NoiseSuppressor");
          }
        } else {
          Log.w(TAG, "⚠️ NoiseSuppressor not available");
        }

        // 3. Automatic Gain Control (AGC) - Stabilizes audio levels
        if (AutomaticGainControl.isAvailable()) {
          gainControl = AutomaticGainControl.create(sessionId);
          if (gainControl != null) {
            gainControl.setEnabled(true);
          } else {
            Log.w(TAG, "⚠️ Failed to create AutomaticGainControl");
          }
        } else {
          Log.w(TAG, "⚠️ AutomaticGainControl not available");
        }
      }

      // 创建 AudioTrack（音频播放用）
      ensureAudioTrack();

      // Mark engine as ready and reset failure count
      engineReady.set(true);
      // A fresh engine starts verifyEchoCanceler's consecutive-failure count from zero.
      failureCount = 0;
    } catch (Exception exception) {
      // Lets a checked exception leave this method without a throws clause, so callers receive the
      // original exception unwrapped.
      throw rethrowUnchecked(exception);
    }
  }

  public final boolean isCurrentGeneration(int generation) {
    return playbackGeneration.get() == generation;
  }

  public final void ensureAudioTrack() {
    try {
      if (audioTrack != null) {
        return;
      }

      int minBufferSize = AudioTrack.getMinBufferSize(
        sampleRate,
        AudioFormat.CHANNEL_OUT_MONO,
        AudioFormat.ENCODING_PCM_16BIT
      );
      if (minBufferSize < 0) {
        throw new Exception("Invalid min buffer size: " + minBufferSize);
      }

      // The ring-buffer term is 128000 / 4 = 32000 bytes, about 0.67 s at 24 kHz mono 16-bit
      // (48000 bytes per second). The track buffer therefore never drops below that, however small
      // the platform minimum is.
      int bufferSize = Math.max(minBufferSize * 4, computeRingBufferSize(sampleRate) / 4);

      // Build AudioAttributes with USAGE_VOICE_COMMUNICATION
      AudioAttributes audioAttributes = new AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)  // Speech content
        .build();

      AudioFormat audioFormat = new AudioFormat.Builder()
        .setSampleRate(sampleRate)
        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
        .build();

      try {
        audioTrack = new AudioTrack(
          audioAttributes,
          audioFormat,
          bufferSize,
          AudioTrack.MODE_STREAM,
          AudioManager.AUDIO_SESSION_ID_GENERATE
        );
      } catch (Exception e) {
        Log.e(TAG, "❌ Failed to create AudioTrack", e);
        throw new Exception("Failed to create AudioTrack: " + e.getMessage());
      }

      // 验证 AudioTrack 初始化状态
      if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
        int state = audioTrack.getState();
        Log.e(TAG, "❌ AudioTrack initialization failed. State: " + state + " (expected: " + AudioTrack.STATE_INITIALIZED + ")");
        audioTrack.release();
        audioTrack = null;
        throw new Exception("AudioTrack initialization failed. State: " + state);
      }
    } catch (Exception exception) {
      throw rethrowUnchecked(exception);
    }
  }

  /**
   * Verify AEC is still enabled, re-enabling it when possible and
   * rebuilding the audio engine after repeated failures.
   */
  public final void verifyEchoCanceler() {
    // Guard against null EchoCanceler
    if (echoCanceler == null) {
      Log.w(TAG, "⚠️ Cannot verify AEC: EchoCanceler is null");
      // Without one on the device a rebuild cannot attach one, so nothing counts as failed
      if (!AcousticEchoCanceler.isAvailable()) {
        return;
      }
      failureCount++;
      // If EchoCanceler is null after a few attempts, rebuild the engine
      if (failureCount >= 3) {
        Log.e(TAG, "❌ EchoCanceler is null after " + failureCount + " checks, triggering rebuild");
        // Trigger a rebuild
        try {
          configureCapture(true);
        } catch (Exception e) {
          Log.e(TAG, "❌ Failed to rebuild audio engine: " + e.getMessage());
        }
      }
      return;
    }

    aecCheckCount++;

    // Check if EchoCanceler is still enabled
    boolean aecEnabled = echoCanceler.getEnabled();

    if (!aecEnabled) {
      Log.e(TAG, "❌ AEC verification #" + aecCheckCount + ": DISABLED! Attempting recovery...");
      failureCount++;

      // Try to re-enable AEC
      try {
        echoCanceler.setEnabled(true);
        boolean reEnabled = echoCanceler.getEnabled();

        if (reEnabled) {
          failureCount = 0; // Reset failure count on success
        } else {
          Log.e(TAG, "❌ Failed to re-enable AEC");

          // If still failing after 3 attempts, trigger full rebuild
          if (failureCount >= 3) {
            Log.e(TAG, "❌ AEC failed " + failureCount + " times consecutively, triggering complete rebuild");
            try {
              configureCapture(true);  // Force rebuild
            } catch (Exception e) {
              Log.e(TAG, "❌ Failed to rebuild audio engine: " + e.getMessage());
            }
          }
        }
      } catch (Exception e) {
        Log.e(TAG, "❌ Exception while re-enabling AEC: " + e.getMessage());
        // An exception here adds to the increment already made above, so it counts as two
        // failures.
        failureCount++;
      }
    } else {
      failureCount = 0; // Reset failure count on success
    }

    // Also verify NoiseSuppressor and AGC are still enabled (lighter check)
    if (failureCount == 0) {  // Only check these if AEC is OK
      if (noiseSuppressor != null && (aecCheckCount == 1 || aecCheckCount % 10 == 0)) {
        boolean nsEnabled = noiseSuppressor.getEnabled();
      }
      if (gainControl != null && (aecCheckCount == 1 || aecCheckCount % 10 == 0)) {
        boolean agcEnabled = gainControl.getEnabled();
      }
    }
  }

  /**
   * A null pcm throws NullPointerException, and an empty one is skipped. Chunks from a stale
   * generation are dropped. After release() the executor rejects new tasks, and those chunks are
   * dropped silently.
   */
  public void enqueuePlayback(byte[] pcm, int generation) throws Exception {
    if (ringBuffer == null) {
      throw new Exception("播放未初始化");
    }
    if (pcm.length == 0) {
      Log.w(TAG, "⚠️ Empty PCM data received, skipping");
      return;
    }
    // Copy the data before handing it to the playback executor
    final byte[] payload = Arrays.copyOf(pcm, pcm.length);
    if (!isCurrentGeneration(generation)) {
      Log.w(TAG, "⚠️ Dropping PCM chunk for stale playback generation " + generation + " (current=" + playbackGeneration.get() + ")");
      return;
    }
    try {
      playbackExecutor.execute(new ChunkTask(generation, 0, this, payload));
    } catch (RejectedExecutionException ex) {
      Log.w(TAG, "⚠️ Playback executor not accepting tasks, dropping audio chunk", ex);
    }
  }

  public int getPlaybackGeneration() {
    return playbackGeneration.get();
  }

  public int incrementPlaybackGeneration() {
    return playbackGeneration.incrementAndGet();
  }

  /**
   * Rounds, then clamps the rate. Zero or negative gives 16000, 5000 gives 8000, 96000 gives 48000
   * and 22050.4 gives 22050. On a change, the ring buffer is replaced and the track released.
   * Clearing engineReady makes configureCapture(false) below recreate the track at the new rate.
   */
  public synchronized void preparePlayback(double requestedSampleRate, int requestedChannels) throws Exception {
    int newSampleRate = (int) Math.round(requestedSampleRate);
    if (newSampleRate <= 0) {
      newSampleRate = 16000; // Default to 16kHz
    }

    // Clamp to the supported 8000..48000 Hz range
    if (newSampleRate < 8000) {
      newSampleRate = 8000;
    }

    if (newSampleRate > 48000) {
      newSampleRate = 48000;
    }

    if (sampleRate != newSampleRate) {
      sampleRate = newSampleRate;
      ringBuffer = new RingBuffer(computeRingBufferSize(sampleRate));

      // Release old AudioTrack to force recreation with new sample rate
      if (audioTrack != null) {
        try {
          if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.stop();
          }
          audioTrack.release();
        } catch (Exception e) {
          Log.w(TAG, "⚠️ Failed to reset AudioTrack before playback: " + e.getMessage());
        }
        audioTrack = null;
      }

      // Mark engine as not ready to trigger lazy recreation
      engineReady.set(false);
    }

    // Warn if using different sample rate than capture (AEC effectiveness may vary)
    if (sampleRate != 16000) {
      Log.w(TAG, "⚠️ Playback sample rate " + sampleRate + "Hz differs from capture rate 16000Hz; hardware AEC effectiveness may vary.");
    }

    if (!"playback".equals(mode)) {
      mode = "playback";
    }

    // 在准备播放时，确保音频引擎已配置（lazy initialization）
    configureCapture(false);

    // Re-verify AEC is still enabled
    verifyEchoCanceler();

    if (ringBuffer != null) {
      ringBuffer.clear();
    }
    if (audioTrack != null && playing.get()) audioTrack.play();
    // The playing flag ensures only one playback thread is started. Repeated calls only clear the
    // ring buffer, and start the track when a new rate remade it.
    if (audioTrack != null && !playing.get()) {
      audioTrack.play();
      playing.set(true);
      playbackThread = new Thread(new EngineWorker(this, 0), "AudioPlaybackThread");
      playbackThread.start();
    }
  }

  /**
   * The engine is stopped before the executor shuts down. The executor is final and cannot be
   * restarted, so queued playback stops working for good after this call.
   */
  public void release() {
    ExecutorService executorToShutdown = playbackExecutor;
    try {
      // 停止所有播放和采集
      stopEngine();

      // 关闭线程池，最多等待 2 秒后强制关闭
      executorToShutdown.shutdown();
      if (!executorToShutdown.awaitTermination(2, java.util.concurrent.TimeUnit.SECONDS)) {
        executorToShutdown.shutdownNow();
        Log.w(TAG, "强制关闭线程池");
      }

      // 清理Ring Buffer
      if (ringBuffer != null) {
        ringBuffer.clear();
      }
    } catch (Exception error) {
      Log.e(TAG, "❌ Error during audio engine release: " + error.getMessage());
    }
  }

  /**
   * Update playback sample rate dynamically, recreating the AudioTrack when it changes.
   * @param newSampleRate The output sample rate in Hz
   */
  public synchronized void setPlaybackSampleRate(int newSampleRate) {
    if (newSampleRate <= 0) {
      newSampleRate = 16000;
    }

    // Clamp to the supported 8000..48000 Hz range
    if (newSampleRate < 8000) {
      newSampleRate = 8000;
    }

    if (newSampleRate > 48000) {
      newSampleRate = 48000;
    }

    if (sampleRate == newSampleRate) {
      return; // No change needed
    }

    sampleRate = newSampleRate;

    // ⚠️ IMPORTANT: Reallocate ringBuffer based on new sample rate
    ringBuffer = new RingBuffer(computeRingBufferSize(sampleRate));

    // Release old AudioTrack to force recreation with new sample rate
    if (audioTrack != null) {
      try {
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
          audioTrack.stop();
        }
        audioTrack.release();
      } catch (Exception e) {
        Log.w(TAG, "⚠️ 释放旧 AudioTrack 时出错: " + e.getMessage());
      }
      audioTrack = null;
    }

    // Recreate AudioTrack with new sample rate
    try {
      ensureAudioTrack();
      if (audioTrack != null && playing.get()) {
        audioTrack.play();
      }
    } catch (Exception e) {
      Log.e(TAG, "重新创建 AudioTrack 失败: " + e.getMessage());
    }
  }

  /**
   * Capture always runs at 16000 Hz, fixed when the AudioRecord is built. requestedSampleRate is
   * only logged.
   */
  public void startCapture(double requestedSampleRate, int requestedChannels, CaptureHandler handler)
    throws Exception {
    // ⚠️ Capture always uses 16kHz for AEC compatibility, regardless of requestedSampleRate
    if (requestedSampleRate != 16000) {
      Log.w(TAG, "⚠️ Forcing capture sample rate from " + requestedSampleRate + " to 16000.0 for AEC compatibility");
    }

    if (!"capture".equals(mode)) {
      mode = "capture";
    }

    configureCapture(false);

    // Verify AEC is still enabled
    verifyEchoCanceler();

    // Any previous capture thread is stopped before the new handler is installed, so an old thread
    // never delivers to the new handler.
    stopCapture();
    captureHandler = handler;
    capturing.set(true);
    if (audioRecord != null) {
      audioRecord.startRecording();
      captureThread = new Thread(new EngineWorker(this, 1), "AudioCaptureThread");
      captureThread.start();
    }
  }

  /**
   * The flag is cleared before the interrupt so the worker loop can exit. The join waits at most 1
   * s, and the reference is dropped even if the thread is still alive.
   */
  public void stopCapture() {
    capturing.set(false);
    if (captureThread != null) {
      captureThread.interrupt();
      try {
        captureThread.join(1000);
      } catch (InterruptedException ex) {
        Log.w(TAG, "Interrupted while waiting for capture thread to finish");
      }
      captureThread = null;
    }
    if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
      audioRecord.stop();
    }
    captureHandler = null;
  }

  public void stopEngine() {
    // The generation is bumped first so chunks still queued become stale before the devices are
    // torn down.
    incrementPlaybackGeneration();
    stopCapture();
    stopPlayback();

    // The effects are bound to the record's session and are released before the AudioRecord.
    if (echoCanceler != null) {
      echoCanceler.release();
      echoCanceler = null;
    }
    if (noiseSuppressor != null) {
      noiseSuppressor.release();
      noiseSuppressor = null;
    }
    if (gainControl != null) {
      gainControl.release();
      gainControl = null;
    }
    if (audioRecord != null) {
      if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
        audioRecord.stop();
      }
      audioRecord.release();
      audioRecord = null;
    }
    if (audioTrack != null) {
      if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
        audioTrack.stop();
      }
      audioTrack.release();
      audioTrack = null;
    }
    engineReady.set(false);
    if (ringBuffer != null) {
      ringBuffer.clear();
    }
  }

  public void stopPlayback() {
    playing.set(false);
    if (playbackThread != null) {
      playbackThread.interrupt();
      try {
        playbackThread.join(1000);
      } catch (InterruptedException exception) {
        Log.w(TAG, "Interrupted while waiting for playback thread to finish");
      }
      playbackThread = null;
    }
    if (audioTrack != null) {
      // Pausing and flushing throws away audio already written to the track.
      audioTrack.pause();
      audioTrack.flush();
    }
    if (ringBuffer != null) {
      ringBuffer.clear();
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public interface CaptureHandler {
    void onAudioData(byte[] data);
  }
}
