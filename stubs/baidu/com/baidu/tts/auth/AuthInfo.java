// Stand-in for the Baidu TTS SDK (no public artifact): the outcome of SpeechSynthesizer.auth (the stand-in always succeeds).
package com.baidu.tts.auth;

import com.baidu.tts.client.SpeechError;

public class AuthInfo {
    private final SpeechError error;

    public AuthInfo(SpeechError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    /** Null on success. */
    public SpeechError getTtsError() {
        return error;
    }
}
