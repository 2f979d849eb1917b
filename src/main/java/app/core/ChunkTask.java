/*
 * Copies one audio chunk into the engine's ring buffer on a worker thread, in pieces as space
 * frees, and stops early once the engine moves to a newer generation.
 */
package app.core;

import com.caltatec.plugins.azurespeech.AzureSpeechAudioEngine;

/**
 * One queued playback chunk (kind 0, the only one): copies its bytes into the engine's ring
 * buffer, waiting for room while it is full, for as long as its generation is current.
 */
public final class ChunkTask implements Runnable {
    public final int generation;
    public final int kind;
    public final AzureSpeechAudioEngine engine;
    public final byte[] payload;

    public ChunkTask(int generation, int kind, AzureSpeechAudioEngine engine, byte[] payload) {
        this.generation = generation;
        this.kind = kind;
        this.engine = engine;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int off = 0;
        // Checked on every pass, so any bytes still uncopied when the generation changes are
        // dropped.
        while (off < payload.length && engine.isCurrentGeneration(generation)) {
            // write may take fewer bytes than offered; off advances by what was taken.
            int n = engine.ringBuffer.write(payload, off, payload.length - off);
            off += n;
            if (n == 0) {
                // Full: the playback thread drains it
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the thread's owner and abandons the rest of
                    // the chunk.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
