/*
 * Copies two synthesis model files from the app's assets into a private directory and exposes
 * their absolute paths. The constructor picks the directory first, then extracts both files, so
 * after construction both getters return paths. Files already on disk are reused rather than
 * copied again.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TtsResource {
    private String modelDir;
    private String textModelFile;
    private String speechModelFile;
    private AssetManager assetManager;

    public TtsResource(Context context) throws IOException {
        context = context.getApplicationContext();
        assetManager = context.getApplicationContext().getAssets();
        modelDir = prepareModelDir(context);
        loadModelFiles();
    }

    public String getTextModelFile() {
        return textModelFile;
    }

    public void loadModelFiles() throws IOException {
        textModelFile = extractAsset("bd_etts_text.dat");
        speechModelFile = extractAsset("bd_etts_common_speech_f7_mand_eng_high_am-mix_v3.0.0_20170512.dat");
    }

    public String getSpeechModelFile() {
        return speechModelFile;
    }

    /**
     * 确认目录已经创建
     */
    private boolean ensureDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    public String extractAsset(String name) throws IOException {
        // The path is modelDir plus the asset name, so the copy keeps the asset's file name.
        String dest = modelDir + "/" + name;
        copyAsset(assetManager, name, dest);
        return dest;
    }

    /**
     * will not copy if the target file exists.
     *
     * @param source       asset filename
     * @param dest         destination filename
     */
    private void copyAsset(AssetManager assetManager, String source, String dest) throws IOException {
        File file = new File(dest);
        // Any existing file at dest counts as done and is never overwritten, even if its contents
        // differ.
        if (!file.exists()) {
            InputStream is = null;
            FileOutputStream fos = null;
            boolean done = false;
            try {
                is = assetManager.open(source);
                fos = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 at end of stream; a read of 0 bytes writes nothing and loops
                // again.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
                done = true;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    // Deletes a partial file when copying threw, so the exists check does not skip
                    // it next time; the inner finally still closes the input even if closing the
                    // output throws.
                    if (!done) {
                        file.delete();
                    }
                    if (is != null) {
                        is.close();
                    }
                }
            }
        }
    }

    /**
     * 生成文件路径
     */
    private String prepareModelDir(Context appContext) {
        // Tries ymcxTTS under internal storage first, then falls back to the external files
        // directory; a RuntimeException is thrown only if neither can be created.
        String dir = appContext.getFilesDir().getAbsolutePath() + "/" + "ymcxTTS";
        boolean success = ensureDir(dir);
        if (!success) {
            dir = appContext.getExternalFilesDir("ymcxTTS").getAbsolutePath();
            success = ensureDir(dir);
            if (!success) {
                throw new RuntimeException("create model resources dir failed :" + dir);
            }

        }
        return dir;
    }
}
