/*
 * Collects up to five photos for a vehicle record, uploads each one as soon as it is picked, and
 * submits the returned URLs together with the vehicle fields from the previous screen. The
 * previous screen passes those fields through the "map" intent extra. If they include a
 * vehicle_id, getCarInfo loads the existing record to prefill the slots, and saving goes through
 * alterCar; otherwise saving goes through saveCar. For each slot, onViewClicked opens
 * GetPhotoActivity with a request code, onActivityResult hands the result to uploadImage, and the
 * returned URL is stored in that slot's string field. saveClick checks those fields, copies them
 * into the shared map and submits it, and an empty string means the slot holds no photo.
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
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.GetPhotoActivity;
import cn.sellerex.angel.rider.ui.bean.CarInfoBean;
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

public class AddCardPhotoActivity extends BaseActivity {

    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.iv_road)
    ImageView mIvRoad;
    @Bind(R.id.iv_road_back)
    ImageView mIvRoadBack;
    @Bind(R.id.iv_road_true)
    ImageView mIvRoadTrue;
    @Bind(R.id.iv_comp)
    ImageView mIvComp;
    @Bind(R.id.iv_comp_true)
    ImageView mIvCompTrue;
    @Bind(R.id.iv_test_true)
    ImageView mIvTestTrue;
    @Bind(R.id.iv_cold_photo)
    ImageView mIvColdPhoto;
    @Bind(R.id.iv_control_photo)
    ImageView mIvControlPhoto;
    @Bind(R.id.lay_road_view)
    LinearLayout mLayRoadView;
    @Bind(R.id.lay_comp_view)
    LinearLayout mLayCompView;
    @Bind(R.id.lay_test_view)
    LinearLayout mLayTestView;
    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.iv_road_face_delete)
    ImageView mIvRoadFaceDelete;
    @Bind(R.id.iv_road_back_delete)
    ImageView mIvRoadBackDelete;
    @Bind(R.id.iv_comp_delete)
    ImageView mIvCompDelete;
    @Bind(R.id.iv_cold_delete)
    ImageView mIvColdDelete;
    @Bind(R.id.iv_control_delete)
    ImageView mIvControlDelete;
    /**
     * Read from the map's "vehicle_type". Types 30 and 50 show the road and comp sections. Type 40
     * also shows the test section and makes the cold and control photos mandatory.
     */
    private int carType;
    /**
     * Holds the intent extras. onViewClicked declares its own local bundle, which shadows this
     * field.
     */
    private Bundle bundle;
    /**
     * Used both as request codes for GetPhotoActivity and as tags in uploadImage. They must stay
     * distinct so that both switches route a result to the right slot.
     */
    private static final int ROAD_PHOTO = 1000;
    private static final int ROAD_BACK_PHOTO = 1001;
    private static final int COMP_PHOTO = 2001;
    private static final int COLD_PHOTO = 2002;
    private static final int CONTROL_PHOTO = 2003;
    /**
     * The vehicle data from the previous screen. saveClick adds the photo keys to this same map
     * before sending it.
     */
    private Map<String, Object> map;
    /**
     * Read before getCarInfo runs, because getCarInfo puts it into the request.
     */
    private String access_token;
    /**
     * A non-empty value puts the screen in edit mode: the record is fetched on start and saving
     * uses alterCar.
     */
    private String carId;

    /**
     * Server URLs of the five photos. Each is set by an upload or by the prefill and reset to ""
     * by its delete icon.
     */
    private String roadPhoto = "";
    private String roadBackPhoto = "";
    private String compPhoto = "";
    private String coldPhoto = "";
    private String controlPhoto = "";

    /**
     * Licence ids taken from the fetched record. In edit mode each is sent only when non-empty.
     */
    private String compId = "";
    private String roadId = "";
    private boolean roadTrue = false;
    private boolean roadBackTrue = false;
    private boolean coldTestTrue = false;
    private boolean controlTestTrue = false;
    /**
     * Audit status from the fetched record; only 40 changes the UI.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_car_card_photo;
    }

    /**
     * Sets the title and shows the save menu, then reads the vehicle map. access_token is stored
     * before getCarInfo can be called, because the request needs it.
     */
    @Override
    protected void initViewsAndEvents() {
        setmTitle("上传证件照片");
        access_token = AppUtil.getToken();
        mToolbarRightMenu.setText("保存");
        mToolbarRightMenu.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
            SerializableMap serializableMap = (SerializableMap) bundle.get("map");
            if (serializableMap != null) {
                map = serializableMap.getMap();
                carId = (String) map.get("vehicle_id");
                // The cast unboxes the value, so the map must hold "vehicle_type" as an Integer.
                carType = (int) map.get("vehicle_type");
                // getCarInfo answers asynchronously. The section visibility below is applied at
                // once, and the prefilled photos arrive later.
                if (!TextUtils.isEmpty(carId)) {
                        getCarInfo(carId);
                }
                // For any type other than 30, 40 or 50, the sections keep their visibility from
                // the layout.
                if (carType == 30 || carType == 50) {
                    mLayCompView.setVisibility(View.VISIBLE);
                    mLayRoadView.setVisibility(View.VISIBLE);
                    mLayTestView.setVisibility(View.GONE);
                }
                if (carType == 40) {
                    mLayCompView.setVisibility(View.VISIBLE);
                    mLayRoadView.setVisibility(View.VISIBLE);
                    mLayTestView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The delete cases only reset the preview to the placeholder, clear the URL and hide the icon;
     * nothing is sent to the server. The picker cases send identical extras, and only the request
     * code identifies which slot the result belongs to.
     */
    @OnClick({R.id.iv_road, R.id.iv_road_back, R.id.iv_comp, R.id.iv_cold_photo, R.id.iv_control_photo, R.id.toolbar_right_menu, R.id.iv_road_face_delete, R.id.iv_road_back_delete, R.id.iv_comp_delete, R.id.iv_cold_delete, R.id.iv_control_delete})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_road_face_delete:
                mIvRoad.setImageResource(R.drawable.click_photo);
                roadPhoto = "";
                mIvRoadFaceDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_road_back_delete:
                mIvRoadBack.setImageResource(R.drawable.click_photo);
                roadBackPhoto = "";
                mIvRoadBackDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_comp_delete:
                mIvComp.setImageResource(R.drawable.click_photo);
                compPhoto = "";
                mIvCompDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_cold_delete:
                mIvColdPhoto.setImageResource(R.drawable.click_photo);
                coldPhoto = "";
                mIvColdDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_control_delete:
                mIvControlPhoto.setImageResource(R.drawable.click_photo);
                controlPhoto = "";
                mIvControlDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_road:
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, ROAD_PHOTO);
                break;
            case R.id.iv_road_back:
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, ROAD_BACK_PHOTO);
                break;
            case R.id.iv_comp:
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, COMP_PHOTO);
                break;
            case R.id.iv_cold_photo:
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, COLD_PHOTO);
                break;
            case R.id.iv_control_photo:
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, CONTROL_PHOTO);
                break;
            case R.id.toolbar_right_menu:
                saveClick();
                break;
        }
    }

    /**
     * Stops at the first missing required photo with a toast: road front, then road back, then for
     * type 40 cold and control. compPhoto is never required. For example, type 30 with both road
     * photos set passes, and qualification_pic is sent as "".
     */
    private void saveClick() {
        if (TextUtils.isEmpty(roadPhoto)) {
            showToast("请上传营运证正页照片");
            return;
        }
        if (TextUtils.isEmpty(roadBackPhoto)) {
            showToast("请上传营运证年审页照片");
            return;
        }
        if (carType == 40) {
            if (TextUtils.isEmpty(coldPhoto)) {
                showToast("请上传冷机设备照片");
                return;
            }
            if (TextUtils.isEmpty(controlPhoto)) {
                showToast("请上传温度控制仪照片");
                return;
            }
        }
        // Both branches write the same five photo keys. Only edit mode adds the licence ids and
        // calls alterCar instead of saveCar.
        if (!TextUtils.isEmpty(carId)) {
            //修改车辆信息
            map.put("transport_pic", roadPhoto);
            map.put("transport_yearcheckpic", roadBackPhoto);
            map.put("qualification_pic", compPhoto);
            map.put("refrigerator_pic", coldPhoto);
            map.put("temperature_controller_pic", controlPhoto);
            if (!TextUtils.isEmpty(compId)) {
                map.put("qualification_id", compId);
            }
            if (!TextUtils.isEmpty(roadId)) {
                map.put("transport_id", roadId);
            }
            alterCar(map);
        } else {
            //保存车辆信息
            map.put("transport_pic", roadPhoto);
            map.put("transport_yearcheckpic", roadBackPhoto);
            map.put("qualification_pic", compPhoto);
            map.put("refrigerator_pic", coldPhoto);
            map.put("temperature_controller_pic", controlPhoto);
            saveCar(map);
        }
    }

    /**
     * resultCode -1 is Activity.RESULT_OK, so a cancelled picker leaves the slot unchanged. Only
     * the first returned image is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            ArrayList<TImage> images = (ArrayList<TImage>) data.getSerializableExtra("photo_value");
            if (images.size() != 0) {
                switch (requestCode) {
                    case ROAD_PHOTO:
                        // The compressed copy's path is uploaded, not the original file.
                        uploadImage(ROAD_PHOTO, images.get(0).getCompressPath());
                        break;
                    case ROAD_BACK_PHOTO:
                        uploadImage(ROAD_BACK_PHOTO, images.get(0).getCompressPath());
                        break;
                    case COMP_PHOTO:
                        uploadImage(COMP_PHOTO, images.get(0).getCompressPath());
                        break;
                    case COLD_PHOTO:
                        uploadImage(COLD_PHOTO, images.get(0).getCompressPath());
                        break;
                    case CONTROL_PHOTO:
                        uploadImage(CONTROL_PHOTO, images.get(0).getCompressPath());
                        break;
                }
            }
        }
    }

    /**
     * Uploads the file and, in onNext, stores the returned URL in the slot chosen by tag. The
     * preview is loaded from the local path rather than the URL, so nothing needs to be
     * downloaded. Because tag and path are captured, each in-flight upload updates only its own
     * slot. If the same slot is uploaded twice, whichever upload finishes last sets the value. For
     * example, picking the road photo gives request code 1000, which calls uploadImage(1000,
     * path), and onNext then sets roadPhoto and shows mIvRoadFaceDelete.
     */
    private void uploadImage(final int tag, final String path) {
        File file = new File(path);
        HttpHelperUser.getInstance(mContext).uploadFile2(new ProgressSubscriber<>(mContext, true, new IOnNextListener<String>() {
            @Override
            public void onNext(String url) {
                switch (tag) {
                    case ROAD_PHOTO:
                        roadPhoto = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvRoad);
                        roadTrue = true;
                        mIvRoadFaceDelete.setVisibility(View.VISIBLE);
                        break;
                    case ROAD_BACK_PHOTO:
                        roadBackPhoto = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvRoadBack);
                        mIvRoadBackDelete.setVisibility(View.VISIBLE);
                        roadBackTrue = true;
                        break;
                    case COMP_PHOTO:
                        compPhoto = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvComp);
                        mIvCompDelete.setVisibility(View.VISIBLE);
                        break;
                    case COLD_PHOTO:
                        coldPhoto = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvColdPhoto);
                        mIvColdDelete.setVisibility(View.VISIBLE);
                        coldTestTrue = true;
                        break;
                    case CONTROL_PHOTO:
                        controlPhoto = url;
                        GlideImageLoadUtil.loadLocalImage(mContext, path, mIvControlPhoto);
                        mIvControlDelete.setVisibility(View.VISIBLE);
                        controlTestTrue = true;
                        break;
                }
            }
        }), file);
    }

    //保存车辆资料
    private void saveCar(Map<String, Object> map) {
        // Only a result of "success" opens the success dialog; any other result leaves the screen
        // as it is.
        HttpHelperUser.getInstance (this).carSave(new ProgressSubscriber<>(this, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean result) {
                if ("success".equals(result.getResult())) {
                    showSucceedDialog();
                }
            }
        }), map);
    }

    private void alterCar(Map<String, Object> map) {
        // Same handling as saveCar, but sends the edited record including any licence ids.
        HttpHelperUser.getInstance(this).carAlter(new ProgressSubscriber<>(this, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean result) {
                if ("success".equals(result.getResult())) {
                    showSucceedDialog();
                }
            }
        }), map);
    }

    /**
     * Builds its own local request map with the token and vehicle_id, so the field map is left
     * untouched. onNext records the licence ids and hands the record to getUrl to prefill the
     * slots.
     */
    private void getCarInfo(String carId) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("vehicle_id", carId);
        HttpHelperUser.getInstance(this).carInfo(new ProgressSubscriber<>(this, new IOnNextListener<CarInfoBean>() {
            @Override
            public void onNext(CarInfoBean result) {
                status = result.getVehicle_detail().getAudit_status();
                switch (status) {
                    case 40:
                        // Prefixes the server's failure reason with a fixed label before showing
                        // it.
                        mTvReason.setText(new StringBuffer().append("不通过原因：").append(result.getVehicle_detail().getAudit_fail_reason()));
                        mTvReason.setVisibility(View.VISIBLE);
                        break;
                }
                roadId = result.getTransport_licence().getTransport_id();
                compId = result.getQualification_licence().getQualification_id();
                getUrl(result);
            }
        }), map);
    }

    /**
     * Each photo URL the server returns non-empty is copied into its slot field, and the slot's
     * delete icon is shown. The remote image is loaded with loadImage, whereas freshly uploaded
     * photos use loadLocalImage. Slots the server returns empty are left unchanged.
     */
    private void getUrl(CarInfoBean carBean) {
        if (!TextUtils.isEmpty(carBean.getTransport_licence().getTransport_pic())) {
            roadPhoto = carBean.getTransport_licence().getTransport_pic();
            mIvRoadFaceDelete.setVisibility(View.VISIBLE);
            roadTrue = true;
            GlideImageLoadUtil.loadImage(mContext, roadPhoto, mIvRoad);
        }
        if (!TextUtils.isEmpty(carBean.getTransport_licence().getTransport_yearcheckpic())) {
            roadBackPhoto = carBean.getTransport_licence().getTransport_yearcheckpic();
            mIvRoadBackDelete.setVisibility(View.VISIBLE);
            roadBackTrue = true;
            GlideImageLoadUtil.loadImage(mContext, roadBackPhoto, mIvRoadBack);
        }
        if (!TextUtils.isEmpty(carBean.getQualification_licence().getQualification_pic())) {
            compPhoto = carBean.getQualification_licence().getQualification_pic();
            mIvCompDelete.setVisibility(View.VISIBLE);
            GlideImageLoadUtil.loadImage(mContext, compPhoto, mIvComp);
        }
        if (!TextUtils.isEmpty(carBean.getVehicle_detail().getRefrigerator_pic())) {
            coldPhoto = carBean.getVehicle_detail().getRefrigerator_pic();
            mIvColdDelete.setVisibility(View.VISIBLE);
            coldTestTrue = true;
            GlideImageLoadUtil.loadImage(mContext, coldPhoto, mIvColdPhoto);
        }
        if (!TextUtils.isEmpty(carBean.getVehicle_detail().getTemperature_controllerpic())) {
            controlPhoto = carBean.getVehicle_detail().getTemperature_controllerpic();
            mIvControlDelete.setVisibility(View.VISIBLE);
            controlTestTrue = true;
            GlideImageLoadUtil.loadImage(mContext, controlPhoto, mIvControlPhoto);
        }
    }

    /**
     * Button position 0 sets RESULT_OK and finishes, which tells the caller the submission went
     * through. Any other button, or cancelling the dialog, keeps the activity open.
     */
    private void showSucceedDialog() {
        DialogMaker.showConfirmDialog(mContext, "资料提交成功", "工作人员会在24小时内进行审核\n请耐心等待!",
                R.drawable.real_auth_yes, "", "确定", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int tagPosition, Object tag) {
                if (tagPosition == 0) {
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
