/*
 * Covers the rider's profile screens against the test server: the hub and its menu rows, and
 * editing labels, description and avatar. It also covers submitting real-name authentication,
 * adding album photos, viewing another rider with filtered reviews, and copying share links.
 * Navigation, list lookup, photo picking, region picking and upload checks come from CarTest's
 * static helpers. Opening, reading, typing, clicking and waiting come from the inherited base
 * class. Each test signs in a seeded account, drives the screens, and asserts on both what they
 * show and the Account record the server keeps. Setup changes to that record are made under the
 * store's lock.
 */
package cn.sellerex.angel.rider;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.activities.PhotoViewActivity;
import cn.sellerex.angel.rider.ui.activities.about.AboutActivity;
import cn.sellerex.angel.rider.ui.activities.about.FeedBackActivity;
import cn.sellerex.angel.rider.ui.activities.angel.ChatActivity;
import cn.sellerex.angel.rider.ui.activities.car.MineCarActivity;
import cn.sellerex.angel.rider.ui.activities.info.AddPersonInfoActivity;
import cn.sellerex.angel.rider.ui.activities.info.AngelDetailActivity;
import cn.sellerex.angel.rider.ui.activities.info.AngelInfoActivity;
import cn.sellerex.angel.rider.ui.activities.info.ChooseAuthenticationActivity;
import cn.sellerex.angel.rider.ui.activities.info.EvaluateListActivity;
import cn.sellerex.angel.rider.ui.activities.info.LookAllPhotoActivity;
import cn.sellerex.angel.rider.ui.activities.info.RealNameAuthenticationActivity;
import cn.sellerex.angel.rider.ui.activities.info.RecommendActivity;
import cn.sellerex.angel.rider.ui.activities.info.SentenceDescActivity;
import cn.sellerex.angel.rider.ui.activities.info.UserInfoActivity;
import cn.sellerex.angel.rider.ui.activities.set.SettingActivity;
import cn.sellerex.angel.rider.ui.activities.task.MineTaskActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.MineWalletActivity;
import cn.sellerex.angel.rider.util.AppUtil;
import server.Model.Account;
import server.Model.Photo;

import static cn.sellerex.angel.rider.CarTest.back;
import static cn.sellerex.angel.rider.CarTest.home;
import static cn.sellerex.angel.rider.CarTest.hub;
import static cn.sellerex.angel.rider.CarTest.list;
import static cn.sellerex.angel.rider.CarTest.menu;
import static cn.sellerex.angel.rider.CarTest.notStarted;
import static cn.sellerex.angel.rider.CarTest.photo;
import static cn.sellerex.angel.rider.CarTest.pick;
import static cn.sellerex.angel.rider.CarTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider's profile: hub, user info, real-name authentication, album, another rider, sharing. */
public class ProfileTest extends ServerTest {

    private static boolean avatarRequested(ImageView view) {
        // Glide keeps its request as the view's tag, so a Request tag shows that the avatar load
        // was started.
        return view.getTag() instanceof com.bumptech.glide.request.Request;
    }

    // ---- jobs

    @Test
    public void hubShowsTheRiderAndItsRowsOpenTheirScreens() throws Exception {
        signIn();
        AngelInfoActivity hub = hub();
        assertEquals("小王", text(hub, R.id.tv_user_name));
        assertEquals("88分", text(hub, R.id.tv_trust_value));
        assertEquals("车辆认证", text(hub, R.id.tv_car));
        assertTrue(avatarRequested(hub.findViewById(R.id.iv_user_head)));
        // Each menu label is paired with the screen its row must start, and the loop checks them
        // one row at a time.
        Object[][] rows = {{"我的钱包", MineWalletActivity.class}, {"我的车辆", MineCarActivity.class},
                {"我的成就", MineTaskActivity.class}, {"推荐好友", RecommendActivity.class},
                {"意见反馈", FeedBackActivity.class}, {"关于我们", AboutActivity.class}};
        for (Object[] r : rows) {
            menu(hub, (String) r[0]);
            started(hub, (Class<?>) r[1]);
        }
        click(hub, R.id.toolbar_right_menu);
        started(hub, SettingActivity.class);
        click(hub, R.id.iv_user_head);
        started(hub, UserInfoActivity.class);
    }

