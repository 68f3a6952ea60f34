/*
 * Drives the vehicle screens under Robolectric against the server provided by ServerTest: each
 * test signs in, walks from home through the profile hub to the car list, then deletes, adds or
 * edits a vehicle and checks both the screens and the server's stored vehicles. The
 * package-visible static helpers follow the order Robolectric needs for screens that return
 * results: a child is opened from the intent its parent started for a result, it finishes, and
 * only then is its result handed to the parent. The photo helper fakes the camera or gallery by
 * writing image bytes to a file before answering the picker. Changes the test makes to server
 * state are wrapped in synchronized on server.store().
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.sellerex.angel.rider.ui.activities.GetPhotoActivity;
import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.activities.car.AddCarPhotoActivity;
import cn.sellerex.angel.rider.ui.activities.car.AddCardPhotoActivity;
import cn.sellerex.angel.rider.ui.activities.car.AddMyCarInfoActivity;
import cn.sellerex.angel.rider.ui.activities.car.MineCarActivity;
import cn.sellerex.angel.rider.ui.activities.info.AngelInfoActivity;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;
import server.Model.Vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicles: the list, deleting, adding and editing a car with its photos. */
public class CarTest extends ServerTest {

    // ---- helpers (ProfileTest uses them too)

    /** Nothing of this kind was started (other screens may have been). */
    static void notStarted(Activity from, Class<?> cls) {
        // Drains the whole queue of started intents, so a later check on the same activity sees
        // only activities started after this call; an intent with no component, such as an
        // implicit action, always passes.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            assertTrue(cls.getSimpleName() + " started", i.getComponent() == null
                    || !cls.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** The child finished: its result goes back to the screen that started it. */
    static void back(Activity parent, ShadowActivity.IntentForResult started, Activity child) {
        // Fails early if the child did not call finish, because only a finished screen's result is
        // handed back.
        assertTrue(child.isFinishing());
        // Robolectric does not route results by itself: this passes the child's result code and
        // intent to the parent's onActivityResult, matched by the intent the parent started.
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * The photo screen the app just opened takes a picture with the camera (or picks one from the
     * gallery), the device answers with the given bytes, and the pick goes back to the screen,
     * which uploads it; returns when the upload's wait dialog is gone.
     */
    static void photo(Activity screen, boolean gallery, byte[] image) throws Exception {
        // The screen must already have asked for GetPhotoActivity for a result; this request is
        // kept so that back can later return the picker's result to the screen.
        ShadowActivity.IntentForResult toPicker = forResult(screen, GetPhotoActivity.class);
        GetPhotoActivity picker = open(GetPhotoActivity.class, toPicker.intent);
        // The gallery path clicks the album button; the camera path clicks take-photo unless the
        // intent carries isNotAlbum true, in which case no click is made and the next step still
        // expects a started capture request.
        if (gallery) {
            click(picker, R.id.tv_album);
        } else if (!toPicker.intent.getBooleanExtra("isNotAlbum", false)) {
            click(picker, R.id.tv_take_photo);
        }
        // The picker's request to the camera or document app; its requestCode is echoed back when
        // the result is delivered below.
        ShadowActivity.IntentForResult device = shadowOf(picker).getNextStartedActivityForResult();
        Intent data = null;
        File file;
        if (gallery) {
            assertEquals(Intent.ACTION_GET_CONTENT, device.intent.getAction());
            // For the gallery the test makes up a file in the cache dir, unique per call by
            // nanoTime, and answers with its file Uri as the picked data.
            file = new File(picker.getCacheDir(), "gallery" + System.nanoTime() + ".png");
            data = new Intent().setData(Uri.fromFile(file));
        } else {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, device.intent.getAction());
            // For the camera the picker chose the output Uri; the test writes to the same name
            // under cacheDir/photo, so the write fails if the picker has not created that
            // directory, and no result intent is sent.
            Uri out = device.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            file = new File(new File(picker.getCacheDir(), "photo"), out.getLastPathSegment());
        }
        // The image bytes are written before any result arrives, so the picker reads exactly what
        // the test supplied.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(image);
        }
        // On the camera path the recreated instance is the one that receives the result and
        // finishes, so picker is reassigned before back uses it.
        if (!gallery) {
            // the system may drop the photo screen while the camera app is in front
            picker = recreate(picker);
        }
        // Calls the picker's onActivityResult directly with RESULT_OK; data is null for the camera
        // and a file Uri for the gallery.
        shadowOf(picker).callOnActivityResult(device.requestCode, Activity.RESULT_OK, data);
        back(screen, toPicker, picker);
        // The upload shows a dialog; once it hides the upload is done, so the next slot click or
        // submit sees the stored address. This relies on the latest dialog being the upload one.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The file the server serves at this address (it must be one it stored). */
    static byte[] served(String url) throws Exception {
        // A plain HTTP GET; any answer other than 200 fails with the url as the message.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    static RecyclerView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        // JRecyclerView wraps the real RecyclerView, so its inner list is returned; any other view
        // is cast and throws ClassCastException if it is not a RecyclerView.
        return view instanceof JRecyclerView ? ((JRecyclerView) view).getRecyclerView() : (RecyclerView) view;
    }

    /** Chooses a row in each column of the picker dialog that is showing, then confirms. */
    static void pick(int... rows) {
        // Works on whichever dialog was shown last, so it must run right after the click that
        // opened the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        int column = 0;
        // Hidden lists are skipped, so rows[k] goes to the k-th visible column and surplus values
        // are ignored; for example pick(1) on a two-column dialog chooses row 1 of the first
        // visible column only.
        for (ListView list : listViews(picker.getWindow().getDecorView())) {
            if (column < rows.length && list.getVisibility() == View.VISIBLE) {
                // Position and id are both the row index and no row view is passed, so a listener
                // reading the view gets null.
                list.performItemClick(null, rows[column], rows[column]);
                column++;
            }
        }
        View finish = picker.findViewById(R.id.tv_finish);
        // Confirms with tv_finish when the dialog has one, otherwise with the view whose text is
        // 确定.
        click(finish != null ? finish : find(picker.getWindow().getDecorView(), "确定"));
    }

    /** The app's start: the home screen. */
    static MainActivity home() {
        return open(MainActivity.class, StartTest.start());
    }

    /** Home, then "我的": the profile hub with its data loaded. */
    static AngelInfoActivity hub() throws Exception {
        MainActivity home = home();
        click(home, R.id.iv_user);
        AngelInfoActivity hub = next(home, AngelInfoActivity.class);
        // Ready only when the menu holds the 关于我们 row and the user name is filled, meaning both
        // the menu and the profile data have arrived.
        waitFor(() -> row(list(hub, R.id.recycler_view), "关于我们") != null && text(hub, R.id.tv_user_name).length() > 0);
        return hub;
    }

    /** A row of the hub's menu. */
    static void menu(AngelInfoActivity hub, String row) {
        click(row(list(hub, R.id.recycler_view), row));
    }

    /** Profile hub, menu row "我的车辆": the car list, loaded. */
    static MineCarActivity cars() throws Exception {
        AngelInfoActivity hub = hub();
        menu(hub, "我的车辆");
        MineCarActivity cars = next(hub, MineCarActivity.class);
        // More than one child means the list has loaded; the tests rely on the two seeded vehicles
        // being listed.
        waitFor(() -> list(cars, R.id.recyclerView).getChildCount() > 1);
        return cars;
    }

    /**
     * Returns the first server vehicle of the test account whose brand matches exactly, or null;
     * matching by brand needs brands to be unique among seeded and added cars.
     */
    private Vehicle vehicle(String brand) {
        for (Vehicle v : server.vehicles("13800000000")) {
            if (brand.equals(v.brand)) {
                return v;
            }
        }
        return null;
    }

    // ---- jobs

    @Test
    public void carListShowsTheCarsAndDeletesOneAfterConfirming() throws Exception {
        // The account starts with two seeded vehicles; deleting one must leave exactly the other
        // on the server.
        signIn();
        MineCarActivity cars = cars();
        RecyclerView list = list(cars, R.id.recyclerView);
        assertNotNull(row(list, "雅迪电动摩托"));

        click(row(list, "江淮货车").findViewById(R.id.iv_del));
        // The delete icon only opens a confirm dialog; the row goes once tv_confirm is clicked and
        // the server call completes.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> row(list, "江淮货车") == null);
        assertEquals(1, server.vehicles("13800000000").size());
        assertNotNull(vehicle("雅迪电动摩托"));
    }

    @Test
    public void vanIsAddedThroughInfoPhotoAndPaperStepsAndShowsInTheList() throws Exception {
        signIn();
        MineCarActivity cars = cars();
        click(cars, R.id.toolbar_right_menu);
        // Opening the form from the intent the car list started for a result lets its finish be
        // routed back later.
        ShadowActivity.IntentForResult toInfo = forResult(cars, AddMyCarInfoActivity.class);
        AddMyCarInfoActivity info = open(AddMyCarInfoActivity.class, toInfo.intent);
        // Right after the owner-name field takes focus only its clear icon shows; the brand and
        // phone clear icons stay gone.
        assertTrue(info.findViewById(R.id.et_car_person_name).requestFocus());
        assertEquals(View.GONE, info.findViewById(R.id.iv_et_trade_clear).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_et_name_clear).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.iv_et_tel_clear).getVisibility());
        click(info, R.id.sp_car_type);
        // Row 1 of the type picker shows 配送面包车 and the server later stores type 50; row 1 of the
        // weight picker shows 2吨, stored as carryingWeight 20.
        pick(1);
        assertEquals("配送面包车", text(info, R.id.sp_car_type));
        click(info, R.id.lay_weight);
        pick(1);
        assertEquals("2吨", text(info, R.id.sp_car_weight));
        type(info, R.id.et_car_trade_mark, "五菱");
        type(info, R.id.et_car_person_name, "王小明");
        type(info, R.id.et_car_person_telephone_num, "13800000000");
        // The toolbar's right button advances each step; with every field valid it starts the
        // photo step for a result.
        click(info, R.id.toolbar_right_menu);

