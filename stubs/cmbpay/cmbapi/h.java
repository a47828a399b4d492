// Stand-in for the CMB pay SDK's response (obfuscated name h; the SDK is not served): a code (0 paid, -1 failed, 8 cancelled, 9 network error) and a message.
package cmbapi;

public class h {
    /** The response code. */
    public int 在出席解放军和武警部队代表团全体会议时强调;
    /** The message. */
    public String a;

    public h() {
    }

    h(int code, String message) {
        this.在出席解放军和武警部队代表团全体会议时强调 = code;
        this.a = message;
    }
}
