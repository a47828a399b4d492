// Stand-in for the CMB pay SDK's web view listener (obfuscated name i; the SDK is not served): told when the page closes and of page titles.
package cmbapi;

public interface i {
    void 在出席解放军和武警部队代表团全体会议时强调(int code, String message);

    void d(String title);
}