        ShadowActivity.IntentForResult toPhotos = forResult(info, AddCarPhotoActivity.class);
        AddCarPhotoActivity photos = open(AddCarPhotoActivity.class, toPhotos.intent);
        assertEquals("下一步", text(photos, R.id.toolbar_right_menu));
        // Five slots, each filled on the camera path, with every upload finished before the next
        // slot is clicked.
        for (int slot : new int[]{R.id.iv_photo, R.id.iv_driving_face, R.id.iv_driving_back, R.id.iv_car_face, R.id.iv_car_back}) {
            click(photos, slot);
            photo(photos, false, PNG);
        }
        click(photos, R.id.toolbar_right_menu);

        ShadowActivity.IntentForResult toPapers = forResult(photos, AddCardPhotoActivity.class);
        AddCardPhotoActivity papers = open(AddCardPhotoActivity.class, toPapers.intent);
        // Three paper slots; submitting after them sends the whole vehicle to the server.
        for (int slot : new int[]{R.id.iv_road, R.id.iv_road_back, R.id.iv_comp}) {
            click(papers, slot);
            photo(papers, false, PNG);
        }
        click(papers, R.id.toolbar_right_menu);
        // Waits for both the server record and the success dialog before confirming it.
        waitFor(() -> vehicle("五菱") != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Results go back one level at a time, innermost first: papers to photos, photos to info,
        // info to the car list, each screen finishing in turn.
        back(photos, toPapers, papers);
        back(info, toPhotos, photos);
        back(cars, toInfo, info);
        waitFor(() -> row(list(cars, R.id.recyclerView), "五菱") != null);

        // Expected stored values: type 50 from the chosen type row, carryingWeight 20 from 2吨, and
        // auditStatus 10, the same status a resubmitted refused car gets.
        Vehicle van = vehicle("五菱");
        assertEquals(50, van.type);
        assertEquals(20, van.carryingWeight);
        assertEquals(10, van.auditStatus);
        // Every picture address on the vehicle, plus the account's drivingFront, must download
        // from the server with content.
        for (String url : new String[]{van.biPic, van.runningFront, van.runningInside, van.transportPic,
                van.transportYearcheckPic, van.qualificationPic, server.account("13800000000").drivingFront}) {
            assertTrue(url, served(url).length > 0);
        }
    }