    @Test
    public void userInfoChangesLabelsAvatarAndDescription() throws Exception {
        Account me = signInAs("13800000000");
        AngelInfoActivity hub = hub();
        click(hub, R.id.iv_user_head);
        UserInfoActivity info = next(hub, UserInfoActivity.class);
        RecyclerView labels = list(info, R.id.recycler_view);
        // Waits for both the label options and the user info, because they load in separate
        // requests.
        waitFor(() -> row(labels, "耐心细致") != null && text(info, R.id.tv_phone).length() > 0);
        assertEquals("13800000000", text(info, R.id.tv_phone));
        assertEquals("王小明", text(info, R.id.tv_name));
        assertEquals("男", text(info, R.id.tv_gender));

        // The seeded labels are 1 and 3. Tapping an unchosen label adds it and tapping a chosen
        // one removes it, so adding 2 and then dropping 1 leaves [3, 2], with new ones appended.
        click(row(labels, "服务热情"));
        waitFor(() -> me.labels.contains(2));
        click(row(labels, "准时送达"));
        waitFor(() -> !me.labels.contains(1));
        assertEquals(Arrays.asList(3, 2), me.labels);
        // each label change reloads the options, description included: let those land first
        settle();

        click(info, R.id.lay_sentence_desc);
        SentenceDescActivity desc = next(info, SentenceDescActivity.class);
        assertEquals("准时送达，服务周到", text(desc, R.id.et_input_comment));
        type(desc, R.id.et_input_comment, "风雨无阻，使命必达");
        click(desc, R.id.btn_confirm);
        waitFor(desc::isFinishing);
        assertEquals("风雨无阻，使命必达", me.desc);
        resume(info);
        waitFor(() -> "风雨无阻，使命必达".equals(text(info, R.id.tv_sentence_desc)));

        // Kept so the test can see the change: the server's avatar path changes only once the new
        // image has been sent.
        String oldHead = me.headPortrait;
        click(info, R.id.lay_head_portrait);
        photo(info, true, PNG);
        waitFor(() -> !oldHead.equals(me.headPortrait));
        // served returns content for the new path.
        assertTrue(served(me.headPortrait).length > 0);
    }

    @Test
    public void realNameIsSentWithPhotosAndPickedRegionAndHomeShowsReview() throws Exception {
        Account me = signInAs("13800000001");
        MainActivity home = home();
        // This account is seeded unverified, so home offers real-name authentication.
        waitFor(() -> "实名认证".equals(text(home, R.id.tv_status)));
        click(home, R.id.lay_real);
        ChooseAuthenticationActivity choose = next(home, ChooseAuthenticationActivity.class);
        click(choose, R.id.tv_manual);
        RealNameAuthenticationActivity form = next(choose, RealNameAuthenticationActivity.class);
        type(form, R.id.et_fill_real_name, "李小红");
        type(form, R.id.et_fill_real_id_number, "33020319950505123X");
        click(form, R.id.lay_id_card_photo);
        photo(form, false, PNG);
        click(form, R.id.lay_clear_from_photo);
        // The second photo must be taken with the front camera, unlike the ID card photo before
        // it.
        assertTrue(shadowOf(form).peekNextStartedActivityForResult().intent.getBooleanExtra("frontCamera", false));
        photo(form, false, PNG);
        // The region dialog needs its province data first. The click is repeated until a shown
        // dialog lists the province.
        waitFor(() -> {
            click(form, R.id.ll_choose_city);
            return ShadowDialog.getLatestDialog().isShowing() && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "浙江省") != null;
        });
        // The picked region is kept twice: the form shows the joined names, and the server later
        // gets the district code.
        pick(1, 1, 1);
        assertEquals("浙江省宁波市鄞州区", text(form, R.id.tv_id_address));
        click(form, R.id.tv_confirm);
        // Status 2 is the in-review state. The success dialog has to be confirmed before the form
        // closes.
        waitFor(() -> me.identityStatus == 2 && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(form.isFinishing());

        assertEquals("李小红", me.realName);
        assertEquals("33020319950505123X", me.idNo);
        assertEquals("330212", me.cityCode);
        // The ID photo and the face photo are separate uploads with different paths.
        assertNotEquals(me.idCardPic, me.facePic);
        assertTrue(served(me.idCardPic).length > 0 && served(me.facePic).length > 0);
        // The form returns to home, which now reports that the rider is in review.
        MainActivity after = next(form, MainActivity.class);
        waitFor(() -> "资料审核中".equals(text(after, R.id.tv_status)));
    }

