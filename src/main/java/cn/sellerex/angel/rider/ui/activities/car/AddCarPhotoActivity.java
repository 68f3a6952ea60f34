/*
 * Collects a vehicle photo and four licence photos for a vehicle being added or edited, then
 * submits them or hands them on. initViewsAndEvents reads the launching extras (carType, and carId
 * for an edit), adapts the toolbar label and example image, and for an edit loads stored photo
 * URLs through getCarInfo with getUrl and through getDrivingInfo. Tapping a photo slot opens
 * GetPhotoActivity with a request code; onActivityResult uploads the chosen file with uploadImage,
 * whose callback stores the returned URL in the matching string field that the delete taps reset
 * to "". saveClick checks those fields, builds the request map and then calls saveCar or alterCar,
 * or forwards the map to AddCardPhotoActivity under request code 5001, whose successful return
 * closes this screen as well.
 */
package cn.sellerex.angel.rider.ui.activities.car;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.croplibray.util.Log;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.GetPhotoActivity;
import cn.sellerex.angel.rider.ui.bean.CarInfoBean;
import cn.sellerex.angel.rider.ui.bean.DrivingInfoBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.SerializableMap;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加或修改车辆-上传证件照片
 */

public class AddCarPhotoActivity extends BaseActivity {
    /**
     * Request codes for GetPhotoActivity; onActivityResult and uploadImage both switch on them, so
     * each must stay distinct from the others and from 5001, the code used for
     * AddCardPhotoActivity.
     */
    private static final int PHOTO = 2000;          //车辆照片
    private static final int FACE_PHOTO = 1001;     //行驶证内页
    private static final int BACK_PHOTO = 1002;     //行驶证副页
    private static final int FACE_DRIVING_PHOTO = 1203;        //驾驶证正页
    private static final int BACK_DRIVING_PHOTO = 1204;        //驾驶证副页
    @Bind(R.id.car_example)
    ImageView mCarExample;
    @Bind(R.id.iv_car_face)
    ImageView mIvCarFace;       //行驶证内页
    @Bind(R.id.iv_car_back)
    ImageView mIvCarBack;       //行驶证副页
    @Bind(R.id.tv_no_driving)
    TextView mTvNoDriving;
    @Bind(R.id.iv_driving_face)
    ImageView mIvDrivingFace;   //驾驶证正页
    @Bind(R.id.iv_driving_back)
    ImageView mIvDrivingBack;   //驾驶证副页
    @Bind(R.id.tv_no_travel)
    TextView mTvNoTravel;
    @Bind(R.id.tv_reason)
    TextView mTvReason;       //不通过原因
    @Bind(R.id.iv_phone_true)
    ImageView mIvPhoneTrue;

    @Bind(R.id.iv_photo)
    ImageView mIvPhoto;         //车辆上传照片
    @Bind(R.id.iv_driving_true)
    ImageView mIvDrivingTrue;   //驾驶证
    @Bind(R.id.iv_travel_true)
    ImageView mIvTravelTrue;    //行驶证
    @Bind(R.id.lay_photo_view)
    LinearLayout mLayPhotoView;
    @Bind(R.id.lay_driving_view)
    LinearLayout mLayDrivingView;
    @Bind(R.id.lay_travel_view)
    LinearLayout mLayTravelView;
    @Bind(R.id.iv_photo_delete)
    ImageView mIvPhotoDelete;
    @Bind(R.id.iv_driving_face_delete)
    ImageView mIvDrivingFaceDelete;
    @Bind(R.id.iv_driving_back_delete)
    ImageView mIvDrivingBackDelete;
    @Bind(R.id.iv_travel_face_delete)
    ImageView mIvTravelFaceDelete;
    @Bind(R.id.iv_travel_back_delete)
    ImageView mIvTravelBackDelete;


    /**
     * 标题栏右侧按钮（保存/下一步）
     */
    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;

