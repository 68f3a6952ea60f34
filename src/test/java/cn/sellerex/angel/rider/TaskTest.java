/*
 * Exercises the rider's task screens end to end against the test server. Each test seeds tasks
 * through task(), then opens a screen in one of two ways: directly, with the extras its list row
 * would pass, or by walking from the screen before it. It then acts on the views and checks both
 * the UI and the server's stored task or order. Photo steps go through takePhoto, which plays the
 * picker and camera hand-off by writing a PNG where the camera would and passing the results back
 * by hand. Results between activities are not delivered by themselves here, so chains of screens
 * forward each result with receiveResult, innermost first.
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.ui.activities.GetPhotoActivity;
import cn.sellerex.angel.rider.ui.activities.PhotoViewActivity;
import cn.sellerex.angel.rider.ui.activities.home.DelayedFillingActivity;
import cn.sellerex.angel.rider.ui.activities.order.SearchOrderActivity;
import cn.sellerex.angel.rider.ui.activities.task.MineTaskActivity;
import cn.sellerex.angel.rider.ui.activities.task.RefuseReasonActivity;
import cn.sellerex.angel.rider.ui.activities.task.TaskDetailActivity;
import cn.sellerex.angel.rider.ui.activities.task.TaskMapActivity;
import cn.sellerex.angel.rider.ui.activities.task.TransmitSuccessActivity;
import cn.sellerex.angel.rider.view.VerificationCodeInput;
import server.Model.Order;
import server.Model.Task;

import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import static cn.sellerex.angel.rider.WorkTest.RIDER;
import static cn.sellerex.angel.rider.WorkTest.clickInDialog;
import static cn.sellerex.angel.rider.WorkTest.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider's tasks: the list, picking up, delivering, cancelling, refusing, the map and the summary. */
public class TaskTest extends ServerTest {

