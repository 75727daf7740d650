package com.bytedance.ads.support;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import kotlinx.coroutines.o0000u1a0o0000ub4bu1a0_2;

import org.json.JSONObject;

import app.common.util.Logger2;
import app.common.util.NetworkUtility;

// anr log单独上报

public final class AnrLogUploader {

    public static volatile AnrLogUploader instance;
    public volatile Context context;

    /**
     * Lazily creates the single instance. The context is read from Logger2.applicationContext
     * once, on the first call, so later changes to it are not seen.
     */
    public static AnrLogUploader getInstance() {
        if (instance == null) {
            Context context = Logger2.applicationContext;
            AnrLogUploader uploader = new AnrLogUploader();
            uploader.context = context;
            instance = uploader;
        }
        return instance;
    }

    /**
     * Null or empty objects are ignored. Any exception is swallowed, so a failed save or post
     * never reaches the caller.
     */
    public void uploadAnrLog(JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.length() > 0) {
                Logger2.sdk.createSlot();
                File crashDir = new File(o0000u1a0o0000ub4bu1a0_2.Oooo0ƜOooo0भƜ(context), "CrashLogJava");
                // nanoTime keeps the names of successive files apart, e.g. anr_123456789012.npth.
                String fileName = String.format("anr_%s.npth", String.valueOf(System.nanoTime()));
                String anrPath = o0000u1a0o0000ub4bu1a0_2.o00O0ƥo00O0υƥ(crashDir, fileName, jsonObject);
                // Added after the file was saved, so the stored copy lacks upload_scene.
                jsonObject.put("upload_scene", "direct");
                // the saved copy is only removed once the upload succeeded
                if (NetworkUtility.postJson("https://apmplus.volces.com/apm/collect/crash", jsonObject.toString(), true).statusCode == 0
                        && !TextUtils.isEmpty(anrPath)) {
                    File file = new File(anrPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Throwable ignore) {

        }
    }
}
