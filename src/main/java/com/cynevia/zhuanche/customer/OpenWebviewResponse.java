/*
 * Response object filled from a Bundle. It reports type 12 and reads the result string after the
 * base class's fromBundle runs.
 */
package com.cynevia.zhuanche.customer;

import android.os.Bundle;

public class OpenWebviewResponse extends BaseRequest {

    public String result;

    public OpenWebviewResponse(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 12;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);

        result = bundle.getString("_wxapi_open_webview_result");
    }
}
