/*
 * Drives chat against the test server's socket and the app's local chat.db: home lists contacts, a
 * tap opens ChatActivity, messages flow both ways, and the chat menu blocks or reports the peer.
 * Each test starts with one message from ZHANG already on the server (SEED_TEXT), and more are
 * pushed with server.sendChat before or after screens open. Results are read from three places:
 * the on-screen rows, chat.db through a new greenDAO session, and the server's messages, blocks
 * and complaints. The home controller is set by contacts and reused to return from a chat, so
 * contacts must run before chat or back.
 */
package cn.sellerex.angel.rider;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.sellerex.angel.rider.greendao.DaoMaster;
import cn.sellerex.angel.rider.greendao.DaoSession;
import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.activities.angel.ChatActivity;
import cn.sellerex.angel.rider.ui.activities.angel.ReportUserActivity;
import cn.sellerex.angel.rider.ui.activities.news.NewsActivity;
import cn.sellerex.angel.rider.ui.bean.ChatContactInfo;
import cn.sellerex.angel.rider.ui.bean.ChatMessageInfo;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;
import server.Model.ChatMessage;
import server.Model.Complaint;

import static cn.sellerex.angel.rider.NewsTest.back;
import static cn.sellerex.angel.rider.NewsTest.nextIntent;
import static cn.sellerex.angel.rider.NewsTest.openFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat over the socket, contacts in chat.db, block, report. Rider 1001 talks to 2001 张先生 / 2002 刘女士. */
public class ChatTest extends ServerTest {
    /**
     * Account ids of the rider and the two peers, compared with server records and with the rid
     * extra.
     */
    private static final long ME = 1001, ZHANG = 2001, LIU = 2002;
    /**
     * Text of the message seeded from ZHANG; tests find it in chat.db and on the server by exact
     * text.
     */
    private static final String SEED_TEXT = "你好，请问大概几点能到？[微笑]";

    private ActivityController<MainActivity> home;

    /** Home with its contact list once `n` contacts show. */
    private RecyclerView contacts(int n) throws Exception {
        home = NewsTest.home(this);
        RecyclerView list = home.get().findViewById(R.id.recycler_view);
        // Waits until the adapter holds exactly n rows; any other final count times out.
        waitFor(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    /** Taps contact row i on home; the chat it opens, once its socket has the session key. */
    private ActivityController<ChatActivity> chat(RecyclerView contacts, int i) throws Exception {
        click(row(contacts, i));
        ActivityController<ChatActivity> chat = openFrom(home, ChatActivity.class);
        // Reads ChatActivity's private key field by reflection; waiting until it is set keeps
        // sends from racing the session setup.
        waitFor(() -> ReflectionHelpers.getField(chat.get(), "key") != null);
        return chat;
    }

    private static RecyclerView messages(ChatActivity chat) {
        return ((JRecyclerView) chat.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static View last(ChatActivity chat) {
        RecyclerView list = messages(chat);
        // The newest message is at the last adapter position.
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_emotion_input)).setText(text);
        click(chat.findViewById(R.id.tv_emotion_send));
    }

    /** Opens the chat's ⋮ menu and clicks an entry; returns the menu. */
    private static PopupWindow menu(ChatActivity chat, int entry) {
        click(chat.findViewById(R.id.toolbar_right_img));
        // Robolectric records the latest popup on the application's shadow; returning it lets
        // callers check the entry's label after the click.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(entry));
        return menu;
    }

    /**
     * A new session on each call, so no entity cached by an earlier read is reused.
     */
    private static DaoSession db() {
        return new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "chat.db", null)
                .getWritableDb()).newSession();
    }

    /** The newest chat.db row with this text. */
    private static ChatMessageInfo stored(String text) {
        // Keeps scanning so the last match in load order wins; null if no row has this text.
        ChatMessageInfo found = null;
        for (ChatMessageInfo m : db().getChatMessageInfoDao().loadAll()) {
            if (text.equals(m.getMessage_Text())) {
                found = m;
            }
        }
        return found;
    }

