// Stand-in for the Baidu TTS SDK (no public artifact; the real one loads native code): the synthesis mode.
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
