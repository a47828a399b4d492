/*
 * Handles splash load outcomes for a ControllerHost. On failure it reports to Controller and
 * retries the host's target while the retry count is positive. On success it loads the host's
 * source.
 */
package com.cynevia.zhuanche.customer;

class SplashAdCallback implements SplashCallback {
    final ControllerHost owner;

    SplashAdCallback(final ControllerHost o) {
        owner = o;
    }

    @Override
    public void onFailure() {
        Controller.handleFailure();
        if (SplashManager.getInstance().retryCount > 0) {
            Controller.retry(owner.target, -1);
        }
    }

    @Override
    public void onSuccess() {
        SplashManager.getInstance().load(owner.source, null, owner.extra, true);
        Controller.handleSuccess();
    }
}
