package com.buihha.audiorecorder;

import java.io.IOException;

/**
 * Stand-in for the MP3 recorder (not served by any registry here). It records from the
 * microphone, and this host has none: starting a recording fails with the IOException the callers
 * catch, so nothing is ever recorded and no file is written.
 */
public class Mp3Recorder {
    private OnRecordListener mListener;

    public void setOnRecordListener(OnRecordListener listener) {
        mListener = listener;
    }

    /**
     * Never true: no recording can start without a microphone.
     */
    public boolean isRecording() {
        return false;
    }

    public void startRecording(String dir, String fileName) throws IOException {
        throw new IOException("no microphone on this host: cannot record " + dir + "/" + fileName);
    }

    public void stopRecording() {
    }

    public interface OnRecordListener {
        void onRecording(int volume, double f);

        void onStop();

        void onStart();
    }
}
