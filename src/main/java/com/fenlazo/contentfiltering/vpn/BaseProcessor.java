/*
 * Tracks the read history of a worker thread so a supervisor can tell whether it has stopped or
 * stalled. Subclasses report each read result through setLastRead. isStopped and isConnectionStuck
 * then judge health from the end-of-stream flag, the recorded timestamps and the thread's
 * interrupt state. A connection counts as stuck only when a stall is seen and the netstat UDP
 * listing also shows the given host and port.
 */
package com.fenlazo.contentfiltering.vpn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

public class BaseProcessor {

    /**
     * Reference time for the startup stall check; zero means unset, and the next check refills it
     * with the current time.
     */
    protected long startTimeMillis = 0;
    protected boolean endOfStream = false;
    /**
     * -2 marks that no read has been recorded yet, which keeps it apart from -1, the end-of-stream
     * result.
     */
    protected long lastReadResult = -2;
    protected long  lastReadTimeMillis =  0;
    protected long lastPositiveRead = -2;
    protected long  lastPositiveReadTimeMillis =  0;


    BaseProcessor() {
        startTimeMillis = new Date().getTime();
    }

    /**
     * if cannot read from this object any more -> need to restart
     *
     * @return true if the end of the stream was reached or the thread was interrupted
     */
    final boolean isStopped() {
        String endMarker = "";
        if (endOfStream) {
            endMarker = " <<EOF>> ";
        }
        String interruptMarker = "";
        if (Thread.interrupted()) {
            interruptMarker = " <<interrupted>> ";
        }

            Object[] tokens = new Object[] {
                    getClass().getSimpleName(), endMarker, interruptMarker,
                    lastReadResult, new Date(lastReadTimeMillis),
                    lastPositiveRead, new Date(lastPositiveReadTimeMillis)
            };


        return endOfStream || Thread.interrupted();
    }

    /**
     * @param hostname hostname
     * @param port     port
     * @return true if found to be stuck
     */
    final boolean isConnectionStuck(String hostname, String port) {
        boolean stuck = false;

        // The condition reduces to isReadStalled() || isStartupStalled(), so netstat runs only
        // after a stall has been detected.
        if ((!isReadStalled() && !isStartupStalled()) == false) {
            try {
                Process process = Runtime.getRuntime().exec("netstat -nu");
                process.getOutputStream().close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;

                while ((line = reader.readLine()) != null) {
                    if (line.contains(hostname + ":" + port)) {
                        if (isReadStalled()) {
                            new Date(lastPositiveReadTimeMillis);
                            // Zeroing the start time makes the next isStartupStalled call begin a
                            // new 30 second window from that moment.
                            startTimeMillis = 0; // Reset due to updated alive status
                            stuck = true;
                            break;
                        } else if (isStartupStalled()) {
                            startTimeMillis = 0; // Reset due to updated alive status
                            stuck = true;
                            break;
                        }
                    }
                }
            } catch (IOException e) {
            }
        }

        return stuck;
    }

    void setLastRead(long countRead) {
        lastReadResult = countRead;
        lastReadTimeMillis = new Date().getTime();

        // A read result of -1 sets endOfStream for good, because nothing in this class clears it.
        if (lastReadResult == -1) {
            endOfStream = true;
        }

        // Reads of zero bytes update the last read but not the last positive read, so they do not
        // count as progress.
        if (lastReadResult > 0) {
            lastPositiveRead = lastReadResult;
            lastPositiveReadTimeMillis = lastReadTimeMillis;
        }
    }

    private boolean isReadStalled() {


        boolean stalledTrue = false;



        if (lastPositiveRead > 0) {  //dont bother checking time, if stall time hasnt been set yet.
            Date now = new Date();
            long durationMillis = now.getTime() - lastPositiveReadTimeMillis;

            // The read counts as stalled once more than 10 seconds have passed since the last
            // positive read, e.g. data at t=0 and a check at t=10.5s.
            if (durationMillis > 10 * 1000) {
                stalledTrue = true;
            }
        }

        return stalledTrue;
    }


    private boolean isStartupStalled() {

        boolean stalledTrue = false;

        if (startTimeMillis == 0) {
            startTimeMillis = new Date().getTime();
        }


        Date now = new Date();
        long durationMillis = now.getTime() - startTimeMillis;


        // Startup counts as stalled only if no positive read has ever happened and more than 30
        // seconds have passed since the start time, e.g. started at t=0 and still silent at t=31s.
        if (durationMillis > 30000 && // 30 secs
                lastPositiveReadTimeMillis == 0) {

            stalledTrue = true;
        }

        return stalledTrue;
    }
}