    @Test
    public void albumPhotoIsAddedAndShowsWhenTheAlbumComesBack() throws Exception {
        Account me = signInAs("13800000000");
        LookAllPhotoActivity album = open(LookAllPhotoActivity.class, new Intent());
        RecyclerView grid = list(album, R.id.recyclerView);
        // The add tile first, then the two seeded photos.
        waitFor(() -> "全部照片（2）".equals(text(album, R.id.toolbar_title)) && grid.getChildCount() >= 3);
        // Child 0 is the add tile, which starts AddPersonInfoActivity for a result.
        click(grid.getChildAt(0));
        ShadowActivity.IntentForResult toAdd = forResult(album, AddPersonInfoActivity.class);
        AddPersonInfoActivity add = open(AddPersonInfoActivity.class, toAdd.intent);
        click(add, R.id.toolbar_right_menu);
        // Saving without a picture is refused with a toast.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        click(add, R.id.add_photo);
        photo(add, true, PNG);
        type(add, R.id.et_miss, "新电动车");
        // The counter shows characters typed against the limit of 50; the four-character text
        // gives 4/50.
        assertEquals("4/50", text(add, R.id.tv_num_limit));
        click(add, R.id.toolbar_right_menu);
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Photo added = me.photos.get(me.photos.size() - 1);
        assertEquals("新电动车", added.dsc);
        assertTrue(served(added.url).length > 0);

        // Returns the result to the album before it resumes and reloads with three photos.
        back(album, toAdd, add);
        resume(album);
        waitFor(() -> "全部照片（3）".equals(text(album, R.id.toolbar_title)) && grid.getChildCount() >= 4);
    }

    @Test
    @Config(qualifiers = "h1280dp")
    public void anotherRidersPageAndItsReviewsFilteredByType() throws Exception {
        signInAs("13800000001");
        home();
        waitFor(() -> AppUtil.getUserBean() != null);
        // No fix yet, so the page cannot load the rider straight away.
        noFixYet();
        AngelDetailActivity page = open(AngelDetailActivity.class, new Intent().putExtra("tag", "1001"));
        // the page reads the rider's id with its first fix: a chat tap before that does nothing
        click(page, R.id.lay_chat);
        // Advancing the main looper by 30 s lets the next location fix arrive, after which the
        // page loads the rider.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> "王小明".equals(text(page, R.id.tv_name)));
        assertEquals("0.0km", text(page, R.id.tv_distance));
        assertEquals("信任值88%", text(page, R.id.tv_trust_value));
        assertEquals("13人来访", text(page, R.id.tv_visit));
        assertEquals("准时送达", text(page, R.id.tv_item_label1));
        assertEquals("小心轻放", text(page, R.id.tv_item_label2));
        assertEquals("有保证金", text(page, R.id.tv_deposit));
        assertEquals("已实名", text(page, R.id.tv_real));

        click(page, R.id.ll_trust_layout);
        EvaluateListActivity reviews = next(page, EvaluateListActivity.class);
        RecyclerView list = list(reviews, R.id.recyclerView);
        waitFor(() -> row(list, "全部(3)") != null && row(list, "张先生") != null);
        assertNotNull(row(list, "陈女士"));
        // The filter tabs carry counts. Picking the one-review tab keeps only the matching review.
        click(find(list, "差评(1)"));
        waitFor(() -> row(list, "张先生") == null);
        assertNotNull(row(list, "陈女士"));
        assertNotNull(row(list, "晚到了半小时"));

        click(page, R.id.lay_chat);
        ChatActivity chat = next(page, ChatActivity.class);
        // The chat receives the rider id from the page's tag as a long.
        assertEquals(1001L, chat.getIntent().getLongExtra("rid", 0));
        assertEquals("王小明", text(chat, R.id.toolbar_title));
    }