    private static ChatContactInfo contact(long uid) {
        for (ChatContactInfo c : db().getChatContactInfoDao().loadAll()) {
            if (c.getContact_UId() == uid) {
                return c;
            }
        }
        return null;
    }

    /** The server's message with this text. */
    private ChatMessage onServer(String text) {
        for (ChatMessage m : server.chatMessages()) {
            if (m.text.equals(text)) {
                return m;
            }
        }
        return null;
    }

    /** The complaint the server got. */
    private Complaint complaint() throws Exception {
        // Polls under the store lock until a complaint arrives, then returns the first one.
        waitFor(() -> {
            synchronized (server.store()) {
                return !server.store().complaints.isEmpty();
            }
        });
        return server.store().complaints.get(0);
    }

    private boolean blocks(long who, long whom) {
        synchronized (server.store()) {
            return server.account(who).blocked.contains(whom);
        }
    }

    // ---- jobs

    @Test
    public void chatReceivesStoresAcksAndReplyReachesPeer() throws Exception {
        RecyclerView contacts = contacts(1);
        assertEquals("张先生", text(row(contacts, 0), R.id.tv_chat_name));
        // The app acks the seeded message on start, so the server marks it read before any chat
        // opens.
        waitFor(() -> onServer(SEED_TEXT).read);
        ActivityController<ChatActivity> chat = chat(contacts, 0);
        assertEquals(SEED_TEXT, text(last(chat.get()), R.id.chat_receive_content));

        // A push while the chat is open shows at once, is stored already read, and is acked back
        // to the server.
        server.sendChat(ZHANG, ME, "到哪了？");
        waitFor(() -> messages(chat.get()).getAdapter().getItemCount() == 2);
        assertEquals("到哪了？", text(last(chat.get()), R.id.chat_receive_content));
        assertTrue(stored("到哪了？").getMessage_Read());
        waitFor(() -> onServer("到哪了？").read);

        send(chat.get(), "马上到");
        // Status 1 follows the server's acceptance; the reply is then on the server from ME to
        // ZHANG and the pending-send mark is hidden.
        waitFor(() -> stored("马上到").getMessage_Status() == 1);
        ChatMessage reply = onServer("马上到");
        assertEquals(ME, reply.from);
        assertEquals(ZHANG, reply.to);
        assertEquals(View.GONE, last(chat.get()).findViewById(R.id.iv_send_mark).getVisibility());
    }

    @Test
    public void homeContactTapMarksThatContactReadAndOpensItsChat() throws Exception {
        // Sent before home opens, so LIU becomes a second contact listed first, each with one
        // unread.
        server.sendChat(LIU, ME, "在吗？");
        RecyclerView contacts = contacts(2);
        assertEquals("刘女士", text(row(contacts, 0), R.id.tv_chat_name));
        assertEquals("1", text(row(contacts, 0), R.id.tv_chat_num));
        assertEquals("1", text(row(contacts, 1), R.id.tv_chat_num));

        // The tap marks only LIU's messages read in chat.db, before the chat opens; the seeded one
        // stays unread.
        click(row(contacts, 0));
        assertTrue(stored("在吗？").getMessage_Read());
        assertFalse(stored(SEED_TEXT).getMessage_Read());
        ActivityController<ChatActivity> chat = openFrom(home, ChatActivity.class);
        assertEquals(LIU, chat.getIntent().getLongExtra("rid", 0));
        back(chat, home);
        // Back home, LIU's badge is gone while ZHANG still shows 1.
        assertEquals(View.GONE, row(contacts, 0).findViewById(R.id.tv_chat_num).getVisibility());
        assertEquals("1", text(row(contacts, 1), R.id.tv_chat_num));

        click(home.get().findViewById(R.id.iv_news));
        ActivityController<NewsActivity> news = openFrom(home, NewsActivity.class);
        RecyclerView list = news.get().findViewById(R.id.recycler_view);
        // The news screen lists ZHANG at position 1 with one unread; its lay_chat area starts a
        // chat with rid ZHANG.
        assertEquals("张先生", text(row(list, 1), R.id.tv_chat_name));
        assertEquals("1", text(row(list, 1), R.id.tv_chat_num));
        click(row(list, 1).findViewById(R.id.lay_chat));
        assertEquals(ZHANG, nextIntent(news.get()).getLongExtra("rid", 0));
    }

