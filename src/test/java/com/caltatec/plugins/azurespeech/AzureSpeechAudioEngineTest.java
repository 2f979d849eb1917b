/*
 * Exercises AzureSpeechAudioEngine's capture and playback against Robolectric's audio shadows,
 * reading its fields directly to check records, tracks, threads and counters. Capture reads from a
 * fake source on a background thread and passes each chunk to a handler. Playback queues chunks on
 * an executor, and each chunk is tagged with a generation, so chunks from an older generation are
 * never played. The echo-canceller check rebuilds the capture record after repeated failures, and
 * release tears everything down.
 */
package com.caltatec.plugins.azurespeech;

import static org.junit.Assert.*;

import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.audiofx.AudioEffect;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class AzureSpeechAudioEngineTest {
  /**
   * JUnit makes a new test-class instance per test, so every test gets a fresh engine.
   */
  private final AzureSpeechAudioEngine engine = new AzureSpeechAudioEngine(RuntimeEnvironment.getApplication());

  @Test
  public void captureHandsFedBytesToHandlerUntilStopped() throws Exception {
    // The fake source writes the next counter value into each byte read, so order, gaps and
    // repeats all show up in the output.
    AtomicInteger next = new AtomicInteger();
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
      @Override public int readInByteArray(byte[] b, int off, int len, boolean blocking) {
        for (int i = 0; i < len; i++) b[off + i] = (byte) next.getAndIncrement();
        return len;
      }
    });
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    // The engine is asked for 44100 Hz but still opens capture at 16000.
    engine.startCapture(44100, 1, got::writeBytes);
    assertEquals(16000, engine.audioRecord.getSampleRate());
    // Waits for more than three capture buffers' worth, so the read loop has run several times.
    await(() -> got.size() > 3 * AzureSpeechAudioEngine.captureBufferSize);
    engine.stopCapture();
    byte[] seen = got.toByteArray();
    // The bytes must run 0, 1, 2 and so on, wrapping at 256 through the byte cast, which proves
    // the chunks arrived in order with nothing lost.
    for (int i = 0; i < seen.length; i++) assertEquals((byte) i, seen[i]);
    // After a pause the size has not grown, so no chunk arrives once stopCapture returns.
    Thread.sleep(50);
    assertEquals(seen.length, got.size());
    assertEquals(AudioRecord.RECORDSTATE_STOPPED, engine.audioRecord.getRecordingState());
  }

  @Test
  public void playbackClampsRateAndPlaysCurrentChunksInOrder() throws Exception {
    ByteArrayOutputStream played = new ByteArrayOutputStream();
    ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.writeBytes(data));
    engine.preparePlayback(96000, 1);
    // The rate is clamped to 8000 to 48000 Hz: 96000 becomes 48000, and 5000 becomes 8000.
    assertEquals(48000, engine.audioTrack.getSampleRate());
    engine.preparePlayback(5000, 1);
    assertEquals(8000, engine.audioTrack.getSampleRate());
    assertEquals(AudioTrack.PLAYSTATE_PLAYING, engine.audioTrack.getPlayState());
    // Each chunk carries the generation that was current when it was queued.
    int gen = engine.getPlaybackGeneration();
    engine.enqueuePlayback(fill(6000, 1), gen);
    engine.enqueuePlayback(fill(5000, 2), gen);
    await(() -> played.size() == 11000);
    CountDownLatch hold = new CountDownLatch(1);
    // Blocks the executor, so the chunks queued below wait behind this task until hold is
    // released.
    engine.playbackExecutor.execute(() -> { try { hold.await(); } catch (InterruptedException e) { } });
    engine.enqueuePlayback(fill(700, 9), gen); // queued, then stale before it runs
    // The new generation makes gen stale, so the queued 700-byte chunk and the later 800-byte
    // chunk tagged gen are never played.
    int now = engine.incrementPlaybackGeneration();
    engine.enqueuePlayback(fill(800, 9), gen);
    // An empty chunk in the current generation adds no bytes.
    engine.enqueuePlayback(new byte[0], now);
    hold.countDown();
    engine.enqueuePlayback(fill(300, 3), now);
    await(() -> played.size() >= 11300);
    // The expected stream is 6000 ones, then 5000 twos, then 300 threes, 11300 bytes in all, with
    // none of the stale nines.
    byte[] want = new byte[11300];
    System.arraycopy(fill(5000, 2), 0, want, 6000, 5000);
    Arrays.fill(want, 0, 6000, (byte) 1);
    Arrays.fill(want, 11000, 11300, (byte) 3);
    assertArrayEquals(want, played.toByteArray());
    engine.release();
  }

  @Test
  public void missingEchoCancelerRebuildsEngineOnlyWhereTheDeviceHasOne() throws Exception {
    // None on this device: repeated starts leave playback running.
    engine.preparePlayback(16000, 1);
    AudioTrack track = engine.audioTrack;
    Thread playback = engine.playbackThread;
    engine.startCapture(16000, 1, data -> { });
    engine.startCapture(16000, 1, data -> { });
    assertSame(track, engine.audioTrack);
    assertTrue(engine.playing.get() && playback.isAlive());

    // The device has one that this record lacks: the third failed check rebuilds the engine.
    ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(AudioEffect.EFFECT_TYPE_AEC.toString(), UUID.randomUUID().toString(), "", "", ""));
    AudioRecord first = engine.audioRecord;
    // With the numbers: checks one and two keep the record, and check three replaces it, attaches
    // a canceller and sets failureCount back to 0.
    engine.verifyEchoCanceler();
    engine.verifyEchoCanceler();
    assertSame(first, engine.audioRecord);
    engine.verifyEchoCanceler();
    assertNotSame(first, engine.audioRecord);
    assertNotNull(engine.echoCanceler);
    assertEquals(0, engine.failureCount);
    engine.release();
  }

  @Test
  public void releaseStopsEverythingAndDropsLaterChunks() throws Exception {
    engine.preparePlayback(16000, 1);
    engine.startCapture(16000, 1, data -> { });
    // Saved before release so the threads can be checked after it.
    Thread playback = engine.playbackThread, capture = engine.captureThread;
    engine.release();
    assertFalse(playback.isAlive() || capture.isAlive());
    assertTrue(engine.playbackExecutor.isTerminated());
    assertNull(engine.audioRecord);
    assertNull(engine.audioTrack);
    // The test passes only if queuing a chunk after release returns normally, with the executor
    // already terminated.
    engine.enqueuePlayback(new byte[] {1}, engine.getPlaybackGeneration());
  }

  private static byte[] fill(int n, int v) {
    byte[] b = new byte[n];
    Arrays.fill(b, (byte) v);
    return b;
  }

  /**
   * Polls every 5 ms and fails once five seconds pass without done becoming true.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(5);
    }
  }
}
