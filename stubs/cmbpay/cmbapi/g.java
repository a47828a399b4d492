// Stand-in for the CMB pay SDK's request (obfuscated name g; the SDK is not served): plain fields, also sent as JSON between screens.
package cmbapi;

public class g {
    /** The CMB app's jump URL. */
    public String a;
    /** The H5 payment page URL. */
    public String b;
    /** The request data. */
    public String 在出席解放军和武警部队代表团全体会议时强调;
    /** The method, e.g. "pay". */
    public String c;
    /** Whether the page shows its navigation bar. */
    public boolean d;
}
