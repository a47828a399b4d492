// Stand-in for the CMB pay SDK's event handler under its plain name (the SDK is not served): receives a payment answer as a CMBResponse.
package cmbapi;

public interface CMBEventHandler extends e {

    void onResp(CMBResponse response);

    @Override
    default void 在出席解放军和武警部队代表团全体会议时强调(h response) {
        CMBResponse plain = new CMBResponse();
        plain.respCode = response.在出席解放军和武警部队代表团全体会议时强调;
        onResp(plain);
    }
}
