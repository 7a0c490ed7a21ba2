/*
 * Mirrors log lines into the named pipe Log.fifoFile as one of Log's handlers. While the pipe is
 * closed, publish buffers each formatted line and tries to open the write end under
 * RunnableUtil.runWithTimeout. Once a stream exists, it posts the buffered lines and then the new
 * line to one background HandlerThread. pipeStream is shared by publish, the opener and the writer
 * thread, and is read and replaced only under pipeLock; closePipe sets it to null so the next
 * publish reopens.
 */
package com.fenlazo.util.debug;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.fenlazo.util.java.BlockingOperation;
import com.fenlazo.util.java.CircularBuffer;
import com.fenlazo.util.java.RunnableUtil;
import com.fenlazo.util.java.StrUtil;
import com.fenlazo.util.java.TimeUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

class FifoLog implements LogHandler {

  /**
   * Indexed directly by the android.util.Log level value; a level without an entry prints as null.
   */
  private static String[] LEVEL_NAMES = new String[10];

  static {
    LEVEL_NAMES[Log.VERBOSE] = "V";
    LEVEL_NAMES[Log.DEBUG  ] = "D";
    LEVEL_NAMES[Log.INFO   ] = "I";
    LEVEL_NAMES[Log.WARN   ] = "W";
    LEVEL_NAMES[Log.ERROR  ] = "E";
  }

  private static final FifoLog INSTANCE = new FifoLog();

  public static FifoLog getInstance() {
    return INSTANCE;
  }

  private Handler logHandler;

  /**
   * Created on first use; both calls come from inside publish's synchronized block, so only one
   * thread is started.
   */
  private Handler getLogHandler() {
    if (logHandler == null) {
      HandlerThread handlerThread = new HandlerThread("LOG_HANDLER_THREAD");
      handlerThread.start();
      logHandler = new Handler(handlerThread.getLooper());
    }
    return logHandler;
  }

  final private int maxBufferSize = 100;
  private volatile CircularBuffer<String> pendingLines = new CircularBuffer<String>(maxBufferSize);
  private final Object bufferLock = new Object();
  private final long retryDelayMs = 1000;

  private final long flushIntervalMs = 1000;

  private volatile FileOutputStream pipeStream = null;

  protected boolean pipeReady = true;
  protected long lastCheckTime = 0L;
  private final Object pipeLock = new Object();

  @Override
  public final void publish(int level, String lineTag, final String msg) {
    synchronized (this) {
      // After a failed open, lines that arrive within 10 s of the last check are dropped, not
      // buffered, so a missing reader costs one open attempt per 10 s.
      if (!pipeReady && SystemClock.elapsedRealtime() < lastCheckTime + 10000) {
        return;
      }
      lastCheckTime = SystemClock.elapsedRealtime();

      final String localTimestamp = TimeUtil.formatTimestampStyle(System.currentTimeMillis(), 11);
      final int myPid = android.os.Process.myPid();
      final int myTid = android.os.Process.myTid();
      final String line = localTimestamp + " " + StrUtil.padSpaces(String.valueOf(myPid), -5) + " " + StrUtil.padSpaces(String.valueOf(myTid), -5) + " " + LEVEL_NAMES[level] + " " + lineTag + " : " + msg + "\n";

      // The line that triggers an open attempt goes only into the buffer; it is written on a later
      // publish that finds the pipe open.
      if (!isPipeOpen()) {
        synchronized (bufferLock) {
          pendingLines.add(line);
        }
        RunnableUtil.runWithTimeout(new BlockingOperation() {
          @Override
          public final void execute() {
            try {
              // Opening a FIFO for writing blocks until some process opens it for reading, which
              // is why this runs under a timeout.
              final FileOutputStream pipeStreamNew = new FileOutputStream(Log.fifoFile);
              synchronized (pipeLock) {
                pipeStream = pipeStreamNew;
              }
              pipeReady = true;
            } catch (FileNotFoundException e) {
              // fifo unavailable; retry later
              pipeReady = false;
            }
          }

          @Override
          public final void shutdown(Semaphore openSignal) {
            try {
              // open and close the read end of the fifo
              final FileReader reader = new FileReader(Log.fifoFile);
              reader.close();
              boolean opened = false;
              try {
                opened = openSignal.tryAcquire(1000, TimeUnit.MILLISECONDS);
                closePipe();
                if (opened) {
                  // give the permit back
                  openSignal.release();
                }
              } catch (InterruptedException e) {
                // interrupted while waiting; give up
              }
            } catch (FileNotFoundException e) {
              // no fifo to open
            } catch (IOException e) {
              // failed to close the reader
            }
          }
        });
      } else if (!Log.fifoFile.exists()) {
        // the fifo was removed
        closePipe();
      } else if (isPipeOpen()) {
        // There is a logger ready, flush the pending lines
        if (pendingLines.iterator().hasNext()) {
          // Both runnables go to the same looper, so buffered lines reach the pipe before the
          // current one.
          getLogHandler().post(new Runnable() {
            public void run() {
              synchronized (bufferLock) {
                for (String pendingLine : pendingLines) {
                  writeLine(pendingLine);
                }
                // Swapping in an empty buffer under bufferLock keeps publish from adding a line
                // between the flush and the reset.
                pendingLines = new CircularBuffer<String>(maxBufferSize);
              }
            }
          });
        }
        getLogHandler().post(new Runnable() {
          @Override
          public void run() {
            writeLine(line);
          }
        });
      }
    }
  }

  private void closePipe() {
    synchronized (pipeLock) {
      if (pipeStream != null) {
        try {
          pipeStream.close();
        } catch (IOException e) {
          // EPIPE means the reading side has gone away, an expected case that is not logged.
          if (!e.getMessage().contains("EPIPE")) { // if not a closed pipe error, print out so we know
            Log.errorWithThrowable(e, "Failed to close pipe writer.");
          }
        }
        pipeStream = null;
      }
    }
  }

  private void writeLine(String line) {
    try {
      synchronized (pipeLock) {
        if (pipeStream != null) {
          pipeStream.write(line.getBytes());
        }
      }
    } catch (IOException e) {
      if (!e.getMessage().contains("EPIPE")) { // if not a closed pipe error, print out so we know
        Log.errorWithThrowable(e, "FifoLog.writeLine() : failed to write to pipe!");
      }
      // Any write failure drops the stream, so the next publish goes back through the open path.
      closePipe();
    }
  }

  private boolean isPipeOpen() {
    synchronized (pipeLock) {
      return pipeStream != null;
    }
  }
}
