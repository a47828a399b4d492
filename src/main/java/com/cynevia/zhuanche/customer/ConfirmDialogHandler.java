/*
 * Drives the update prompt from one AppVersionInfo. initData inflates the layout and fills the
 * binding; onPositive checks the storage permission before startDownload enqueues a single
 * DownloadManager request. updateProgress then polls that request on a main-thread Handler and
 * writes the percentage into the binding. downloadId is the shared state: -1 means nothing is
 * queued. It blocks repeat enqueues while a download runs and is reset on failure so the user can
 * retry. Polling ends on success, on failure, or when the dialog stops.
 */
package com.cynevia.zhuanche.customer;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import com.cynevia.zhuanche.customer.bean.AppVersionInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.AppManager;
import com.cynevia.zhuanche.customer.utils.PermissionUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

/**
 * 版本更新对话框
 * Shows the new version and its notes. Updating downloads the package with the DownloadManager
 * (DownloadReceiver installs it once the download completes) and shows the progress while it runs.
 * A forced update (forceUpdate 1) cannot be dismissed: its negative button exits the app.
 */
public class ConfirmDialogHandler extends BaseDialog {

    /**
     * Milliseconds between two progress polls, as passed to postDelayed.
     */
    private static final long PROGRESS_INTERVAL = 500;

    private final Activity activity;
    private final AppVersionInfo versionInfo;
    private final boolean forced;
    /**
     * Bound to the main looper, so every poll, and the binding updates it makes, runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks in onStop cancels exactly the task that was
     * posted.
     */
    private final Runnable progressTask = this::updateProgress;
    private OrderInfoBinding binding;
    /**
     * -1 while no download is queued; otherwise the id that enqueue returned, which updateProgress
     * uses to filter its query.
     */
    private long downloadId = -1;

    public ConfirmDialogHandler(Activity activity, AppVersionInfo versionInfo) {
        super(activity, false);
        this.activity = activity;
        this.versionInfo = versionInfo;
        // Only a forceUpdate value of exactly 1 forces the update; any other value leaves the
        // dialog optional.
        this.forced = versionInfo.getForceUpdate() == 1;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_download, null, false);
        setContentView(binding.getRoot());
        binding.setOrderInfo(this);
        binding.setName("发现新版本 V" + versionInfo.getDeviceChannelVersionName());
        binding.setTitle(versionInfo.getUpdateDesc());
        // true turns the negative button into 退出
        binding.setSelected(forced);
        binding.setLoading(false);
        binding.setCount(0);
        // A forced dialog ignores back presses, so onNegative is the only way out of it.
        setCancelable(!forced);
        // Makes the dialog 48dp narrower than App.screenWidth.
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 48F));
    }

    public void onNegative() {
        // The dialog is dismissed first; a forced update then also closes every activity through
        // AppManager.finishAll.
        dismiss();
        if (forced) {
            AppManager.getInstance().finishAll();
        }
    }

    /**
     * Asks for the storage permission first; MainActivity starts the download once it is granted.
     */
    public void onPositive() {
        // Without the permission this only requests it and returns, so nothing is queued;
        // startDownload has to be called again once the permission is granted.
        if (!PermissionUtils.hasStoragePermission(activity)) {
            PermissionUtils.requestStoragePermission(activity);
            return;
        }
        startDownload();
    }

    public void startDownload() {
        // A second tap while a download is queued returns here instead of enqueueing a duplicate.
        if (downloadId != -1) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.getDeviceChannelUrl()));
        request.setTitle(getContext().getString(R.string.app_name));
        request.setDescription(versionInfo.getDeviceChannelVersionName());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves the file in the app's external Downloads directory under the name from
        // getDeviceChannelName.
        request.setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_DOWNLOADS,
                versionInfo.getDeviceChannelName());
        // The id must be stored before the first poll, because updateProgress queries by it.
        downloadId = downloadManager().enqueue(request);
        binding.setLoading(true);
        // The first poll runs as soon as the main thread is free; later polls follow every
        // PROGRESS_INTERVAL.
        handler.post(progressTask);
    }

    private DownloadManager downloadManager() {
        return (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Reads the download's progress every PROGRESS_INTERVAL until it succeeds or fails; a failed
     * download can be started again.
     */
    private void updateProgress() {
        Cursor c = downloadManager().query(new DownloadManager.Query().setFilterById(downloadId));
        // Starts as FAILED, so a null cursor or a missing row ends polling the same way a failed
        // download does.
        int status = DownloadManager.STATUS_FAILED;
        if (c != null && c.moveToFirst()) {
            status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long done = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // On success the bar is forced to 100. Otherwise, with 3000000 of 12000000 bytes done,
            // the result is 300000000 / 12000000 = 25. An unknown total (0 or less) gives 0.
            int percent = status == DownloadManager.STATUS_SUCCESSFUL ? 100
                    : total > 0 ? (int) (done * 100 / total) : 0;
            binding.setCount(percent);
            binding.priceView.setText(percent + "%");
        }
        // The cursor is closed whether or not it held a row.
        if (c != null) c.close();
        // On failure downloadId goes back to -1 and the button returns from loading, so the next
        // tap can enqueue again.
        if (status == DownloadManager.STATUS_FAILED) {
            downloadId = -1;
            binding.setLoading(false);
            ToastUtils.showToast(getContext(), "下载失败，请稍后重试");
        } else if (status != DownloadManager.STATUS_SUCCESSFUL) {
            handler.postDelayed(progressTask, PROGRESS_INTERVAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes any poll still queued so that none runs after the dialog has stopped.
        handler.removeCallbacks(progressTask);
    }
}
