/*
 * Handles two system broadcasts. A connectivity change is relayed as a plain string event on the
 * default EventBus. A finished download is looked up in DownloadManager, and its local file is
 * passed to AppUtils.installApk. A missing or other action is ignored.
 */
package com.cynevia.zhuanche.customer;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            EventBus.getDefault().post("NetworkChangeAction");
        } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            //完成下载操作后，自动执行安装任务
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (downId != -1) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downId);
                Cursor c = downloadManager.query(query);
                // A null cursor or an empty result means there is no record for the id, so nothing
                // is installed. The cursor is still closed below.
                if (c != null && c.moveToFirst()) {
                    String downloadPath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (downloadPath != null) {
                        // COLUMN_LOCAL_URI holds a URI string, so it is parsed and only its path
                        // is used to build the File.
                        AppUtils.installApk(context,new File(Uri.parse(downloadPath).getPath()));
                    }
                }
                if (c!=null)c.close();
            }
        }
    }
}