    /**
     * Extras of the launching intent; saveClick reads brand, model, weight, owner name and phone,
     * carType and carId from it, and a missing key yields null, or 0 for the int values.
     */
    private Bundle bundle;
    /**
     * These five hold server URLs of uploaded or previously stored photos; an empty string means
     * no photo, which is what saveClick tests and what the delete taps restore. They go into the
     * request map unchanged.
     */
    private String photo = "";  //车辆照片
    private String faceDriving = "";    //驾驶证正页
    private String backDriving = "";    //驾驶证副页
    private String facePhoto = ""; //行驶证内页
    private String backPhoto = "";    //行驶证副页

    /**
     * Licence record ids taken from getCarInfo; saveClick adds them to an edit request only when
     * they are non-empty.
     */
    private String drivingId = "";
    private String travelId = "";
    private String access_token;
    private Intent intent = null;
    private boolean faceDrivingTrue = false;
    private boolean backDrivingTrue = false;
    private boolean faceTravelTrue = false;
    private boolean backTravelTrue = false;
    /**
     * Audit status from getCarInfo; only the value 40 changes the screen, by showing the reason
     * text.
     */
    private int status;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_car_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("上传证件照片");
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        // The token is read once here and reused by every request map built later.
        access_token = AppUtil.getToken();
        intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
            // carType decides the button label, whether mTvNoDriving and mTvNoTravel are visible,
            // and the example picture; without this key none of these are set here.
            if (bundle.containsKey("carType")) {
                int carType = bundle.getInt("carType");

                //货车、冷链车、面包车还需进入下一步
                if (carType == 30 || carType == 40 || carType == 50) {
                    mToolbarRightMenu.setText("下一步");
                } else {
                    mToolbarRightMenu.setText("保存");
                }

                // Type 20 is the only type for which these two texts are shown, and also the only
                // type saveClick accepts without the four licence photos. INVISIBLE keeps their
                // space in the layout for other types.
                if (carType == 20) {
                    mTvNoDriving.setVisibility(View.VISIBLE);
                    mTvNoTravel.setVisibility(View.VISIBLE);
                } else {
                    mTvNoDriving.setVisibility(View.INVISIBLE);
                    mTvNoTravel.setVisibility(View.INVISIBLE);
                }

                // Any carType outside the five cases leaves res at 0, and that 0 is passed to
                // setImageResource unchanged.
                int res = 0;
                switch (carType) {
                    case 10:
                        res = R.drawable.icon_car_photo;
                        break;
                    case 20:
                        res = R.drawable.icon_motuo_photo;
                        break;
                    case 30:
                        res = R.drawable.icon_huoche_photo;
                        break;
                    case 40:
                        res = R.drawable.icon_lenglian_photo;
                        break;
                    case 50:
                        res = R.drawable.icon_mianbao_photo;
                        break;
                }
                mCarExample.setImageResource(res);
            }
            // An edit is recognised here by a non-empty carId. The two requests run independently
            // and write different fields, getCarInfo the running licence slots, vehicle photo and
            // ids, getDrivingInfo the driving licence slots, so either may finish first.
            if (bundle.containsKey("carId")) {
                String carId = bundle.getString("carId");
                if (!TextUtils.isEmpty(carId)) {
                    getCarInfo(carId);
                    getDrivingInfo();
                }
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the view binder, which assigns the @Bind fields and attaches the click listeners by
        // looking the ids up in the activity's current content view.
        ButterKnife.bind(this);
    }