    @Test
    public void blockAndUnblockFromChatMenu() throws Exception {
        ActivityController<ChatActivity> chat = chat(contacts(1), 0);
        // Blocking is recorded on the server, the menu entry's label changes to 取消拒收, and chat.db
        // marks the contact with black 1.
        PopupWindow menu = menu(chat.get(), R.id.tv_refuse);
        waitFor(() -> blocks(ME, ZHANG));
        TextView refuse = menu.getContentView().findViewById(R.id.tv_refuse);
        waitFor(() -> refuse.getText().toString().equals("取消拒收"));
        assertEquals(1, contact(ZHANG).getContact_Black());

        send(chat.get(), "还在吗");
        // A message to a blocked contact is kept locally with status 3 and a notice, and never
        // reaches the server.
        waitFor(() -> stored("还在吗").getMessage_Status() == 3);
        assertEquals("你己拒收对方信息，不能发信息给对方", text(last(chat.get()), R.id.tv_refuse_status));
        assertNull(onServer("还在吗"));

        // The same entry unblocks: the server entry is removed, the label is back to 拒收 and black
        // returns to 0.
        menu(chat.get(), R.id.tv_refuse);
        waitFor(() -> !blocks(ME, ZHANG) && refuse.getText().toString().equals("拒收"));
        assertEquals(0, contact(ZHANG).getContact_Black());
    }

    @Test
    public void reportUserFromChatMenu() throws Exception {
        ActivityController<ChatActivity> chat = chat(contacts(1), 0);
        menu(chat.get(), R.id.tv_report);
        ActivityController<ReportUserActivity> report = openFrom(chat, ReportUserActivity.class);
        // The third radio button is sent as complaint type 30.
        report.get().findViewById(R.id.rb3).performClick();
        ((EditText) report.get().findViewById(R.id.edit_reason)).setText("一直发广告");
        // Kept so the success dialog shown after submitting can be told apart from any earlier
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(report.get().findViewById(R.id.btn_report));
        Complaint c = complaint();
        assertEquals(ME, c.userId);
        assertEquals(ZHANG, c.comUserId);
        assertEquals(30, c.type);
        assertEquals("一直发广告", c.dsc);

        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        // Dismissing the success dialog makes the report screen finish once queued work has run.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(report.get().isFinishing());
    }

    // ---- rules