    @Test
    public void recommendSharesTheCustomersAndTheRidersLinks() throws Exception {
        signIn();
        AngelInfoActivity hub = hub();
        menu(hub, "推荐好友");
        RecommendActivity recommend = next(hub, RecommendActivity.class);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Each share button copies the store link for its own package, first the customer app and
        // then this app.
        Object[][] links = {{R.id.tv_user, "cn.sellerex.angel.delivery"}, {R.id.tv_rider, "cn.sellerex.angel.rider"}};
        for (Object[] link : links) {
            click(recommend, (Integer) link[0]);
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            click(share.findViewById(R.id.tv_share_copy));
            assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=" + link[1],
                    clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
            // Copying also closes the dialog.
            assertTrue(!share.isShowing());
        }
        click(recommend, R.id.tv_user);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));
        // The other share option only shows a toast, because the app it needs is not installed on
        // the test device.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules and error paths

    @Test
    public void hubShowsTheAvatarOnEveryVisit() throws Exception {
        signIn();
        // Each call opens a fresh hub, so the avatar load must be requested on every visit, not
        // only the first.
        assertTrue(avatarRequested(hub().findViewById(R.id.iv_user_head)));
        assertTrue(avatarRequested(hub().findViewById(R.id.iv_user_head)));
    }

    @Test
    public void carsNeedRealNameUnverifiedRiderIsOfferedItAndOneInReviewIsToldToWait() throws Exception {
        Account me = signInAs("13800000001");
        AngelInfoActivity hub = hub();
        menu(hub, "我的车辆");
        // An unverified rider gets a dialog. Confirming it leads to the authentication choice.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        started(hub, ChooseAuthenticationActivity.class);

        synchronized (server.store()) {
            // Puts the rider in review directly in the server's store. The resume that follows
            // makes the hub fetch it again.
            me.identityStatus = 2;
        }
        resume(hub);
        waitFor(() -> "正在审核".equals(text(hub, R.id.tv_real)));
        // Both the cars row and the real-name row answer with the same wait dialog, and neither of
        // them opens the cars screen.
        for (View v : new View[]{row(list(hub, R.id.recycler_view), "我的车辆"), hub.findViewById(R.id.lay_real)}) {
            click(v);
            Dialog wait = ShadowDialog.getLatestDialog();
            assertNotNull(find(wait.getWindow().getDecorView(), "您提交的实名认证信息正在审核中\n请耐心等待"));
            click(wait.findViewById(R.id.tv_confirm));
        }
        notStarted(hub, MineCarActivity.class);
    }

    @Test
    public void labelsStopAtFiveUntilOneIsRemoved() throws Exception {
        Account me = signInAs("13800000000");
        synchronized (server.store()) {
            // These added to the seeded 1 and 3 make five labels, which is the limit.
            me.labels.addAll(Arrays.asList(2, 4, 5));
        }
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        RecyclerView labels = list(info, R.id.recycler_view);
        waitFor(() -> row(labels, "着装整洁") != null);
        click(row(labels, "着装整洁"));
        assertEquals("最多添加5个标签", ShadowToast.getTextOfLatestToast());
        click(row(labels, "风雨无阻"));
        // Removing 4 frees a slot, but the screen only learns of it after reloading the labels.
        waitFor(() -> !me.labels.contains(4));
        // refused (with the toast) until the labels come back with four chosen
        waitFor(() -> {
            int toasts = ShadowToast.shownToastCount();
            click(row(labels, "着装整洁"));
            // A click that raises no new toast was accepted.
            return ShadowToast.shownToastCount() == toasts;
        });
        waitFor(() -> me.labels.contains(6));
        // The server list keeps its order: 4 is gone, and 6 is appended at the end.
        assertEquals(Arrays.asList(1, 3, 2, 5, 6), me.labels);
    }

    @Test
    public void descriptionOverFiftyCharactersIsRefusedAndTheScreenStays() throws Exception {
        Account me = signInAs("13800000000");
        SentenceDescActivity desc = open(SentenceDescActivity.class, new Intent().putExtra("tag", me.desc));
        // 51 copies of one character, one over the limit.
        String tooLong = new String(new char[51]).replace('\0', '快');
        type(desc, R.id.et_input_comment, tooLong);
        click(desc, R.id.btn_confirm);
        waitFor(() -> "服务描述不能超过50个字".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!desc.isFinishing());
        // The server's description is left unchanged.
        assertEquals("准时送达，服务周到", me.desc);
    }

    @Test
    public void realNameNeedsARegionTakesItFromLocationAndTheServerChecksTheIdNumber() throws Exception {
        // Withholding the fix leaves the form without a region.
        noFixYet();
        Account me = signInAs("13800000001");
        RealNameAuthenticationActivity form = open(RealNameAuthenticationActivity.class, new Intent());
        type(form, R.id.et_fill_real_name, "李小红");
        // A ten-digit ID number, which the server rejects.
        type(form, R.id.et_fill_real_id_number, "3302031995");
        click(form, R.id.tv_confirm);
        // With no location the region is missing, and the form refuses before it sends anything.
        assertEquals("请开启定位获取您所在的区域", ShadowToast.getTextOfLatestToast());

        // the location service's next fix
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The fix fills in the region from location.
        waitFor(() -> "上海市上海市黄浦区".equals(text(form, R.id.tv_id_address)));
        click(form, R.id.tv_confirm);
        waitFor(() -> "请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected request leaves the rider at status 0.
        assertEquals(0, me.identityStatus);
    }

    @Test
    public void albumPagesThirtyAtATimeAndComingBackDoesNotRepeatAPage() throws Exception {
        Account me = signInAs("13800000000");
        synchronized (server.store()) {
            // Forty extra photos sharing the first photo's file, which makes 42 in all.
            for (int i = 0; i < 40; i++) {
                Photo p = new Photo();
                p.id = 600 + i;
                p.url = me.photos.get(0).url;
                me.photos.add(p);
            }
        }
        LookAllPhotoActivity album = open(LookAllPhotoActivity.class, new Intent());
        RecyclerView grid = list(album, R.id.recyclerView);
        // the add tile, 30 photos and the footer
        waitFor(() -> "全部照片（42）".equals(text(album, R.id.toolbar_title)) && grid.getAdapter().getItemCount() == 32);
        // Scrolling to the end loads page 2, which adds the last 12 photos for 44 items.
        grid.scrollBy(0, 100000);
        waitFor(() -> grid.getAdapter().getItemCount() == 44);

        resume(album);
        // Resume reloads from page 1 and replaces the list instead of appending the first page
        // again.
        waitFor(() -> grid.getAdapter().getItemCount() == 32);

        // back from adding a photo: the result and the resume both reload
        click(grid.getChildAt(0));
        ShadowActivity.IntentForResult toAdd = forResult(album, AddPersonInfoActivity.class);
        AddPersonInfoActivity add = open(AddPersonInfoActivity.class, toAdd.intent);
        click(add, R.id.add_photo);
        photo(add, true, PNG);
        click(add, R.id.toolbar_right_menu);
        waitFor(add::isFinishing);
        back(album, toAdd, add);
        resume(album);
        // the first photo (as the viewer gets it) becomes the new one, each photo shown once
        List<String> ids = new ArrayList<>();
        // Retried until the reloads settle. The viewer must open at index 0 on the new photo, the
        // 43rd, at list index 42.
        waitFor(() -> {
            click(grid.getChildAt(1));
            Intent viewer = started(album, PhotoViewActivity.class);
            ids.clear();
            ids.addAll(viewer.getStringArrayListExtra("textIdList"));
            return viewer.getIntExtra("count", -1) == 0 && String.valueOf(me.photos.get(42).id).equals(ids.get(0));
        });
        // No id appears twice, so the two reloads did not stack their pages.
        assertEquals(ids.size(), new HashSet<>(ids).size());
    }

    @Test
    public void riderWithManyPhotosOpensAllOfThemFromTheLastCell() throws Exception {
        Account rider = server.account("13800000000");
        signInAs("13800000001");
        synchronized (server.store()) {
            // Five more photos for the other rider, seven in all.
            for (int i = 0; i < 5; i++) {
                Photo p = new Photo();
                p.id = 700 + i;
                p.url = rider.photos.get(0).url;
                rider.photos.add(p);
            }
        }
        AngelDetailActivity page = open(AngelDetailActivity.class, new Intent().putExtra("tag", "1001"));
        RecyclerView strip = list(page, R.id.recycler_photo);
        // The strip shows at most five cells, and the last one carries a count overlay.
        waitFor(() -> strip.getChildCount() == 5);
        assertEquals(View.VISIBLE, strip.getChildAt(4).findViewById(R.id.tv_count).getVisibility());
        // Tapping the last cell opens the full album of that rider.
        click(strip.getChildAt(4).findViewById(R.id.iv_add_photo));
        LookAllPhotoActivity all = open(LookAllPhotoActivity.class, started(page, LookAllPhotoActivity.class));
        // 7 photos and the footer, no add tile
        waitFor(() -> "全部照片（7）".equals(text(all, R.id.toolbar_title)) && list(all, R.id.recyclerView).getAdapter().getItemCount() == 8);
    }

    @Test
    @Config(qualifiers = "h1280dp")
    public void reviewFilterWithoutMatchesEmptiesTheList() throws Exception {
        signInAs("13800000001");
        EvaluateListActivity reviews = open(EvaluateListActivity.class, new Intent().putExtra("tag", "1001"));
        RecyclerView list = list(reviews, R.id.recyclerView);
        waitFor(() -> row(list, "张先生") != null);
        // Lets pending reloads finish before filtering, so a late response cannot refill the list.
        settle();
        click(find(list, "中评(0)"));
        // A filter with no matches empties the list and shows the no-data view.
        waitFor(() -> row(list, "张先生") == null && row(list, "陈女士") == null);
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.lay_no_data).getVisibility());
    }
}