    @Test
    public void refusedTruckOpensPrefilledOnEveryStepAndIsSavedWithModify() throws Exception {
        signIn();
        Vehicle truck = vehicle("江淮货车");
        // Kept to show later that a paper slot left alone is resubmitted with its original
        // address.
        String paper = truck.transportPic;
        // The test thread edits the shared store under its lock; status 40 with a reason makes the
        // car show as refused, with the reason on the form and the papers step.
        synchronized (server.store()) {
            truck.auditStatus = 40;
            truck.auditFailReason = "照片不清晰";
        }
        MineCarActivity cars = cars();
        click(row(list(cars, R.id.recyclerView), "江淮货车").findViewById(R.id.ll_content_view));
        ShadowActivity.IntentForResult toInfo = forResult(cars, AddMyCarInfoActivity.class);
        // Editing passes the vehicle id as a string in tag, whereas adding passes add.
        assertEquals(String.valueOf(truck.id), toInfo.intent.getStringExtra("tag"));
        AddMyCarInfoActivity info = open(AddMyCarInfoActivity.class, toInfo.intent);
        // The fields fill from an asynchronous load, so wait for the brand before reading any of
        // them.
        waitFor(() -> text(info, R.id.et_car_trade_mark).length() > 0);
        assertEquals("货车", text(info, R.id.sp_car_type));
        assertEquals("2吨", text(info, R.id.sp_car_weight));
        assertEquals("不通过原因：照片不清晰", text(info, R.id.tv_reason));
        assertEquals("王小明", text(info, R.id.et_car_person_name));
        type(info, R.id.et_car_trade_mark, "江淮新款");
        click(info, R.id.toolbar_right_menu);

        ShadowActivity.IntentForResult toPhotos = forResult(info, AddCarPhotoActivity.class);
        AddCarPhotoActivity photos = open(AddCarPhotoActivity.class, toPhotos.intent);
        // Existing pictures load into the slots; a visible delete icon marks a filled slot, so the
        // step can go on without new photos.
        waitFor(() -> photos.findViewById(R.id.iv_photo_delete).getVisibility() == View.VISIBLE
                && photos.findViewById(R.id.iv_driving_back_delete).getVisibility() == View.VISIBLE
                && photos.findViewById(R.id.iv_travel_back_delete).getVisibility() == View.VISIBLE);
        click(photos, R.id.toolbar_right_menu);
        ShadowActivity.IntentForResult toPapers = forResult(photos, AddCardPhotoActivity.class);
        AddCardPhotoActivity papers = open(AddCardPhotoActivity.class, toPapers.intent);
        waitFor(() -> papers.findViewById(R.id.iv_road_back_delete).getVisibility() == View.VISIBLE
                && papers.findViewById(R.id.iv_comp_delete).getVisibility() == View.VISIBLE);
        assertEquals("不通过原因：照片不清晰", text(papers, R.id.tv_reason));
        click(papers, R.id.toolbar_right_menu);
        // truck is the server's own object, so its brand changes once the modify request is
        // handled.
        waitFor(() -> "江淮新款".equals(truck.brand) && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        back(photos, toPapers, papers);
        back(info, toPhotos, photos);
        back(cars, toInfo, info);
        waitFor(() -> row(list(cars, R.id.recyclerView), "江淮新款") != null);

        // Resubmitting resets the status to 10, clears the reason, keeps the weight and the
        // untouched paper, and edits in place rather than adding a third vehicle.
        assertEquals(10, truck.auditStatus);
        assertNull(truck.auditFailReason);
        assertEquals(20, truck.carryingWeight);
        assertEquals(paper, truck.transportPic);
        assertEquals(2, server.vehicles("13800000000").size());
    }

    @Test
    public void cameraPhotoIsUploadedAsJpegAndItsServerAddressIsSaved() throws Exception {
        signIn();
        MineCarActivity cars = cars();
        click(cars, R.id.toolbar_right_menu);
        // next takes the started activity without routing any result back, which is enough when
        // nothing finishes.
        AddMyCarInfoActivity info = next(cars, AddMyCarInfoActivity.class);
        click(info, R.id.sp_car_type);
        // Row 2 of the type picker is stored as type 20, and for it submitting the photo step
        // alone creates the vehicle.
        pick(2);
        type(info, R.id.et_car_trade_mark, "小牛");
        type(info, R.id.et_car_person_name, "王小明");
        type(info, R.id.et_car_person_telephone_num, "13800000000");
        click(info, R.id.toolbar_right_menu);
        AddCarPhotoActivity photos = next(info, AddCarPhotoActivity.class);

        click(photos, R.id.iv_photo);
        // peek leaves the request queued so photo can still take it; the picker is asked with
        // change_head set to change_photo.
        assertEquals("change_photo", shadowOf(photos).peekNextStartedActivityForResult().intent.getStringExtra("change_head"));
        photo(photos, false, PNG);
        assertEquals(View.VISIBLE, photos.findViewById(R.id.iv_photo_delete).getVisibility());
        click(photos, R.id.toolbar_right_menu);
        waitFor(() -> vehicle("小牛") != null);

        Vehicle bike = vehicle("小牛");
        assertEquals(20, bike.type);
        // The PNG from the camera is stored under the server's files/ path as .jpg, and its first
        // two bytes are the JPEG start marker FF D8, so the app re-encoded it before upload.
        assertTrue(bike.biPic, bike.biPic.startsWith(server.baseUrl() + "files/") && bike.biPic.endsWith(".jpg"));
        byte[] stored = served(bike.biPic);
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
    }

    // ---- rules and error paths

    @Test
    public void carFormChecksBrandWeightOwnerAndPhoneInTurn() throws Exception {
        signIn();
        // Opened directly with tag add, so no existing vehicle is loaded.
        AddMyCarInfoActivity info = open(AddMyCarInfoActivity.class, new Intent().putExtra("tag", "add"));
        click(info, R.id.toolbar_right_menu);
        // Each submit names only the first problem, in order: brand, weight, owner name, phone,
        // then phone format.
        assertEquals("请填写车辆品牌", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_car_trade_mark, "五菱");
        click(info, R.id.toolbar_right_menu);
        assertEquals("请填写准载质量上限", ShadowToast.getTextOfLatestToast());
        click(info, R.id.lay_weight);
        // No type is chosen yet the intent carries carType 30, so 30 is the form's default; weight
        // row 4 is sent as 50.
        pick(4);
        click(info, R.id.toolbar_right_menu);
        assertEquals("请填写车主姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_car_person_name, "王小明");
        click(info, R.id.toolbar_right_menu);
        assertEquals("请填写车主联系电话", ShadowToast.getTextOfLatestToast());
        // A 7-digit number fails the format check, and the photo step must not have started.
        type(info, R.id.et_car_person_telephone_num, "1380000");
        click(info, R.id.toolbar_right_menu);
        assertEquals("您输入的手机号有误,请重新输入", ShadowToast.getTextOfLatestToast());
        notStarted(info, AddCarPhotoActivity.class);

        type(info, R.id.et_car_person_telephone_num, "13800000000");
        click(info, R.id.toolbar_right_menu);
        Intent toPhotos = forResult(info, AddCarPhotoActivity.class).intent;
        assertEquals(30, toPhotos.getIntExtra("carType", 0));
        assertEquals(50, toPhotos.getIntExtra("weight", 0));
    }

    @Test
    public void truckPhotoStepAsksForEachMissingPicture() throws Exception {
        signIn();
        // Opened straight from the extras the info step sends; missing pictures are then named one
        // at a time in slot order.
        AddCarPhotoActivity truck = open(AddCarPhotoActivity.class, new Intent()
                .putExtra("carType", 30).putExtra("weight", 20).putExtra("brand", "江淮").putExtra("model", "两厢")
                .putExtra("personName", "王小明").putExtra("carPersonTelephoneNum", "13800000000"));
        click(truck, R.id.toolbar_right_menu);
        assertEquals("请上车辆45°角照片", ShadowToast.getTextOfLatestToast());
        click(truck, R.id.iv_photo);
        photo(truck, false, PNG);
        click(truck, R.id.toolbar_right_menu);
        assertEquals("请上传驾驶证正页照片", ShadowToast.getTextOfLatestToast());
        // Deleting the first picture empties its slot again, so the first message comes back.
        click(truck, R.id.iv_photo_delete);
        click(truck, R.id.toolbar_right_menu);
        assertEquals("请上车辆45°角照片", ShadowToast.getTextOfLatestToast());
        notStarted(truck, AddCardPhotoActivity.class);
    }

    @Test
    public void cancelledCameraClosesThePickerAndLeavesTheSlotEmpty() throws Exception {
        signIn();
        AddCarPhotoActivity moto = open(AddCarPhotoActivity.class, new Intent().putExtra("carType", 20)
                .putExtra("brand", "雅迪").putExtra("model", "两厢").putExtra("weight", 0)
                .putExtra("personName", "王小明").putExtra("carPersonTelephoneNum", "13800000000"));
        click(moto, R.id.iv_photo);
        ShadowActivity.IntentForResult toPicker = forResult(moto, GetPhotoActivity.class);
        GetPhotoActivity picker = open(GetPhotoActivity.class, toPicker.intent);
        // The picker's request to the device is answered with RESULT_CANCELED and no file is
        // written.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // On cancel the picker must finish by itself, which back asserts, and return to the car
        // screen.
        back(moto, toPicker, picker);
        // The slot stays empty: no delete icon, and submitting still asks for the first picture.
        assertEquals(View.GONE, moto.findViewById(R.id.iv_photo_delete).getVisibility());
        click(moto, R.id.toolbar_right_menu);
        assertEquals("请上车辆45°角照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteKeepsTheCarWhenCancelledOrInUse() throws Exception {
        signIn();
        // Under the store lock the account gets angelStatus 1 and current vehicle 3001, which the
        // server treats as in use and refuses to delete.
        synchronized (server.store()) {
            server.account("13800000000").angelStatus = 1;
            server.account("13800000000").currentVehicleId = 3001;
        }
        MineCarActivity cars = cars();
        RecyclerView list = list(cars, R.id.recyclerView);
        click(row(list, "江淮货车").findViewById(R.id.iv_del));
        // Cancelling the first dialog sends nothing; the second delete is confirmed but refused,
        // so both rows and both records remain.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        click(row(list, "雅迪电动摩托").findViewById(R.id.iv_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Only the toast shows the refusal, so the test waits for its exact text.
        waitFor(() -> "车辆正在使用中，请收工后再删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.vehicles("13800000000").size());
        assertNotNull(row(list, "江淮货车"));
        assertNotNull(row(list, "雅迪电动摩托"));
    }
}
