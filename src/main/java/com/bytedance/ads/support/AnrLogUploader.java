package com.bytedance.ads.support;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.common.util.AppGlobals;
import app.common.util.CommonUtils;

// anr log单独上报

public final class AnrLogUploader {

    public static volatile AnrLogUploader instance;
    public volatile Context context;

    /**
     * Lazily creates the single instance. The context is read from AppGlobals.appContext
     * once, on the first call, so later changes to it are not seen.
     */
    public static AnrLogUploader getInstance() {
        if (instance == null) {
            Context context = AppGlobals.appContext;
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
                AppGlobals.sdk.createSlot();
                File crashDir = new File(context.getFilesDir(), "CrashLogJava");
                // nanoTime keeps the names of successive files apart, e.g. anr_123456789012.npth.
                String fileName = String.format("anr_%s.npth", String.valueOf(System.nanoTime()));
                String anrPath = saveJson(crashDir, fileName, jsonObject);
                // Added after the file was saved, so the stored copy lacks upload_scene.
                jsonObject.put("upload_scene", "direct");
                // the saved copy is only removed once the upload succeeded
                if (CommonUtils.getCommonResponse("https://apmplus.volces.com/apm/collect/crash", jsonObject.toString(), true).code == 0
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

    /** Writes the JSON into dir/fileName and returns the file's path, or "" when it cannot be saved. */
    private static String saveJson(File dir, String fileName, JSONObject jsonObject) {
        File file = new File(dir, fileName);
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jsonObject.toString().getBytes(StandardCharsets.UTF_8));
            }
            return file.getAbsolutePath();
        } catch (Throwable e) {
            return "";
        }
    }
}