    /**
     * Each slot tap sends the same two extras to GetPhotoActivity and differs only in the request
     * code, which is how onActivityResult later knows which slot the picture belongs to.
     */
    @OnClick({R.id.iv_photo,
            R.id.iv_driving_face,
            R.id.iv_car_face,
            R.id.iv_driving_back,
            R.id.iv_car_back,
            R.id.toolbar_right_menu,
            R.id.iv_photo_delete,
            R.id.iv_driving_face_delete,
            R.id.iv_travel_face_delete,
            R.id.iv_driving_back_delete,
            R.id.iv_travel_back_delete
    })
    public void onViewClicked(View view) {
        // A fresh Bundle per tap; it shadows the field holding the intent extras, which stays
        // unchanged.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_photo:          //车辆照片
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, PHOTO);
                break;
            case R.id.iv_photo_delete:          //车辆照片删除
                // Each delete restores the placeholder image, empties the URL field so saveClick
                // treats the slot as missing again, and hides its own delete button; no request is
                // sent.
                mIvPhoto.setImageResource(R.drawable.click_photo);
                photo = "";
                mIvPhotoDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_driving_face:            //驾驶证正页
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, FACE_DRIVING_PHOTO);
                break;
            case R.id.iv_driving_face_delete:            //驾驶证正页删除
                mIvDrivingFace.setImageResource(R.drawable.click_photo);
                faceDriving = "";
                mIvDrivingFaceDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_driving_back:           //驾驶证副页
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, BACK_DRIVING_PHOTO);
                break;
            case R.id.iv_driving_back_delete:           //驾驶证副页删除
                mIvDrivingBack.setImageResource(R.drawable.click_photo);
                backDriving = "";
                mIvDrivingBackDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_car_face:             //行驶证内页
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, FACE_PHOTO);
                break;
            case R.id.iv_travel_face_delete:             //行驶证内页删除
                mIvCarFace.setImageResource(R.drawable.click_photo);
                facePhoto = "";
                mIvTravelFaceDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_car_back:             //行驶证副页
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, BACK_PHOTO);
                break;
            case R.id.iv_travel_back_delete:             //行驶证副页删除
                mIvCarBack.setImageResource(R.drawable.click_photo);
                backPhoto = "";
                mIvTravelBackDelete.setVisibility(View.GONE);
                break;
            // Validation and the submit or forward step all happen in saveClick.
            case R.id.toolbar_right_menu:        //保存
                saveClick();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //传图片相关信息到后台
        if (resultCode == RESULT_OK) {
            ArrayList<TImage> image = null;
            // If data is null or the extra is missing or of another type, the exception is
            // swallowed and image stays null, so nothing is uploaded for that result.
            try {
                image = (ArrayList<TImage>) data.getSerializableExtra("photo_value");
            } catch (Exception e) {
            }
            // Only the first picture is used; its compressed path is uploaded, and the request
            // code is passed through as the tag that selects the slot in uploadImage.
            if (null != image && image.size() != 0) {
                switch (requestCode) {
                    case FACE_PHOTO:    //行驶证内页
                        uploadImage(FACE_PHOTO, image.get(0).getCompressPath());
                        break;
                    case BACK_PHOTO:    //行驶证副页
                        uploadImage(BACK_PHOTO, image.get(0).getCompressPath());
                        break;
                    case FACE_DRIVING_PHOTO:    //驾驶证正页
                        uploadImage(FACE_DRIVING_PHOTO, image.get(0).getCompressPath());
                        break;
                    case BACK_DRIVING_PHOTO:    //驾驶证副页
                        uploadImage(BACK_DRIVING_PHOTO, image.get(0).getCompressPath());
                        break;
                    case PHOTO:    //车辆照片
                        uploadImage(PHOTO, image.get(0).getCompressPath());
                        break;
                    default:
                        break;
                }
            }
            // 5001 is the code saveClick uses to open AddCardPhotoActivity; when that screen
            // returns RESULT_OK, this one passes RESULT_OK to its own caller and closes. The check
            // does not depend on the photo extras above.
            if (requestCode == 5001) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 上传图片
     *
     * @param tag  图片标记
     * @param path 图片地址
     */
    private void uploadImage(final int tag, final String path) {
        // The local compressed file is uploaded and the server answers with a URL string.
        File file = new File(path);
        // Only onNext is handled here, so an upload that does not succeed leaves the slot's URL,
        // image and delete button as they were.
        HttpHelperUser.getInstance(mContext).uploadFile2(new ProgressSubscriber<>(mContext, true, new IOnNextListener<String>() {
            @Override
            public void onNext(String url) {
                // Stores the server URL for submission but shows the local file at path in the
                // slot; for example an upload tagged BACK_PHOTO sets backPhoto to the returned
                // URL, shows path in mIvCarBack and reveals mIvTravelBackDelete.
                switch (tag) {
                    case FACE_DRIVING_PHOTO:
                        faceDriving = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvDrivingFace);
                        faceDrivingTrue = true;
                        mIvDrivingFaceDelete.setVisibility(View.VISIBLE);
                        break;
                    case BACK_DRIVING_PHOTO:
                        backDriving = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvDrivingBack);
                        backDrivingTrue = true;
                        mIvDrivingBackDelete.setVisibility(View.VISIBLE);
                        break;
                    case FACE_PHOTO:
                        facePhoto = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvCarFace);
                        faceTravelTrue = true;
                        mIvTravelFaceDelete.setVisibility(View.VISIBLE);
                        break;
                    case BACK_PHOTO:
                        backPhoto = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvCarBack);
                        backTravelTrue = true;
                        mIvTravelBackDelete.setVisibility(View.VISIBLE);
                        break;
                    case PHOTO:
                        photo = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvPhoto);
                        mIvPhotoDelete.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }), file);
    }

    /**
     * 下一步或保存
     */
    private void saveClick() {
        // Needs the extras captured in initViewsAndEvents; without them the tap does nothing.
        if (intent != null && bundle != null) {
            String brand = bundle.getString("brand");
            String model = bundle.getString("model");
            // Bundle.getInt returns 0 for an absent key, so a missing weight or carType is sent or
            // compared as 0.
            int weight = bundle.getInt("weight");
            String personName = bundle.getString("personName");
            String phone = bundle.getString("carPersonTelephoneNum");
            int carType = bundle.getInt("carType");
            // Checks stop at the first missing photo with one toast: the vehicle photo for every
            // type, then, for every type except 20, driving licence front and back, then running
            // licence front and back.
            if (TextUtils.isEmpty(photo)) {
                showToast("请上车辆45°角照片");
            } else {
                if (carType != 20) {
                    if (TextUtils.isEmpty(faceDriving)) {
                        showToast("请上传驾驶证正页照片");
                        return;
                    } else if (TextUtils.isEmpty(backDriving)) {
                        showToast("请上传驾驶证副页照片");
                        return;
                    } else if (TextUtils.isEmpty(facePhoto)) {
                        showToast("请上传行驶证内页照片");
                        return;
                    } else if (TextUtils.isEmpty(backPhoto)) {
                        showToast("请上传行驶证副页照片");
                        return;
                    }
                }

                // Edit versus new is decided only by whether the carId key is present, not by its
                // value; the edit map differs from the new one only by vehicle_id and the optional
                // licence ids.
                if (bundle.containsKey("carId")) {   //修改
                    String carId = bundle.getString("carId");
                    Map<String, Object> map = new HashMap<>();
                    map.put("access_token", access_token);
                    map.put("vehicle_id", carId);
                    map.put("vehicle_type", carType);
                    map.put("vehicle_brand", brand);
                    // Types 30, 40 and 50 send carrying_weight and no vehicle_model; all other
                    // types send vehicle_model and no weight.
                    if (carType == 30 || carType == 40 || carType == 50) {
                        map.put("carrying_weight", weight);
                    } else {
                        map.put("vehicle_model", model);
                    }
                    map.put("owner_name", personName);
                    map.put("owner_tel", phone);
                    map.put("driving_front", faceDriving);
                    map.put("driving_inside", backDriving);
                    map.put("running_front", facePhoto);
                    map.put("running_inside", backPhoto);
                    map.put("bi_pic", photo);
                    // These ids are filled by getCarInfo, so they are added only once that
                    // response has arrived with non-empty values.
                    if (!TextUtils.isEmpty(drivingId)) {
                        map.put("driving_id", drivingId);
                    }
                    if (!TextUtils.isEmpty(travelId)) {
                        map.put("running_id", travelId);
                    }
                    // These types do not call the server here: the map is wrapped in a
                    // SerializableMap so it fits in a Bundle and goes to AddCardPhotoActivity with
                    // code 5001. For example carType 40 with carId "8" is forwarded with
                    // vehicle_id "8" and carrying_weight, while carType 10 with the same id calls
                    // alterCar.
                    if (carType == 30 || carType == 40 || carType == 50) {
                        Bundle mBundle = new Bundle();
                        SerializableMap myMap = new SerializableMap();
                        myMap.setMap(map);
                        mBundle.putSerializable("map", myMap);
                        goToActivityForResult(AddCardPhotoActivity.class, mBundle, 5001);
                    } else {
                        alterCar(map);
                    }
                } else {      //保存
                    // Same keys as the edit map without vehicle_id, driving_id and running_id; for
                    // type 20 the licence URLs may be empty strings, since they were not required
                    // above.
                    Map<String, Object> map = new HashMap<>();
                    map.put("access_token", access_token);
                    map.put("vehicle_type", carType);
                    map.put("vehicle_brand", brand);
                    if (carType == 30 || carType == 40 || carType == 50) {
                        map.put("carrying_weight", weight);
                    } else {
                        map.put("vehicle_model", model);
                    }
                    map.put("owner_name", personName);
                    map.put("owner_tel", phone);
                    map.put("driving_front", faceDriving);
                    map.put("driving_inside", backDriving);
                    map.put("running_front", facePhoto);
                    map.put("running_inside", backPhoto);
                    map.put("bi_pic", photo);
                    if (carType == 30 || carType == 40 || carType == 50) {
                        Bundle mBundle = new Bundle();
                        SerializableMap myMap = new SerializableMap();
                        myMap.setMap(map);
                        mBundle.putSerializable("map", myMap);
                        goToActivityForResult(AddCardPhotoActivity.class, mBundle, 5001);
                    } else {
                        saveCar(map);
                    }
                }
            }
        }
    }


    /**
     * 保存
     *
     * @param map 车辆及证件照片参数
     */
    private void saveCar(Map<String, Object> map) {
        // Only a result equal to "success" opens the confirmation dialog; any other result, null
        // included, leaves the screen open with nothing shown by this code.
        HttpHelperUser.getInstance(this).carSave(new ProgressSubscriber<>(this, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if ("success".equals(resultBean.getResult())) {
                    showSucceedDialog();
                }
            }
        }), map);
    }

    /**
     * 修改
     *
     * @param map 车辆及证件照片参数，含 vehicle_id
     */
    private void alterCar(Map<String, Object> map) {
        // Same handling as saveCar, but through carAlter with a map that also carries vehicle_id.
        HttpHelperUser.getInstance(this).carAlter(new ProgressSubscriber<>(this, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if ("success".equals(resultBean.getResult())) {
                    showSucceedDialog();
                }
            }
        }), map);
    }

    /**
     * 获取车辆信息
     *
     * @param carId 车辆ID
     */
    private void getCarInfo(String carId) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("vehicle_id", carId);
        HttpHelperUser.getInstance(this).carInfo(new ProgressSubscriber<>(this, new IOnNextListener<CarInfoBean>() {
            @Override
            public void onNext(CarInfoBean carInfoBean) {
                // For status 40 the failure reason from the vehicle detail is prefixed with a
                // label and shown in mTvReason; other statuses do not touch it.
                status = carInfoBean.getVehicle_detail().getAudit_status();
                switch (status) {
                    case 40:     //审核不通过
                        mTvReason.setText(new StringBuffer().append("不通过原因：").append(carInfoBean.getVehicle_detail().getAudit_fail_reason()));
                        mTvReason.setVisibility(View.VISIBLE);
                        break;
                }

                Log.e("getCarInfo", "=====getCarInfo======");
                // The ids recorded here are what saveClick later adds as driving_id and
                // running_id.
                drivingId = carInfoBean.getDriving_licence().getDriving_id();
                travelId = carInfoBean.getRunning_licence().getRunning_id();

                // getUrl fills the running licence slots and the vehicle photo from this same
                // response.
                getUrl(carInfoBean);
            }
        }), map);
    }

    /**
     * 获取驾照信息
     */
    private void getDrivingInfo() {
        // Only the token is sent; no vehicle id is part of this request.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", access_token);
        HttpHelperUser.getInstance(this).drivingInfo(new ProgressSubscriber<>(this, new IOnNextListener<DrivingInfoBean>() {
            @Override
            public void onNext(DrivingInfoBean drivingInfoBean) {
                // Each side is filled only when the server gives a non-empty URL; the image is
                // loaded from that URL with loadImage, unlike uploads, which show the local file,
                // and the side's delete button is shown.
                if (!TextUtils.isEmpty(drivingInfoBean.getDriving_licence().getDriving_front())) {
                    faceDriving = drivingInfoBean.getDriving_licence().getDriving_front();
                    mIvDrivingFaceDelete.setVisibility(View.VISIBLE);
                    faceDrivingTrue = true;
                    GlideImageLoadUtil.loadImage(mContext, faceDriving, mIvDrivingFace);
                }
                if (!TextUtils.isEmpty(drivingInfoBean.getDriving_licence().getDriving_inside())) {
                    backDriving = drivingInfoBean.getDriving_licence().getDriving_inside();
                    mIvDrivingBackDelete.setVisibility(View.VISIBLE);
                    backDrivingTrue = true;
                    GlideImageLoadUtil.loadImage(mContext, backDriving, mIvDrivingBack);
                }
            }
        }), map);
    }

    /**
     * Empty values are skipped, so a slot the server has no photo for keeps its placeholder and
     * its field stays empty for saveClick's check.
     */
    private void getUrl(CarInfoBean carBean) {
        if (!TextUtils.isEmpty(carBean.getRunning_licence().getRunning_front())) {
            facePhoto = carBean.getRunning_licence().getRunning_front();
            mIvTravelFaceDelete.setVisibility(View.VISIBLE);
            faceTravelTrue = true;
            GlideImageLoadUtil.loadImage(mContext, facePhoto, mIvCarFace);
        }
        if (!TextUtils.isEmpty(carBean.getRunning_licence().getRunning_inside())) {

            backPhoto = carBean.getRunning_licence().getRunning_inside();
            mIvTravelBackDelete.setVisibility(View.VISIBLE);
            backTravelTrue = true;
            GlideImageLoadUtil.loadImage(mContext, backPhoto, mIvCarBack);
        }
        if (!TextUtils.isEmpty(carBean.getVehicle_detail().getBi_pic())) {
            photo = carBean.getVehicle_detail().getBi_pic();
            mIvPhotoDelete.setVisibility(View.VISIBLE);
            GlideImageLoadUtil.loadImage(mContext, photo, mIvPhoto);
        }
    }

    /**
     * 资料提交成功提示
     */
    private void showSucceedDialog() {
        // Shown after a successful save or edit; only a callback with position 0 ends the screen
        // with RESULT_OK, and cancelling the dialog does nothing.
        DialogMaker.showConfirmDialog(mContext, "资料提交成功", "工作人员会在24小时内进行审核\n请耐心等待!", R.drawable.real_auth_yes,
                "", "确定", new DialogMaker.DialogCallBack() {
                    @Override
                    public void onButtonClicked(Dialog dialog, int tagPosition, Object tag) {
                        if (0 == tagPosition) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onCancelDialog(Dialog dialog, Object tag) {

                    }
                });
    }
}
