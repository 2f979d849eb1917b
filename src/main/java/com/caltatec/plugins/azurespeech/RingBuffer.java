/*
 * Circular byte queue for one writer thread and one reader thread; every method locks the
 * instance. Only readPos and count are stored, so count alone tells a full buffer from an empty
 * one. Short writes and reads report how many bytes moved.
 */
package com.caltatec.plugins.azurespeech;

/**
 * Fixed-size byte FIFO between the queued playback chunks (writers) and the playback thread
 * (reader). Neither side blocks: each moves what fits or what is there and says how much.
 */
public class RingBuffer {
  private final byte[] buffer;
  private int readPos = 0;
  private int count = 0;

  public RingBuffer(int size) {
    this.buffer = new byte[size];
  }

  /** Copies up to len bytes in, as many as there is room for; returns how many. */
  public synchronized int write(byte[] src, int off, int len) {
    int n = Math.min(len, buffer.length - count);
    // Derived each time, e.g. size 8, readPos 6, count 3 gives (6 + 3) % 8 = 1.
    int writePos = (readPos + count) % buffer.length;
    int first = Math.min(n, buffer.length - writePos);
    System.arraycopy(src, off, buffer, writePos, first);
    System.arraycopy(src, off + first, buffer, 0, n - first);
    count += n;
    return n;
  }

  /** Copies up to len queued bytes out, oldest first; returns how many. */
  public synchronized int read(byte[] dst, int off, int len) {
    int n = Math.min(len, count);
    // Example: size 8, readPos 6, count 5, len 4 gives n 4; first copies 2 bytes from indexes 6
    // and 7, the second copy 2 from 0 and 1; readPos becomes 2 and count 1.
    int first = Math.min(n, buffer.length - readPos);
    System.arraycopy(buffer, readPos, dst, off, first);
    System.arraycopy(buffer, 0, dst, off + first, n - first);
    readPos = (readPos + n) % buffer.length;
    count -= n;
    return n;
  }

  public synchronized void clear() {
    readPos = 0;
    count = 0;
  }
}
