// Stand-in for the Baidu TTS SDK (no public artifact; the real one loads native code): plays nothing, keeps the texts it was asked to speak (getSpokenTexts) and its parameters.
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI = "high_speed_synthesize_wifi";
    /** Returned by speak before initTts or after release. */
    public static final int ERROR_NOT_INITIALIZED = -1;

    private static SpeechSynthesizer instance;

    private final List<String> spokenTexts = new ArrayList<>();
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId, apiKey, secretKey;
    private boolean initialized;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public AuthInfo auth(TtsMode mode) {
        // Always succeeds and ignores the mode and the keys, unlike the Baidu TTS SDK, which
        // checks the app id and keys.
        return new AuthInfo(null);
    }

    public synchronized int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public synchronized int initTts(TtsMode mode) {
        initialized = true;
        return 0;
    }

    /** Records the text and returns 0; ERROR_NOT_INITIALIZED before initTts or after release. */
    public synchronized int speak(String text) {
        if (!initialized) return ERROR_NOT_INITIALIZED;
        // Only records the text: nothing is synthesized or played and the listener is never
        // called, unlike the Baidu TTS SDK.
        spokenTexts.add(text);
        return 0;
    }

    public int stop() {
        return 0;
    }

    public synchronized void release() {
        initialized = false;
    }

    /** Every text spoken so far, oldest first (kept across release). */
    public synchronized List<String> getSpokenTexts() {
        return Collections.unmodifiableList(new ArrayList<>(spokenTexts));
    }
}
