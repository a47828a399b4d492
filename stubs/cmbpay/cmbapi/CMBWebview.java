// Stand-in for the CMB pay SDK's payment web view (the SDK is not served): shows a local page in place of the bank's and answers cancelled by the user unless a test set another answer.
package cmbapi;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CMBWebview extends WebView {

    private h response;

    public CMBWebview(Context context) {
        super(context);
    }

    public CMBWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sends the request; the page's answer is then read with getCMBResponse. */
    public void 在出席解放军和武警部队代表团全体会议时强调(g request, i listener) {
        this.response = b.takeResult();
        loadDataWithBaseURL(null, "<html><head><title>一网通支付</title></head><body><p>一网通支付</p></body></html>",
                "text/html", "utf-8", null);
        listener.d("一网通支付");
    }

    /** The answer of the last request; cancelled when none was sent. */
    public h getCMBResponse() {
        return response != null ? response : new h(8, "用户取消");
    }
}
