// Stand-in for the CMB pay SDK's response under its plain name (the SDK is not served): the response code (0 paid, -1 failed, 8 cancelled, 9 network error).
package cmbapi;

public class CMBResponse {
    public int respCode;
}
