/*
 * Wraps the SDK speech synthesizer. The constructor authenticates, sets voice parameters and
 * offline model files, and initializes the engine in mixed mode, after which speak forwards text
 * to it. A static flag allows only one live wrapper; release stops and frees the engine and clears
 * the flag, so it must be called before another instance is constructed.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.cynevia.zhuanche.customer.R;

import java.io.IOException;

public class TTSyntherizer {
    protected Context context;
    /**
     * Shared by all instances: set to true at the end of the constructor and back to false only in
     * release.
     */
    private static boolean inUse = false;

    private TtsResource resource;
    /**
     * Registered with the engine in initSynthesizer; every callback is empty, so progress and
     * errors are not acted on.
     */
    SpeechSynthesizerListener listener=new SpeechSynthesizerListener() {
        @Override
        public void onSynthesizeStart(String s) {

        }

        @Override
        public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

        }

        @Override
        public void onSynthesizeFinish(String s) {

        }

        @Override
        public void onSpeechStart(String s) {

        }

        @Override
        public void onSpeechProgressChanged(String s, int i) {

        }

        @Override
        public void onSpeechFinish(String s) {

        }

        @Override
        public void onError(String s, SpeechError speechError) {

        }
    };

    public TTSyntherizer(Context context) {
        // Throws while an earlier instance is still unreleased; if initSynthesizer itself throws,
        // the flag stays false.
        if (inUse) {
            throw new RuntimeException("MySynthesizer 类里面 SpeechSynthesizer还未释放，请勿新建一个新类");
        }
        this.context = context;
        initSynthesizer();
        inUse = true;
    }

    private TtsResource createResource() {
        TtsResource resource = null;
        try {
            resource = new TtsResource(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resource;
    }

    protected SpeechSynthesizer synthesizer;

    private void configureParams() {
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0"); // 设置发音人
        synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9"); // 设置合成的音量

        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5"); // 设置合成的语速

        synthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5"); // 设置合成的语调

        synthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI);
        // The model files are extracted only here, so resource stays null if authentication failed
        // earlier or extraction threw; in that case no model paths are set.
        TtsResource resource = createResource();
        this.resource = resource;
        if (resource != null) {
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, resource.getTextModelFile());
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, this.resource.getSpeechModelFile());
        }

    }

    public void release() {
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.release();
            synthesizer = null;
        }
        inUse = false;
    }


    /**
     * Steps run in a fixed order: context, listener and credentials from string resources before
     * auth, then params before initTts. Returns false on failed auth or a nonzero initTts result,
     * but the constructor does not check the return value.
     */
    protected boolean initSynthesizer() {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(listener);
        synthesizer.setAppId(context.getString(R.string.ttsId));
        synthesizer.setApiKey(context.getString(R.string.ttsKey),
                context.getString(R.string.ttsSecretKey));
        AuthInfo authInfo = synthesizer.auth(TtsMode.MIX);
        if (!authInfo.isSuccess()) {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            return false;
        }
        configureParams();
        int result = synthesizer.initTts(TtsMode.MIX);
        if (result != 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns -1 when no model resource was loaded (for example after failed auth) or after
     * release; otherwise returns the engine's own result code.
     */
    public int speak(String text) {
        if (resource != null && synthesizer != null) {
            int speak = synthesizer.speak(text);
            return speak;
        } else {
            return -1;
        }
    }
}
