/*
 * Lazily creates one TextToSpeech engine and speaks queued utterances one after another. The
 * constructor starts the engine; onInit speaks the head of pendingUtterances once the engine is
 * ready, and each onUtteranceCompleted removes the finished head and speaks the next. The queue is
 * shared between these engine callbacks and guarded by the instance's lock. Each utterance's text
 * doubles as its utterance ID.
 */
package com.fenlazo.util.debug;

import android.speech.tts.TextToSpeech;

import com.fenlazo.util.android.FenlaZoApplication;

import java.util.HashMap;
import java.util.LinkedList;

public class Speech implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {
    public static String prefix = "Ahhh. ";
    public static boolean enabled = false;

    /**
     * Created by getInstance with double-checked locking; the private constructor leaves no other
     * way in.
     */
    private static Speech instance = null;

    /**
     * Stays 9999 until onInit runs, then holds the engine's reported status, or -100 when the
     * engine was never stored.
     */
    private int status = 9999; // of initialization
    private static Speech getInstance()
    {
        if(instance == null) {
            synchronized(Speech.class) {
                if(instance == null) instance = new Speech();
            }
        }
        return instance;
    }

    private TextToSpeech tts;
    private LinkedList<String> pendingUtterances = new LinkedList<String>();

    @Override
    public void onInit(int status) {
        if(status == TextToSpeech.SUCCESS) {
            // the engine may report before the constructor has stored it
            for(int retry = 10; retry > 0 && tts == null; --retry) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // keep waiting
                }
            }
            if(tts == null) {
                status = -100;
                pendingUtterances.clear();
            }
            else {
                tts.setOnUtteranceCompletedListener(this);

                // speak the first pending utterance
                synchronized(this) {
                    if(pendingUtterances.size() > 0) {
                        String utterance = pendingUtterances.element();
                        HashMap<String, String> params = new HashMap<String, String>(1);
                        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utterance);
                        // QUEUE_FLUSH drops anything the engine still had queued; ordering is kept
                        // by this list instead.
                        tts.speak(utterance, TextToSpeech.QUEUE_FLUSH, params);
                    }
                }
            }
        }
        else {
            Log.error("Error initializing text to speech engine");
            pendingUtterances.clear();
        }
        // On the timeout path the parameter was set to -100 above, so that value is what gets
        // stored.
        this.status = status;
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        synchronized(this) {
            if(pendingUtterances.size() > 0) {
                // The head is the utterance that just finished, so removing it leaves the next one
                // at the front.
                pendingUtterances.remove();
                if(pendingUtterances.size() > 0) {
                    String utterance = pendingUtterances.element();
                    HashMap<String, String> params = new HashMap<String, String>(1);
                    params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utterance);
                    tts.speak(utterance, TextToSpeech.QUEUE_FLUSH, params);
                }
            }
        }
    }

    private Speech() {
        tts = new TextToSpeech(FenlaZoApplication.getAppContext(), this);
    }
}