    /**
     * Seeds a task on the given order and status through the shared WorkTest helper, bound to this
     * test's server.
     */
    private Task task(String orderNo, int status) {
        return WorkTest.task(server, orderNo, status);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.j_recycler_list);
    }

    /** Rows of the task list (the footer row shows no accept time). */
    private static int taskRows(Activity tasks) {
        row(list(tasks), "");
        // Counts only the children that carry the accept-time label, so the footer row is left
        // out. Children are the rows currently laid out, not the adapter's item count.
        int n = 0;
        for (int i = 0; i < list(tasks).getChildCount(); i++) {
            if (find(list(tasks).getChildAt(i), "接单时间") != null) {
                n++;
            }
        }
        return n;
    }

    private MineTaskActivity mineTasks() throws Exception {
        MineTaskActivity tasks = Robolectric.buildActivity(MineTaskActivity.class).setup().get();
        // The list fills from the server, so this waits until at least one task row is shown.
        waitFor(() -> taskRows(tasks) > 0);
        return tasks;
    }

    /** The task's detail as its row in the task list opens it. */
    private TaskDetailActivity detail(Task t) throws Exception {
        // An order of type 10 is addressed by its package id; every other type uses its order
        // number. The transmit id is the task's own id.
        Order o = server.order(t.orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("order_no", o.type == 10 ? o.packageId : o.orderNo)
                .putExtra("orderType", o.type).putExtra("transmitId", t.id);
        TaskDetailActivity detail = open(TaskDetailActivity.class, intent);
        // The time label gains its accept-time prefix only once the task's data is bound, so this
        // marks the screen as loaded.
        waitFor(() -> text(detail, R.id.tv_task_time).startsWith("接单时间"));
        return detail;
    }

    private TaskMapActivity map(Task t) throws Exception {
        Order o = server.order(t.orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskMapActivity.class)
                .putExtra("order_no", o.type == 10 ? o.packageId : o.orderNo)
                .putExtra("orderType", o.type).putExtra("transmitId", t.id);
        TaskMapActivity map = open(TaskMapActivity.class, intent);
        // An empty start address means the task's data has not been shown yet.
        waitFor(() -> text(map, R.id.tv_start_address).length() > 0);
        return map;
    }

    /**
     * Taps a cell of the photo grid, takes one photo with the camera app through GetPhotoActivity
     * and hands its result back to the screen, which uploads it.
     */
    private static void takePhoto(Activity screen, View cell) throws Exception {
        click(cell);
        // The grid cell starts the picker for a result. Its request intent is kept so the final
        // result can be handed back under that same request.
        Intent pick = forResult(screen, GetPhotoActivity.class).intent;
        GetPhotoActivity getPhoto = open(GetPhotoActivity.class, pick);
        // camera-only pickers open the camera at once
        ShadowActivity.IntentForResult camera = shadowOf(getPhoto).peekNextStartedActivityForResult();
        // Peeking leaves the camera request in the queue, so the get below returns that same
        // request if the picker already opened the camera. Otherwise, tapping take-photo starts
        // it.
        if (camera == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) {
            click(getPhoto.findViewById(R.id.tv_take_photo));
        }
        camera = shadowOf(getPhoto).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The picker looks for the shot in its cache's photo directory, under the last segment of
        // the output URI it gave the camera. The PNG bytes are written exactly there before the
        // camera result arrives.
        File shot = new File(new File(getPhoto.getCacheDir(), "photo"),
                camera.intent.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(PNG);
        }
        // The camera result is RESULT_OK with no data, since the image lives at the output URI.
        // The picker then finishes, and its result intent is forwarded to the screen against the
        // original request.
        shadowOf(getPhoto).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(getPhoto.isFinishing());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(getPhoto).getResultIntent());
    }

    /** The add cell (the last one) of a photo grid. */
    private static View addCell(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.jrc_add_photo);
        row(grid, "");
        // The add cell is the last child, after the photos taken so far.
        return grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add_photo);
    }

    private static int photos(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.jrc_add_photo);
        row(grid, "");
        // The add cell is excluded: three photos plus the add cell give four children and a count
        // of three.
        return grid.getChildCount() - 1;
    }

    private static void takePhotos(Activity screen, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Each round waits for the grid to grow by one before the next tap, so photos land one
            // at a time and the add cell is again the last child.
            int before = photos(screen);
            takePhoto(screen, addCell(screen));
            waitFor(() -> photos(screen) == before + 1);
        }
    }

    /** Types the sign code into the delivery dialog and confirms it. */
    private static void signCode(Dialog dialog, String code) {
        ((VerificationCodeInput) dialog.findViewById(R.id.verificationCodeInput)).getSingleEditText().setText(code);
        // The whole code goes into the input's single edit text in one set; confirm then sends it.
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Opens the filter tab showing tab and picks its option at position. */
    private static void filter(Activity tasks, String tab, int filterIndex, int position) {
        View menu = tasks.findViewById(R.id.dropDownMenu);
        click(find(menu, tab));
        // filterIndex chooses among the drop-down's option lists, 0 being the status list and 1
        // the type list in the tests below. Position picks the option inside that list.
        ListView options = listViews(menu).get(filterIndex);
        // performItemClick needs an item view, so one is built from the adapter for that position.
        // idle() then runs the main looper so the selection's reload can start.
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        idle();
    }

    // ---- jobs

    @Test
    public void myTasksFilterByStatusAndTypeAndDeleteAFinishedOne() throws Exception {
        signIn();
        task("ZS20240501000001", 10);
        Task done = task("ZS20240501000002", 30);
        task("DG20240501000001", 40);
        MineTaskActivity tasks = mineTasks();
        // At first only the status-10 task is listed. The tasks at 30 and 40 stay out until a
        // status option is picked.
        assertEquals(1, taskRows(tasks));
        assertNotNull(row(list(tasks), "南京东路100号"));

        // Status option 1 brings in a second task, giving two rows.
        filter(tasks, "未完成", 0, 1);
        waitFor(() -> taskRows(tasks) == 2);
        // an open task's row shown again after the finished ones keeps its address and income
        filter(tasks, "已完成", 0, 0);
        waitFor(() -> taskRows(tasks) == 1);
        assertEquals(View.VISIBLE, row(list(tasks), "南京东路100号").findViewById(R.id.address).getVisibility());
        filter(tasks, "未完成", 0, 1);
        waitFor(() -> taskRows(tasks) == 2);
        // Type option 1 narrows the list to the finished task on 淮海中路300号, the one kept in done.
        filter(tasks, "全部", 1, 1);
        waitFor(() -> taskRows(tasks) == 1);
        assertNotNull(row(list(tasks), "淮海中路300号"));

        click(row(list(tasks), "淮海中路300号").findViewById(R.id.iv_delete));
        // Deleting asks for confirmation in a dialog first. The server then marks the task
        // deleted, and the list reloads to empty.
        clickInDialog(R.id.tv_confirm);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.task(done.id).deleted);
        waitFor(() -> taskRows(tasks) == 0);
    }

    @Test
    public void myTasksLoadTheNextPageAtTheEnd() throws Exception {
        signIn();
        // Twelve open tasks, two more than the first page of ten holds.
        for (int i = 0; i < 12; i++) {
            task("ZS20240501000001", 40);
        }
        MineTaskActivity tasks = Robolectric.buildActivity(MineTaskActivity.class).setup().get();
        filter(tasks, "未完成", 0, 1);
        waitFor(() -> taskRows(tasks) == 10);
        RecyclerView rv = list(tasks);
        // The list is measured and laid out at 1080×1000, then scrolled far past its end. This
        // reaches the last row and makes the list load the next page with the remaining two tasks.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1000);
        rv.scrollBy(0, 100000);
        waitFor(() -> taskRows(tasks) == 12);
    }

    @Test
    public void pickUpWithPhotosAndThePackageCode() throws Exception {
        signIn();
        Task t = task("YZ20240501000001", 10);
        TaskDetailActivity detail = detail(t);
        // A task at status 10 offers pick-up on its confirm button.
        assertEquals("确认取件", text(detail, R.id.tv_confirm));
        // Three photos is the least a station pick-up accepts, as
        // pickUpNeedsPhotosTheBarcodeAndAPaidOrder shows.
        takePhotos(detail, 3);
        ((EditText) detail.findViewById(R.id.tv_scan_packaging_barcode)).setText("6901234567890");
        click(detail.findViewById(R.id.tv_confirm));
        waitFor(detail::isFinishing);
        // Pick-up moves the task from 10 to 20. Each photo was uploaded and stored as a URL under
        // the server's files path.
        assertEquals(20, server.task(t.id).status);
        assertEquals(3, server.task(t.id).pickPics.size());
        assertTrue(server.task(t.id).pickPics.get(0).startsWith(server.baseUrl() + "files/"));
        assertEquals("6901234567890", server.task(t.id).packageCode);
        // the receiving station gets the sign code
        assertEquals(server.task(t.id).signCode, server.lastCode("021-62000002"));
    }

    @Test
    public void deliverBySignCodeOpensTheSummary() throws Exception {
        signIn();
        Task t = task("ZS20240501000001", 20);
        // The sign code is set on the task after seeding so the test knows which value to type.
        t.signCode = "4321";
        // Balance is read before delivery so the rise can be checked. Amounts are kept in
        // hundredths, so the 1500 added is the 15.00 the completion summary shows for this order.
        long balance = server.account(RIDER).balance;
        TaskDetailActivity detail = detail(t);
        assertEquals("见到收件人，确认快件已送达", text(detail, R.id.tv_confirm));
        click(detail.findViewById(R.id.tv_confirm));
        signCode(ShadowDialog.getLatestDialog(), "4321");
        waitFor(() -> server.task(t.id).status == 30);
        assertEquals(balance + 1500, server.account(RIDER).balance);
        waitStarted(detail, TransmitSuccessActivity.class);
        // The summary is started for a result with request code 2222 and the task id as its tag.
        // When another task is still open, the same step uses 2223, as the order-search test
        // shows.
        ShadowActivity.IntentForResult summary = forResult(detail, TransmitSuccessActivity.class);
        assertEquals(t.id, summary.intent.getStringExtra("tag"));
        assertEquals(2222, summary.requestCode);
        waitFor(() -> "已送达".equals(text(detail, R.id.tv_status)));
        // Handing the summary's OK result back makes the detail finish too.
        shadowOf(detail).receiveResult(summary.intent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void resendTheSignCode() throws Exception {
        signIn();
        Task t = task("ZS20240501000001", 20);
        t.signCode = "4321";
        TaskDetailActivity detail = detail(t);
        click(detail.findViewById(R.id.tv_confirm));
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        TextView again = codeDialog.findViewById(R.id.tv_again);
        // Resending replaces the code on the server and sends the new one to the receiver's phone.
        // The button then counts down and stays disabled.
        click(again);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(server.task(t.id).signCode, server.lastCode("13700000001"));
        assertFalse("4321".equals(server.task(t.id).signCode));
        assertTrue(again.getText().toString().endsWith("秒后重发"));
        assertFalse(again.isEnabled());
        // the code the receiver got fits the dialog and delivers
        signCode(codeDialog, server.lastCode("13700000001"));
        waitFor(() -> server.task(t.id).status == 30);
    }

    @Test
    public void cancelATaskWithAReasonOpensTheOrderAgain() throws Exception {
        signIn();
        Task t = task("DG20240501000001", 10);
        TaskDetailActivity detail = detail(t);
        // The cancel menu shows for this task. Reason rb3 is stored as cancel reason 30, and the
        // task goes to status 40.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.toolbar_right_menu).getVisibility());
        click(detail.findViewById(R.id.toolbar_right_menu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb3));
        clickInDialog(R.id.tv_confirm);
        waitFor(detail::isFinishing);
        // The detail reports the cancel to its caller through the back extra, and the order is
        // open again on the server.
        assertEquals("cancel", shadowOf(detail).getResultIntent().getStringExtra("back"));
        assertEquals(40, server.task(t.id).status);
        assertEquals(30, server.task(t.id).cancelReason);
        assertTrue(server.order("DG20240501000001").open);
    }

    @Test
    public void refuseWithReasonPhotosAndNote() throws Exception {
        signIn();
        Task t = task("ZS20240501000001", 10);
        TaskDetailActivity detail = detail(t);
        click(detail.findViewById(R.id.toolbar_right_img));
        // The toolbar image opens a popup window whose list holds the refuse entry. It is reached
        // through the application's latest popup rather than through the activity.
        RecyclerView menu = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.screenView);
        click(row(menu, "拒收"));
        ShadowActivity.IntentForResult toRefuse = forResult(detail, RefuseReasonActivity.class);
        // Refusing is started for a result with request code 1234, and the refuse screen is opened
        // with that same intent.
        assertEquals(1234, toRefuse.requestCode);
        RefuseReasonActivity refuse = open(RefuseReasonActivity.class, toRefuse.intent);

        click(refuse.findViewById(R.id.rb_reality));
        ((EditText) refuse.findViewById(R.id.et_input_comment)).setText("与描述不符");
        // Four photos are taken and the first is deleted, leaving three, the least the refuse
        // screen accepts.
        takePhotos(refuse, 4);
        RecyclerView grid = refuse.findViewById(R.id.jrc_add_photo);
        click(grid.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(3, photos(refuse));
        click(refuse.findViewById(R.id.tv_comment_publish));
        waitFor(refuse::isFinishing);
        // Publishing stores status 70, reason 30 for the reality option, the typed note and the
        // three photo URLs.
        assertEquals(70, server.task(t.id).status);
        assertEquals(30, server.task(t.id).deniedReason);
        assertEquals("与描述不符", server.task(t.id).deniedRemark);
        assertEquals(3, server.task(t.id).deniedPics.size());

        // Passing the refuse screen's result back makes the detail report refuse to its own
        // caller.
        shadowOf(detail).receiveResult(toRefuse.intent, shadowOf(refuse).getResultCode(), shadowOf(refuse).getResultIntent());
        assertEquals("refuse", shadowOf(detail).getResultIntent().getStringExtra("back"));
    }

    @Test
    public void taskMapShowsMarkersOwnLocationAndTheTargetsInfoWindow() throws Exception {
        signIn();
        task("ZS20240501000001", 10);
        MineTaskActivity tasks = mineTasks();
        // The row's send button opens the map screen for this task.
        click(row(list(tasks), "南京东路100号").findViewById(R.id.tv_to_send));
        TaskMapActivity map = next(tasks, TaskMapActivity.class);
        waitFor(() -> text(map, R.id.tv_start_address).equals("南京东路100号"));
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.frag_map);
        TencentMap tencentMap = fragment.getMap();
        Marker start = null, end = null, mine = null;
        // Markers are told apart by exact coordinates: the task's start point, its end point and
        // the rider's own location.
        for (Marker m : tencentMap.getMapScreenMarkers()) {
            if (m.getPosition().latitude == 31.2352 && m.getPosition().longitude == 121.4789) {
                start = m;
            } else if (m.getPosition().latitude == 31.2287 && m.getPosition().longitude == 121.4553) {
                end = m;
            } else if (m.getPosition().latitude == 31.2304 && m.getPosition().longitude == 121.4737) {
                mine = m;
            }
        }
        assertNotNull(start);
        assertNotNull(end);
        assertNotNull(mine);
        // the next fix moves the rider's marker rather than adding one
        BaseActivity.dispatchLocation();
        idle();
        assertEquals(3, tencentMap.getMapScreenMarkers().size());
        // waiting for pick-up: the window is on the sender's point
        assertEquals(start, tencentMap.getInfoWindowMarker());
        assertNotNull(find(fragment.getView(), "张先生"));
        assertNotNull(find(fragment.getView(), "南京东路100号"));
        // Before pick-up, the bottom button offers arrival at the pick-up point and opens the
        // task's detail.
        assertEquals("确认到达取件地点", text(map, R.id.tv_take_address));
        click(map.findViewById(R.id.tv_take_address));
        next(map, TaskDetailActivity.class);
    }

    @Test
    public void delayRequestFromTheMap() throws Exception {
        signIn();
        Task t = task("YZ20240501000001", 10);
        // The order's demand time is read first so the delay can be seen to move it.
        String demand = server.order("YZ20240501000001").demandTime;
        TaskMapActivity map = map(t);
        assertEquals(View.VISIBLE, map.findViewById(R.id.toolbar_right_menu).getVisibility());
        click(map.findViewById(R.id.toolbar_right_menu));
        DelayedFillingActivity delay = next(map, DelayedFillingActivity.class);
        int[] images = {R.id.iv_threety_min, R.id.iv_one_hour, R.id.iv_one_five_hour, R.id.iv_two_hour};
        for (int i = 0; i < images.length; i++) {
            // Only the first option's image is selected when the screen opens. That is why
            // confirming without a pick in aSecondDelayRequestIsRefused requests 30.
            assertEquals(i == 0 ? R.drawable.icon_choose_s : R.drawable.icon_choose_n,
                    shadowOf(delay.findViewById(images[i]).getBackground()).getCreatedFromResId());
        }
        click(delay.findViewById(R.id.ll_one_hour));
        click(delay.findViewById(R.id.tv_confirm));
        waitFor(delay::isFinishing);
        assertTrue(server.task(t.id).applyDelay);
        // The one-hour option is stored as a delay of 60 and marks the task as having applied.
        assertEquals(60, server.task(t.id).delay);
        assertFalse(demand.equals(server.order("YZ20240501000001").demandTime));
    }

    @Test
    public void completionSummaryWithNearbyTasksClosesByItself() throws Exception {
        signIn();
        Task t = task("ZS20240501000001", 30);
        // The finish time is set before the summary opens, since the summary loads the task by the
        // id passed as its tag.
        t.finishTime = time(System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransmitSuccessActivity.class).putExtra("tag", t.id);
        TransmitSuccessActivity summary = open(TransmitSuccessActivity.class, intent);
        waitFor(() -> "15.00".equals(text(summary, R.id.tv_price)));
        assertEquals("20分钟", text(summary, R.id.tv_time));
        assertEquals("南京东路100号", text(summary, R.id.tv_start));
        assertEquals("南京西路1266号", text(summary, R.id.tv_end));
        RecyclerView near = summary.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.rl_near).getVisibility());
        // Three nearby tasks are offered, one of them paying 12.00.
        assertEquals(3, WorkTest.rows(near));
        assertNotNull(row(near, "12.00"));

        // Ten seconds on the main looper let the summary's timer run out. It then closes by itself
        // with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(summary.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
    }

    @Test
    public void photosOfTheTaskOpenThePhotoViewer() throws Exception {
        signIn();
        ArrayList<String> pics = new ArrayList<>();
        pics.add(server.baseUrl() + "files/photo1.png");
        pics.add(server.baseUrl() + "files/photo2.png");
        // Two photos on the order fill the detail's pager, whose counter starts at 1/2.
        server.order("ZS20240501000001").pics = pics;
        TaskDetailActivity detail = detail(task("ZS20240501000001", 10));
        waitFor(() -> "1/2".equals(text(detail, R.id.tv_pic_num)));
        ViewPager pager = detail.findViewById(R.id.pager);
        // The pager is measured and laid out so its first page exists as a child to tap.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 600);
        click(pager.getChildAt(0));
        PhotoViewActivity viewer = next(detail, PhotoViewActivity.class);
        assertEquals("2", text(viewer, R.id.tv_total));
        // Server photos open the viewer as type net, with their count as the total.
        assertEquals("net", viewer.getIntent().getStringExtra("type"));

        // A photo taken on the detail fills the grid's first cell. Tapping that cell opens the
        // viewer for a result, with the local file path in its list.
        takePhoto(detail, addCell(detail));
        waitFor(() -> photos(detail) == 1);
        RecyclerView grid = detail.findViewById(R.id.jrc_add_photo);
        click(grid.getChildAt(0).findViewById(R.id.iv_add_photo));
        Intent own = forResult(detail, PhotoViewActivity.class).intent;
        assertTrue(new File(own.getStringArrayListExtra("list").get(0)).exists());
    }

    // ---- rules and error paths

    @Test
    public void pickUpNeedsPhotosTheBarcodeAndAPaidOrder() throws Exception {
        signIn();
        // For a station order the photo count is checked first, then the barcode. Each check shows
        // its own toast, and the task is not sent.
        TaskDetailActivity station = detail(task("YZ20240501000001", 10));
        click(station.findViewById(R.id.tv_confirm));
        assertEquals("请至少传3张图片", ShadowToast.getTextOfLatestToast());
        takePhotos(station, 3);
        click(station.findViewById(R.id.tv_confirm));
        assertEquals("请输入条形码", ShadowToast.getTextOfLatestToast());

        // The shop order is marked unpaid before its task is seeded. One photo gets past its photo
        // check. The server's refusal then shows as a dialog while the task stays at 10.
        server.order("DG20240501000001").paid = false;
        Task shop = task("DG20240501000001", 10);
        TaskDetailActivity detail = detail(shop);
        takePhotos(detail, 1);
        click(detail.findViewById(R.id.tv_confirm));
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "用户暂未付款") != null);
        assertEquals(10, server.task(shop.id).status);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aWrongSignCodeDeliversNothingAndTheShopOrderIsDeliveredByItsOrderNumber() throws Exception {
        signIn();
        Task t = task("DG20240501000001", 20);
        t.signCode = "4321";
        TaskDetailActivity detail = detail(t);
        click(detail.findViewById(R.id.tv_confirm));
        Dialog code = ShadowDialog.getLatestDialog();
        // Confirming with an empty code is caught on the screen with a toast.
        click(code.findViewById(R.id.tv_confirm));
        assertEquals("请输入收件人给你的签收码", ShadowToast.getTextOfLatestToast());
        signCode(code, "1111");
        // A wrong code is refused by the server, and the task stays at 20.
        waitFor(() -> "签收码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, server.task(t.id).status);

        ((VerificationCodeInput) code.findViewById(R.id.verificationCodeInput)).clearEdit();
        signCode(code, "4321");
        waitFor(() -> server.task(t.id).status == 30);
        waitFor(() -> "任务完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deliveringWithTasksLeftGoesBackToOrderSearch() throws Exception {
        signIn();
        // A second open task means the rider still has work after this delivery.
        task("ZS20240501000002", 10);
        Task t = task("ZS20240501000001", 20);
        t.signCode = "4321";
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        click(search.findViewById(R.id.tv_achievement));
        MineTaskActivity tasks = next(search, MineTaskActivity.class);
        waitFor(() -> taskRows(tasks) == 2);
        click(row(list(tasks), "南京东路100号").findViewById(R.id.tv_to_send));
        // Each screen in the chain is opened from the intent its parent started for a result, so
        // results can later be fed back under the right request.
        ShadowActivity.IntentForResult toMap = forResult(tasks, TaskMapActivity.class);
        TaskMapActivity map = open(TaskMapActivity.class, toMap.intent);
        waitFor(() -> "确认到达送件地点".equals(text(map, R.id.tv_take_address)));
        click(map.findViewById(R.id.tv_take_address));
        ShadowActivity.IntentForResult toDetail = forResult(map, TaskDetailActivity.class);
        TaskDetailActivity detail = open(TaskDetailActivity.class, toDetail.intent);
        waitFor(() -> "正在传送...".equals(text(detail, R.id.tv_status)));
        click(detail.findViewById(R.id.tv_confirm));
        signCode(ShadowDialog.getLatestDialog(), "4321");
        waitStarted(detail, TransmitSuccessActivity.class);
        ShadowActivity.IntentForResult toSummary = forResult(detail, TransmitSuccessActivity.class);
        // With another task still open, the summary is requested with 2223 rather than 2222.
        assertEquals(2223, toSummary.requestCode);
        TransmitSuccessActivity summary = open(TransmitSuccessActivity.class, toSummary.intent);
        click(summary.findViewById(R.id.tv_back));

        // Results climb back by hand in three steps. The summary's result goes to the detail, and
        // the detail's result to the map, which then reports have. The map's result goes to the
        // task list, which closes with RESULT_OK.
        shadowOf(detail).receiveResult(toSummary.intent, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
        shadowOf(map).receiveResult(toDetail.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("have", shadowOf(map).getResultIntent().getStringExtra("back"));
        shadowOf(tasks).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(tasks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tasks).getResultCode());
    }

    @Test
    public void refuseNeedsAReasonANoteAndThreePhotos() throws Exception {
        signIn();
        Task t = task("ZS20240501000001", 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefuseReasonActivity.class)
                .putExtra("order_no", t.orderNo).putExtra("transmitId", t.id);
        RefuseReasonActivity refuse = open(RefuseReasonActivity.class, intent);
        // Checks run in order: reason, then note, then photo count. Each failing check only
        // toasts.
        click(refuse.findViewById(R.id.tv_comment_publish));
        assertEquals("请选择拒收原因", ShadowToast.getTextOfLatestToast());
        click(refuse.findViewById(R.id.rb_damage));
        click(refuse.findViewById(R.id.tv_comment_publish));
        assertEquals("请对拒收原因进行说明", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.et_input_comment)).setText("外包装破损");
        takePhotos(refuse, 3);
        RecyclerView grid = refuse.findViewById(R.id.jrc_add_photo);
        // Deleting the third photo leaves two, one short of the three required.
        click(grid.getChildAt(2).findViewById(R.id.iv_delete));
        click(refuse.findViewById(R.id.tv_comment_publish));
        assertEquals("请至少传3张照片", ShadowToast.getTextOfLatestToast());
        assertEquals(10, server.task(t.id).status);
    }

    @Test
    public void aSecondDelayRequestIsRefused() throws Exception {
        signIn();
        Task t = task("YZ20240501000001", 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DelayedFillingActivity.class).putExtra("tag", t.id);
        DelayedFillingActivity first = open(DelayedFillingActivity.class, intent);
        // Confirming without a choice requests the preselected first option, stored as a delay of
        // 30.
        click(first.findViewById(R.id.tv_confirm));
        waitFor(first::isFinishing);
        assertEquals(30, server.task(t.id).delay);
        DelayedFillingActivity second = open(DelayedFillingActivity.class, intent);
        click(second.findViewById(R.id.ll_two_hour));
        click(second.findViewById(R.id.tv_confirm));
        // The second request, for two hours, is refused with a toast. The screen stays open and
        // the delay keeps its first value.
        waitFor(() -> "已申请过延时".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertEquals(30, server.task(t.id).delay);
    }
}
