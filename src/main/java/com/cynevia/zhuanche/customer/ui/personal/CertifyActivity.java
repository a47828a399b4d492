/*
 * Identity verification screen that loads picked or captured photos as downscaled bitmaps. Results
 * for three request codes arrive in onActivityResult: code 1 decodes the file at cameraImagePath,
 * code 2 resolves a gallery content URI to a file path through the MediaStore data column, and
 * code 3 reads a bitmap from the result extras under "data". Each file path goes through
 * decodeSampledBitmap, which reads the image size first and then decodes at the sample size that
 * calculateInSampleSize works out against a 480 by 800 target.
 */
package com.cynevia.zhuanche.customer.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.cynevia.zhuanche.customer.CertifyActivityBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

public class CertifyActivity extends BaseActivity {

    private CertifyActivityBinding binding;

    /**
     * Paths of the chosen front and back images, which onStart clears between visits.
     */
    private String frontImagePath;
    private String backImagePath;
    /**
     * File path decoded when request code 1 returns RESULT_OK; while it is null, decoding is
     * skipped.
     */
    private String cameraImagePath;

    public static Bitmap decodeSampledBitmap(String filepath) {

        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // With bounds-only decoding, this call allocates no pixels and only fills outWidth and
        // outHeight in options.
        BitmapFactory.decodeFile(filepath, options);

        int screenWidth = 480; // 建议不要超过   设定分辨率
        int screenHeight = 800; // 建议不要超过  设定分辨率

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, screenWidth, screenHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // The same options object now carries the computed sample size, so this second pass
        // decodes at the reduced size; BitmapFactory returns null if the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, options);

        return bitmap;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The sample size stays 1 unless the image exceeds the target in either dimension.
        // Example: a 1920 wide, 2560 high image against 480 by 800 gives heightScale 3.2 and
        // widthScale 4.0; the smaller value, 3.2, rounds to 3.
        if(height > reqHeight || width > reqWidth) {
            final float heightScale = (float)height / (float)reqHeight;
            final float widthScale = (float)width / (float)reqWidth;
            inSampleSize = Math.round(heightScale < widthScale ? heightScale : widthScale);
        }

        return inSampleSize;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The front path is cleared only when both paths are set, while the back path is cleared
        // on every start.
        if (!TextUtils.isEmpty(this.frontImagePath) && !TextUtils.isEmpty(this.backImagePath)) {
            this.frontImagePath = null;
        }
        this.backImagePath = null;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_certify);

        this.binding.titleBar.setActivity(this);
        this.binding.titleBar.setTitle(getString(R.string.str_user_verified));
        this.binding.titleBar.setRightText("");
        this.binding.titleBar.setShowBack(true);
    }

    @Override
    public void initPresenter() {

    }

    public void choosePhoto(View view) {
        view.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (cameraImagePath != null) {
                        decodeSampledBitmap(cameraImagePath);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK gallery result is expected to carry a content URI in its intent.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    // A null cursor ends the handler early, so no decode is attempted.
                    if (cursor == null) {
                        return;
                    }
                    // Only the first row is read; its DATA column holds the file system path of
                    // the picked image.
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                    String filePath = cursor.getString(columnIndex);
                    decodeSampledBitmap(filePath);

                    // The cursor is closed only after the path has been read and decoded.
                    cursor.close();
                }
                break;
            case 3:
                // Code 3 is handled whatever the resultCode; a null intent ends it early.
                if (data == null) {
                    return;
                }

                Bundle bundle = data.getExtras();
                Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
                break;
        }
    }
}
