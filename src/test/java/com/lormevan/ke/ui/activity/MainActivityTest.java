/*
 * Robolectric tests of MainActivity, with a MockWebServer on port 8765 answering from the
 * in-memory Backend. setUp starts the server and grants the activity's permissions. Each test then
 * calls start, which saves one Backend user as the current user and builds the activity through
 * its full setup lifecycle. Tests drive the activity with touches, clicks, broadcasts and key
 * events, and idle runs the main-looper tasks these queue. tearDown destroys the activity unless
 * the test already did, then stops the server so the port is free for the next test.
 */
package com.lormevan.ke.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;

import com.igexin.sdk.PushManager;
import com.lormevan.ke.*;
import com.lormevan.ke.dao.UserDao;
import com.lormevan.ke.model.user.UserModel;
import com.lormevan.ke.util.JsonUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Backend backend = new Backend();
    MockWebServer server = new MockWebServer();
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(backend);
        // The port is fixed because the Backend builds its links from localhost:8765.
        server.start(8765);
        // Granting every entry of PERMISSIONS up front keeps the activity from asking for them;
        // the denial test revokes one afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.PERMISSIONS);
    }

    @After
    public void tearDown() throws Exception {
        // Some tests destroy the activity themselves, so this check avoids destroying it a second
        // time.
        if (!main.isDestroyed()) controller.destroy();
        server.shutdown();
    }

    void start(String userId) {
        // The Backend's JSON for this user is stored through UserDao before the activity exists,
        // so the activity starts already holding that user.
        UserDao.getInstance(null).saveUser(JsonUtil.Json2T(backend.users.get(userId).toString(), UserModel.class));
        // setup runs create, start, postCreate, resume and visible in order.
        main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    static void idle() {
        // Runs the tasks waiting on the paused main looper, including delivery of the broadcasts
        // the tests send.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void opensAsTheSavedUserOnTheHotPage() throws Exception {
        start("1");
        // The hot list arrives from the server asynchronously, so the test sleeps and idles in 10
        // ms steps until it has five items, giving up after 300 rounds, about 3 seconds.
        for (int i = 0; main.mainHotListView.getCount() < 5 && i < 300; i++) {
            Thread.sleep(10);
            idle();
        }
        // Title, nick and items 2 to 4 are only printed for inspection, not asserted.
        String shown = main.title_name.getText() + " | " + main.text_user_nick.getText();
        for (int i = 2; i < 5; i++) shown += " | " + main.mainHotListView.getItemAtPosition(i);
        System.out.println(shown);
        // Expects nick Mike, layout_auth at visibility 8 (View.GONE) for this male user, the app
        // id the RTC engine was created with, and push alias 1.
        assertEquals("Mike 8 YOUR_AGORA_APP_ID 1", main.text_user_nick.getText() + " " + main.layout_auth.getVisibility() + " "
                + AiAiApplication.getInstance().getRtcEngine().appId + " " + PushManager.getInstance().alias);
    }

    @Test
    public void theDrawerOpensFadesTheAvatarAndSwitchesPages() {
        start("1");
        // Simulates a drag on layout_root: ACTION_DOWN at x 0, then moves to 60, 120 and 180 at y
        // 300, which must start fading the avatar.
        for (int x = 0; x < 200; x += 60)
            main.layout_root.dispatchTouchEvent(MotionEvent.obtain(0, 0, x > 0 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, x, 300, 0));
        assertTrue(main.image_userhead.getAlpha() < 1);
        click(main.image_userhead);
        // Clicking the avatar must finish the fade to alpha 0.
        assertEquals(0, main.image_userhead.getAlpha(), 0);
        click(main.findViewById(R.id.layout_setting));
        // Choosing the setting entry must select page 3, show the expected title and leave the
        // second child of layout_root at translation 0.
        assertEquals("3\u8bbe\u7f6e0.0", main.viewpager_main.getCurrentItem() + "" + main.title_name.getText() + main.layout_root.getChildAt(1).getTranslationX());
    }

    @Test
    public void aWomansAuthButtonFollowsHerStateAndTheTipsHide() {
        start("5");
        // Indexed by auth: the background expected for each level, with 0 where the button must be
        // hidden.
        int[] looks = {R.drawable.btn_main_auth_selector, R.drawable.btn_main_audit_selector, 0, R.drawable.btn_main_auth_selector};
        // Walks auth from 3 down to 0 for a woman (sex 2), broadcasting a change each time; auth 2
        // must hide the button and 1 must show the audit look.
        for (int auth = 3; auth >= 0; auth--) {
            F.user = JsonUtil.Json2T("{sex:2,auth:" + auth + "}", UserModel.class);
            main.sendBroadcast(new Intent("com.lormevan.ke.CHANGE_MAIN_AUTH_BTN"));
            idle();
            // A hidden button counts as 0, and a shown one is compared by the drawable resource
            // its background was built from.
            assertEquals(looks[auth], main.btn_auth.isShown() ? shadowOf(main.btn_auth.getBackground()).getCreatedFromResId() : 0);
        }
        click(main.layout_main_tip);
        click(main.layout_tip);
        assertEquals(View.GONE, main.layout_main_tip.getVisibility());
        // Building a new activity afterwards checks that the dismissed tip stays hidden beyond the
        // activity it was closed in.
        controller.destroy();
        start("5");
        assertEquals(View.GONE, main.layout_tip.getVisibility());
    }

    @Test
    public void aFrozenUserRechargeAndChangeMain() {
        // User 1 is frozen in the Backend before the activity starts, so the dialog raised on
        // opening must not be cancelable.
        backend.users.get("1").addProperty("freeze", true);
        start("1");
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // Both broadcasts are delivered by the same idle; the newest dialog after them must be
        // cancelable.
        main.sendBroadcast(new Intent("com.lormevan.ke.COIN_UNENOUGH"));
        main.sendBroadcast(new Intent("com.lormevan.ke.CHANGE_MAIN"));
        idle();
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // The switch to MainGirlActivity is only checked after a pause and resume cycle.
        controller.pause().resume();
        assertEquals(MainGirlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void missingPermissionsAreAskedForAndADenialCloses() {
        // Revoking only the first permission is enough to make the activity ask.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MainActivity.PERMISSIONS[0]);
        start("1");
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        // Replying to the request with result code 1 and no data must finish the activity.
        shadowOf(main).receiveResult(ask, 1, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSecondBackWithinTwoSecondsLeaves() {
        start("1");
        // Two back presses without waiting: the first must leave the activity running and only the
        // second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }
}
