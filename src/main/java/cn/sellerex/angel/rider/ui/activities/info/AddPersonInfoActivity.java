/*
 * Collects a photo and an optional description and saves them as a personal-info photo. Tapping
 * the photo opens GetPhotoActivity with request code 100. The returned image is shown as a preview
 * and uploaded at once, and the URL from the server is stored in imgUrl. The toolbar save item
 * calls addRequest, which refuses to send anything until imgUrl is set, so the upload must finish
 * before saving. On a "success" result the screen returns RESULT_OK to its caller and finishes.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.GetPhotoActivity;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddPersonInfoActivity extends BaseActivity {

    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.add_photo)
    ImageView mAddPhoto;
    @Bind(R.id.et_miss)
    EditText mEtMiss;
    @Bind(R.id.tv_num_limit)
    TextView mTvNumLimit;
    /**
     * Set only by the upload callback, so it stays null until an upload succeeds. Picking another
     * photo replaces it.
     */
    private String imgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_info_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("添加照片");
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        mToolbarRightMenu.setTextSize(14);
        mToolbarRightMenu.setText("保存");
        mEtMiss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 50; for example, 12 characters display "12/50".
                // The watcher only reports the count and does not cut the text.
                mTvNumLimit.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.add_photo, R.id.toolbar_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_photo:
                // The request code 100 must match the case handled in onActivityResult, or the
                // picked photo is ignored.
                goToActivityForResult(GetPhotoActivity.class, 100);
                break;
            case R.id.toolbar_right_menu:
                // Passes null, so picId is never included in requests from this screen.
                addRequest(null);
                break;
        }
    }

    private void addRequest(String picId) {
        Map<String, Object> data = new HashMap<>();
        // Checked before anything is sent. Because imgUrl is filled asynchronously, a save tapped
        // while the upload is still running is rejected with a toast.
        if (TextUtils.isEmpty(imgUrl)) {
            showToast("请上传图片");
            return;
        }
        String desc = mEtMiss.getText().toString();
        // The description is optional; an empty field is sent as an empty string.
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        data.put("access_token", AppUtil.getToken());
        data.put("picUrl", imgUrl);
        data.put("picDsc", desc);
        if (!TextUtils.isEmpty(picId)) {
            data.put("picId", picId);
        }
        HttpHelperUser.getInstance(mContext).addPersonInfoPhoto(
                new ProgressSubscriber<>(mContext, new IOnNextListener<ResultBean>() {

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Only the exact result "success" closes the screen; any other result
                        // leaves it open for another try.
                        if (resultBean.getResult().equals("success")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }), data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK, so a cancelled picker does nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    // Expects the picker to return an ArrayList of TImage under "photo_value";
                    // only the first image is used, and an empty list is skipped.
                    ArrayList<TImage> images = (ArrayList<TImage>) data.getSerializableExtra("photo_value");
                    if (images.size() != 0) {
                        // The preview loads from the compressed local file straight away, before
                        // the upload has confirmed.
                        GlideImageLoadUtil.loadLocalImage(this, images.get(0).getCompressPath(), mAddPhoto);

                        File file = new File(images.get(0).getCompressPath());
                        uploadImage(file);
                    }
                    break;
            }
        }
    }

    private void uploadImage(File file) {
        // The only effect of a successful upload is to store the returned URL, which unlocks
        // saving in addRequest.
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>(mContext, true, new IOnNextListener<String>() {
            @Override
            public void onNext(String url) {
                imgUrl = url;
            }
        });
        HttpHelperUser.getInstance(mContext).uploadFile2(subscriber, file);
    }

}
