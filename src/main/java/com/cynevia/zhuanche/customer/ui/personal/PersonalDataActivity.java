/*
 * Shows and edits the signed-in customer's profile: nickname, gender, phone, birthday, email and
 * avatar. initData binds the layout and asks the presenter to load the info, and the presenter
 * answers through showCustomerInfo, which caches the info in SessionUtils and renders it. Gender
 * and birthday edits go to the presenter, and the saved values come back through setTabPosition
 * and showMessage, which update both the binding and the cached CustomerInfo. The avatar flow
 * chains activity results: camera (1) or gallery (2) sets imageUri, cropAvatar points it at a crop
 * file, and result 3 uploads that file. Nickname and email edits come back from PersonEditActivity
 * under request 9.
 */
package com.cynevia.zhuanche.customer.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;

import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.PersonalDataActivityBinding;
import com.cynevia.zhuanche.customer.CustomerInfoView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.CommonNoteDialog;
import com.cynevia.zhuanche.customer.dialog.DatePickerDialog;
import com.cynevia.zhuanche.customer.dialog.GenderDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.PersonalPresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.SpanUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

public class PersonalDataActivity extends BaseActivity<PersonalPresenter>
        implements CustomerInfoView {

    /**
     * Created in initData; every render and result method writes through it, so none of them may
     * run before initData.
     */
    private PersonalDataActivityBinding binding;
    /**
     * After requests 1 and 2 this holds the source image to crop; cropAvatar then replaces it with
     * the crop output file that request 3 uploads, and setLoadingVisible clears it.
     */
    private Uri imageUri;
    /**
     * Camera output file, saved in onSaveInstanceState and restored in initData so a request-1
     * result can still find it if the activity is recreated while the camera is open.
     */
    private File photoFile;
    /**
     * Becomes true once customer info has arrived; after that onNetError no longer replaces the
     * screen with the retry view.
     */
    private boolean infoLoaded = false;

    /**
     * Gender 0 gives the female avatar and the label 女, and any other value gives the default head
     * and 男. The gender label goes through the binding's email property and the customer email
     * through the address property.
     */
    private void renderCustomerInfo(CustomerInfo customerInfo) {
        int gender = customerInfo.getCustomerGender();
        binding.setName(customerInfo.getCustomerNickname());
        binding.avatarView.setImageResource(gender == 0 ? R.drawable.ic_user_female : R.drawable.ic_user_head);
        if (gender == 0) {
            binding.setEmail("女");
        } else {
            binding.setEmail("男");
        }

        binding.setPhone(DateTimeUtils.maskPhoneNumber(customerInfo.getCustomerPhone()));
        // With no stored birthday, the loading flag is set true instead of showing a date;
        // showMessage sets it false once a birthday has been saved.
        if (!TextUtils.isEmpty(customerInfo.getCustomerBirthday())) {
            binding.setBirthday(DateTimeUtils.formatDateToChinese(customerInfo.getCustomerBirthday()));
            binding.setLoading(false);
        } else {
            binding.setLoading(true);
        }
        binding.setAddress(customerInfo.getCustomerEmail());
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalPresenter(this);
    }

    public void openChangePhone() {
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }

    public void showGenderPicker() {
        GenderDialog genderDialog = new GenderDialog(this);
        // Only the presenter call happens here; the label, avatar and cache change later in
        // setTabPosition.
        genderDialog.setListener(gender -> presenter.updateGender(gender));
        genderDialog.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    public void showLogoutDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitleText("注销登录？");
        commonDialog.setContentText(getString(R.string.str_cancel));
        commonDialog.setConfirmText(getString(R.string.str_define));
        commonDialog.setCallback(new CommonDialog.EmptyCallback() {
            @Override
            public void onConfirm() {
                // MainActivity is started with ShowLoginNote false and this screen is finished
                // only when logout succeeds; otherwise a toast is shown and the screen stays open.
                if (SessionUtils.logout(getApplicationContext())) {
                    Intent intent = new Intent(PersonalDataActivity.this, MainActivity.class);
                    intent.putExtra("ShowLoginNote", false);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show(getApplicationContext(), "注销失败");
                }
            }
        });
        commonDialog.show();
    }

    public void showBirthdayPicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, true);
        datePickerDialog.setListener(birthday -> {
            CommonDialog commonDialog = new CommonDialog(this);
            // highlight the chosen date, which starts after the 6-character prefix
            commonDialog.setMessage(SpanUtils.colorText("生日将设置为" + birthday + "，设置成功后不可修改", getResources().getColor(R.color.orange_accent), 6, 6 + birthday.length()));
            commonDialog.setContentText(getString(R.string.str_cancel));
            commonDialog.setConfirmText(getString(R.string.str_define));
            // On confirm the picked string goes to BirthdayConfirmListener, which converts it
            // before handing it to the presenter; cancel leaves everything unchanged.
            commonDialog.setCallback(new BirthdayConfirmListener(this, birthday));
            commonDialog.show();
        });
        datePickerDialog.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    public void startPersonEdit(int infoTag, String infoContext) {
        Intent intent = new Intent(this, PersonEditActivity.class);
        intent.putExtra("PersonInfoTag", infoTag);
        intent.putExtra("PersonInfo", infoContext);
        // Request code 9 returns the edited value in onActivityResult, tagged with PersonInfoTag.
        startActivityForResult(intent, 9);
    }

    /**
     * Receives the saved birthday. It shows the date in Chinese form and writes it into the cached
     * CustomerInfo so later renders from the cache keep it.
     */
    @Override
    public void showMessage(String birthday) {
        binding.setBirthday(DateTimeUtils.formatDateToChinese(birthday));
        binding.setLoading(false);
        // update customer info
        CustomerInfo customerInfo = SessionUtils.getCustomerInfo(this);
        if (customerInfo != null) {
            customerInfo.setCustomerBirthday(birthday);
        }
        SessionUtils.saveCustomerInfo(this, customerInfo);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera file path is saved; imageUri is not kept across recreation.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri photoUri;
            // On API 24 and above the camera file is wrapped in a FileProvider uri, and below that
            // in a plain file uri; either one passes through AppUtils.toContentUri before
            // cropping.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile);
            } else {
                photoUri = Uri.fromFile(photoFile);
            }
            imageUri = AppUtils.toContentUri(this, photoUri);
            cropAvatar();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // A gallery result that has no data intent is ignored, so no crop starts.
            if (data != null) {
                Uri photoUri = data.getData();
                imageUri = AppUtils.toContentUri(this, photoUri);
                cropAvatar();
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Here imageUri is the file uri of the crop output set by cropAvatar; if it has been
            // cleared, nothing is uploaded.
            if (imageUri == null) {
                return;
            }
            File file = new File(imageUri.getEncodedPath());
            String path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = String.valueOf(file);
            } else {
                path = Uri.fromFile(file).getEncodedPath();
            }
            presenter.uploadAvatar(path);
        } else if (requestCode == 9 && data != null) {
            // 1 = nickname edited, 2 = email edited
            int infoTag = data.getIntExtra("PersonInfoTag", 1);
            // A missing tag defaults to 1, the nickname; tags other than 1 and 2 change nothing.
            if (infoTag == 1) {
                binding.setName(data.getStringExtra("PersonInfo"));
            } else if (infoTag == 2) {
                binding.setAddress(data.getStringExtra("PersonInfo"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first denied permission is handled. A dialog explains it and offers the app
        // settings, then the method returns, so at most one dialog appears per result. For a
        // permission other than storage or camera, the title and content are left empty.
        if (requestCode == 255) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    String permTitle = "";
                    String permContent = "";
                    if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permTitle = "需要存取权限";
                        permContent = "读取相册图片，保存图片";
                    } else if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        permTitle = "需要相机权限";
                        permContent = "调起系统相机照相";
                    }
                    CommonNoteDialog.Builder builder = new CommonNoteDialog.Builder(this);
                    builder.setConfirmText(getString(R.string.str_agree));
                    builder.setTitle(permTitle);
                    builder.setIconRes(R.drawable.ic_permission);
                    builder.setContent(permContent);
                    builder.setOnConfirmListener(v -> AppUtils.openAppSettings(this));
                    builder.build().show();
                    return;
                }
            }
        }
    }

    /**
     * Clears the whole session, restarts from MainActivity and finishes this screen.
     */
    @Override
    public void refreshData() {
        SessionUtils.clearSession(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // photoFile is restored before anything else so that a pending camera result can still be
        // cropped. The loading view stays up until showCustomerInfo hides it or onNetError swaps
        // in the retry view.
        if (savedInstanceState != null) {
            String savedPhoto = savedInstanceState.getString("photoFile");
            if (savedPhoto != null) {
                photoFile = new File(savedPhoto);
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_data);
        binding.setActivity(this);
        binding.includedBar.setActivity(this);
        binding.includedBar.setTitle(getString(R.string.personalCenter));
        binding.includedBar.setRightText("");
        binding.includedBar.setShowBack(true);
        presenter.loadCustomerInfo();
        EmptyViewUtils.showLoading(binding.root);
    }

    /**
     * Stores the result in the session refresh flag and clears imageUri, so any later request-3
     * result without a new crop returns early.
     */
    @Override
    public void setLoadingVisible(boolean success) {
        SessionUtils.setRefreshFlag(this, success);
        imageUri = null;
    }


    @Override
    public void showCustomerInfo(CustomerInfo customerInfo) {
        // cache customer info
        SessionUtils.saveCustomerInfo(this, customerInfo);
        // The flag is set before rendering, so any network error after this point leaves the
        // displayed data in place.
        infoLoaded = true;
        EmptyViewUtils.hide(binding.root);
        renderCustomerInfo(customerInfo);
    }

    /**
     * Applies a saved gender with the same label and avatar mapping as renderCustomerInfo, stores
     * it in the cached info, and raises the refresh flag.
     */
    @Override
    public void setTabPosition(int gender) {
        if (gender == 0) {
            binding.setEmail("女");
        } else {
            binding.setEmail("男");
        }
        binding.avatarView.setImageResource(gender == 0 ? R.drawable.ic_user_female : R.drawable.ic_user_head);
        // update customer info
        CustomerInfo customerInfo = SessionUtils.getCustomerInfo(this);
        if (customerInfo != null) {
            customerInfo.setCustomerGender(gender);
        }
        SessionUtils.saveCustomerInfo(this, customerInfo);
        SessionUtils.setRefreshFlag(this, true);
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        if (!infoLoaded) {
            // The retry action reloads the customer info through the presenter.
            EmptyViewUtils.showNetError(this, binding.root, ()->presenter.loadCustomerInfo());
        }
    }

    /**
     * The avatar row: a photo from the camera (request 1, into photoFile) or the gallery (request
     * 2), then cropped (request 3) and uploaded.
     */
    public void showAvatarPicker() {
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                // Each shot gets a new timestamped file in the cache directory. The camera writes
                // into it through a FileProvider uri and is granted write permission.
                photoFile = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile));
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(camera, 1);
            } else {
                // The gallery result arrives as request 2, with the picked image in
                // data.getData().
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
            }
        }).show();
    }

    /**
     * Crops the recorded image to a square into a file of its own, which becomes imageUri for
     * request 3 to upload.
     */
    private void cropAvatar() {
        if (imageUri == null) {
            return;
        }
        File cropped = new File(getCacheDir(), "avatar_crop_" + System.currentTimeMillis() + ".jpg");
        Intent crop = new Intent("com.android.camera.action.CROP");
        // The crop source is rebuilt as a FileProvider uri from imageUri's path, and the crop
        // activity gets read and write permission.
        crop.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(imageUri.getPath())), "image/*");
        crop.putExtra("crop", "true");
        crop.putExtra("aspectX", 1);
        crop.putExtra("aspectY", 1);
        crop.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", cropped));
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // imageUri is switched to the crop output before launch, so request 3 uploads the cropped
        // file rather than the source image.
        imageUri = Uri.fromFile(cropped);
        startActivityForResult(crop, 3);
    }
}
