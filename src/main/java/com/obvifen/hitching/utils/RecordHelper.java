/*
 * Keeps one MediaRecorder in a lazily created shared instance. startRecord opens a timestamped
 * file and starts recording, the two setters store the naming values, and stopRecord ends the
 * recording and renames the file from them. A null recorder marks the idle state, and both start
 * and stop check it first.
 */
package com.obvifen.hitching.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Records the trip's audio (microphone, AMR) into <external storage>/SoundRecorder, the folder the
 * settings screen measures and clears. One shared recorder: with() returns it every time. On stop
 * the file is named after the sub-order and the mileage given before stopRecord().
 */
public class RecordHelper {

    private static RecordHelper instance;
    private MediaRecorder recorder;
    private File file;
    private String actualMileage;
    private String subOrderId;

    /**
     * synchronized so that two concurrent first calls still share one instance.
     */
    public static synchronized RecordHelper with(Context context) {
        if (instance == null) {
            instance = new RecordHelper();
        }
        return instance;
    }

    public RecordHelper startRecord() {
        // A second start while recording returns at once and keeps the current file.
        if (recorder != null) {
            return this;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "SoundRecorder");
        dir.mkdirs();
        file = new File(dir, "record_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("RecordHelper", "startRecord", e);
            recorder.release();
            recorder = null;
        }
        return this;
    }

    public RecordHelper actualMileage(String actualMileage) {
        this.actualMileage = actualMileage;
        return this;
    }

    public RecordHelper subOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
        return this;
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e("RecordHelper", "stopRecord", e);
        }
        recorder.release();
        // The naming values are not reset, so a later recording reuses them unless they are set
        // again; an unset one appears as "null" in the name.
        recorder = null;
        // e.g. SoundRecorder/1024_3500.amr for sub-order 1024 after 3500 m.
        file.renameTo(new File(file.getParentFile(), subOrderId + "_" + actualMileage + ".amr"));
    }
}