    /** 20182804: the peer refuses the rider; once the peer takes messages again a resend gets through. */
    @Test
    public void refusedByPeerShowsSoAndResendDelivers() throws Exception {
        // The peer blocks the rider on the server, so the send ends with status 2, a notice, and
        // nothing stored server-side.
        synchronized (server.store()) {
            server.account(ZHANG).blocked.add(ME);
        }
        ActivityController<ChatActivity> chat = chat(contacts(1), 0);
        send(chat.get(), "你好");
        waitFor(() -> stored("你好").getMessage_Status() == 2);
        assertEquals("你的消息己被对方拒收", text(last(chat.get()), R.id.tv_refuse_status));
        assertNull(onServer("你好"));

        synchronized (server.store()) {
            server.account(ZHANG).blocked.remove(ME);
        }
        // Tapping the failed bubble asks to resend; confirming delivers it, sets status 1, hides
        // the notice and updates the same chat.db row rather than adding a second.
        click(last(chat.get()).findViewById(R.id.chat_send_content));
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.tv_confirm));
        waitFor(() -> onServer("你好") != null && stored("你好").getMessage_Status() == 1);
        assertEquals(View.GONE, last(chat.get()).findViewById(R.id.tv_refuse_status).getVisibility());
        assertEquals(1, db().getChatMessageInfoDao().loadAll().stream().filter(m -> "你好".equals(m.getMessage_Text())).count());
    }

    /** A pull shows the older page, and the chat keeps its one connection: a reply right after gets through. */
    @Test
    public void pullLoadsOlderMessagesAndKeepsTheConnection() throws Exception {
        // With the seed, ZHANG has 12 unread; the chat opens on the newest 10, 消息2 through 消息11.
        for (int i = 1; i <= 11; i++) {
            server.sendChat(ZHANG, ME, "消息" + i);
        }
        RecyclerView contacts = contacts(1);
        assertEquals("12", text(row(contacts, 0), R.id.tv_chat_num));
        ActivityController<ChatActivity> chat = chat(contacts, 0);
        assertEquals(10, messages(chat.get()).getAdapter().getItemCount());
        assertEquals("消息2", text(row(messages(chat.get()), 0), R.id.chat_receive_content));
        // Sent before the pull: 10 shown plus 1 sent plus the 2 older messages gives 13, with
        // SEED_TEXT at the top.
        send(chat.get(), "好的");

        NewsTest.pull(chat.get().findViewById(R.id.recyclerView));
        assertEquals(13, messages(chat.get()).getAdapter().getItemCount());
        assertEquals(SEED_TEXT, text(row(messages(chat.get()), 0), R.id.chat_receive_content));
        // A send after the pull still reaches the server, showing the chat kept its connection.
        send(chat.get(), "收到");
        waitFor(() -> onServer("收到") != null);
    }

    /** A message from someone else while a chat is open is kept for that contact, not shown here. */
    @Test
    public void otherUsersMessageStaysOutOfOpenChat() throws Exception {
        // With ZHANG's chat open, LIU's message is acked to the server but not shown here and
        // stays unread in chat.db.
        ActivityController<ChatActivity> chat = chat(contacts(1), 0);
        server.sendChat(LIU, ME, "我是刘女士");
        waitFor(() -> onServer("我是刘女士").read);
        // Lets any pending work on the screen run before the rows are counted.
        idle();
        assertEquals(1, messages(chat.get()).getAdapter().getItemCount());
        assertFalse(stored("我是刘女士").getMessage_Read());

        back(chat, home);
        RecyclerView contacts = home.get().findViewById(R.id.recycler_view);
        // Back home, LIU is listed first with one unread.
        assertEquals("刘女士", text(row(contacts, 0), R.id.tv_chat_name));
        assertEquals("1", text(row(contacts, 0), R.id.tv_chat_num));
    }

    /** Home shows its contacts while any has unread messages, whichever is listed last. */
    @Test
    public void homeListStaysWhileAnEarlierContactIsUnread() throws Exception {
        server.sendChat(LIU, ME, "在吗？");
        RecyclerView contacts = contacts(2);
        // Opens ZHANG in the second row; LIU above keeps one unread, so the list stays visible and
        // the empty view stays hidden.
        ActivityController<ChatActivity> chat = chat(contacts, 1);
        back(chat, home);
        assertEquals(View.VISIBLE, contacts.getVisibility());
        assertEquals(View.GONE, home.get().findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("1", text(row(contacts, 0), R.id.tv_chat_num));
    }

    /** The description is optional: left empty, the report goes without it. */
    @Test
    public void reportWithoutDescriptionIsSentWithoutIt() throws Exception {
        ActivityController<ChatActivity> chat = chat(contacts(1), 0);
        menu(chat.get(), R.id.tv_report);
        ActivityController<ReportUserActivity> report = openFrom(chat, ReportUserActivity.class);
        // Submitting with no option and no description sends type 10 with a null dsc.
        click(report.get().findViewById(R.id.btn_report));
        Complaint c = complaint();
        assertEquals(10, c.type);
        assertNull(c.dsc);
    }
}
