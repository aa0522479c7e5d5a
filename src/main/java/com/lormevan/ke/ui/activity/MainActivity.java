package com.lormevan.ke.ui.activity;

import android.Manifest;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.igexin.sdk.PushManager;
import com.nineoldandroids.view.ViewHelper;
import com.ta.utdid2.android.utils.StringUtils;
import com.lormevan.ke.AiAiApplication;
import com.lormevan.ke.F;
import com.lormevan.ke.R;
import com.lormevan.ke.dao.UserDao;
import com.lormevan.ke.enums.AuthStateEnum;
import com.lormevan.ke.model.EndVideoResult;
import com.lormevan.ke.model.getui.NotificationMsgModel;
import com.lormevan.ke.model.main.AttGirlFriendModel;
import com.lormevan.ke.model.main.BannerModel;
import com.lormevan.ke.model.main.HotGirlFriendModel;
import com.lormevan.ke.model.user.UserModel;
import com.lormevan.ke.net.okhttp.OkHttpUtils;
import com.lormevan.ke.net.task.AVBeginTask;
import com.lormevan.ke.net.task.AuthCheckTask;
import com.lormevan.ke.net.task.AutoLoginTask;
import com.lormevan.ke.net.task.ConfigTask;
import com.lormevan.ke.net.task.SendMediaTask;
import com.lormevan.ke.net.task.UpDateTask;
import com.lormevan.ke.net.task.UserStartWaitingTask;
import com.lormevan.ke.ui.subview.MainAttenListView;
import com.lormevan.ke.ui.subview.MainHotListView;
import com.lormevan.ke.util.JsonUtil;
import com.lormevan.ke.util.PermissionsChecker;
import com.lormevan.ke.util.PropertiesUtil;
import com.lormevan.ke.view.CustomViewPager;
import com.lormevan.ke.view.DragLayout;
import com.lormevan.ke.widget.ViewPagerAdapter;
import com.lormevan.ke.widget.dialog.NormalDialog;
import com.lormevan.ke.widget.glide.GlideImageUtil;
import com.lormevan.ke.widget.image.CircularImage;

import io.agora.rtc.RtcEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @Bind(R.id.layout_root)
    DragLayout layout_root;
    @Bind(R.id.image_user_info_head)
    CircularImage image_user_info_head;
    @Bind(R.id.text_user_nick)
    TextView text_user_nick;

    @Bind(R.id.text_msg_num_1)
    TextView text_msg_num_1;

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.image_userhead)
    TextView image_userhead;
    @Bind(R.id.text_msg_num)
    TextView text_msg_num;

    @Bind(R.id.viewpager_main)
    CustomViewPager viewpager_main;
    ViewPagerAdapter pagerAdapter;
    List<View> views = new ArrayList<>();

    MainHotListView mainHotListView;
    MainAttenListView mainAttenListView;

    @Bind(R.id.layout_auth)
    LinearLayout layout_auth;
    @Bind(R.id.layout_main_tip)
    LinearLayout layout_main_tip;
    @Bind(R.id.btn_auth)
    TextView btn_auth;

    @Bind(R.id.layout_tip)
    LinearLayout layout_tip;

    int index = 0;
    UserModel user = null;
    public boolean isAuthYet = false;
    public static boolean isStart = false;
    private static final int REQUEST_CODE = 0;
    // Permissions needed for video calls
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
    };
    PermissionsChecker mPermissionsChecker;

    private LocalActivityManager mactivityManager = null;
    private String[] mlistTag = {"1", "2", "3", "4"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        if (isStart) {
            finish();
            return;
        }

        mactivityManager = new LocalActivityManager(this, true);
        mactivityManager.dispatchCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lormevan.ke.RECEIVER_AGREE_VIDEO");
        intentFilter.addAction("com.lormevan.ke.RECEIVER_REFUSE_VIDEO");
        intentFilter.addAction("com.lormevan.ke.NEW_MESSAGE");
        intentFilter.addAction("com.lormevan.ke.COIN_UNENOUGH");
        intentFilter.addAction("com.lormevan.ke.NOTIFICATION");
        intentFilter.addAction("com.lormevan.ke.CHANGE_MAIN");
        intentFilter.addAction("com.lormevan.ke.CHANGE_MAIN_AUTH_BTN");
        intentFilter.addAction("com.lormevan.ke.NEED_EVALUATE");
        registerReceiver(mBroadcastReceiver, intentFilter, "com.lormevan.ke.BROADCAST", null);

        user = F.user = UserDao.getInstance(this).getUser();

        initView();

        new ConfigTask(this).request(0);
        autoLogin();
        if (F.user.getAuth() == AuthStateEnum.AUTH.getType()) {
            new UserStartWaitingTask(this).request(0);
        }

        setupRtcEngine();
        try {
            F.versionCode = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            new UpDateTask(this).request(F.versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        mainHotListView.startRefreshing();
        F.attenMap.clear();

        PushManager.getInstance().initialize(this);
        PushManager.getInstance().bindAlias(this, "" + F.user.getUserId());
        myHandler = new MyHandler(this);

    }


    public void initView() {
        GlideImageUtil.setPhotoFast(this, null, user.getFace(), image_user_info_head, R.drawable.photo_default);
        text_user_nick.setText(user.getNick());

        mainHotListView = new MainHotListView(this);
        mainAttenListView = new MainAttenListView(this);
        View messageView = getView(mlistTag[0], new Intent(this, MessageActivity.class));
        View mine = getView(mlistTag[1], new Intent(this, SettingActivity.class));

        views.add(mainHotListView);
        views.add(mainAttenListView);
        views.add(messageView);
        views.add(mine);
        pagerAdapter = new ViewPagerAdapter(views);
        viewpager_main.setAdapter(pagerAdapter);
        viewpager_main.setPagingEnabled(false);

        layout_tip.setVisibility(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HOT_LIST_TIP, true) ? View.VISIBLE : View.GONE);

        initRingAndVibrate();

        mPermissionsChecker = new PermissionsChecker(this);

        layout_root.setDragListener(new DragLayout.DragListener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onDrag(float percent) {
                ViewHelper.setAlpha(image_userhead, 1 - percent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFreeze();
        isStart = true;
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }

        setUnreadMessageNum();
        user = UserDao.getInstance(this).getUser();
        setAuthBtn();
        AiAiApplication.getInstance().setHXBrocast();
        if (AiAiApplication.getInstance().isHearBeating()) {
            AiAiApplication.getInstance().beginHeart();
        }
        new SendMediaTask(this).request(0);
        if (viewpager_main.getCurrentItem() == 0) {
            mainHotListView.resumeVideo();
        }
        if (isAuthYet) {
            startActivity(new Intent(this, MainGirlActivity.class));
            finish();
        }
    }

    private View getView(String id, Intent intent) {
        return mactivityManager.startActivity(id, intent).getDecorView();
    }

    // Shows the freeze dialog while the account is frozen
    public void isFreeze() {
        if (F.user.isFreeze())
            showFreezeDialog();
        else
            dismissFreezeDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainHotListView.stopVideo();
    }

    public void autoLogin() {
        new AutoLoginTask(this).request(0);
    }

    public void showAutoLoginDialog() {
        new NormalDialog(this).builder()
                              .setMsgCenter()
                              .setMsg("\u7f51\u7edc\u95ee\u9898\uff01\u7cfb\u7edf\u81ea\u52a8\u767b\u5f55\u5931\u8d25\uff0c\u53ef\u4ee5\u70b9\u51fb\u91cd\u8bd5\u53ef\u81ea\u52a8\u767b\u5f55", false)
                              .setCancelable(false)
                              .setPositiveButton("\u91cd\u8bd5", new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      autoLogin();
                                  }
                              })
                              .setNegativeButton("\u9000\u51fa\u8f6f\u4ef6\u7a0d\u540e\u91cd\u8bd5", new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      clearAll();
                                  }
                              })
                              .show();
    }

    public void setAuthBtn() {
        if (user.getSex() == 2) {
            AuthStateEnum state = AuthStateEnum.getType(user.getAuth());
            if (state != null) {
                switch (state) {
                    case NOT_AUTH:
                        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.AUTH_BEFORE, true)) {
                            setTipVisible(true);
                        }
                        btn_auth.setBackgroundResource(R.drawable.btn_main_auth_selector);
                        btn_auth.setVisibility(View.VISIBLE);
                        break;
                    case AUTHING:
                        btn_auth.setBackgroundResource(R.drawable.btn_main_audit_selector);
                        btn_auth.setVisibility(View.VISIBLE);
                        break;
                    case AUTH:
                        btn_auth.setBackgroundResource(R.drawable.btn_main_startvideo_selector);
                        btn_auth.setVisibility(View.GONE);
                        break;
                    case AUTH_FAIL:
                        btn_auth.setBackgroundResource(R.drawable.btn_main_auth_selector);
                        btn_auth.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        } else {
            layout_auth.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler == null) return;
        mactivityManager.dispatchDestroy(isFinishing());
        myHandler.removeCallbacksAndMessages(null);
        isStart = false;
        AiAiApplication.getInstance().endHeart();
        unregisterReceiver(mBroadcastReceiver);
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private void goToPage(int index) {
        viewpager_main.setCurrentItem(index);
        layout_root.close();
    }

    @OnClick({R.id.image_userhead, R.id.btn_auth, R.id.layout_main_tip, R.id.text_marquee,
            R.id.layout_hot, R.id.layout_atten, R.id.layout_message, R.id.layout_setting, R.id.layout_tip,
            R.id.image_user_info_head})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_userhead:
                layout_root.open();
                break;
            case R.id.image_user_info_head:
                startActivity(new Intent(this, UserInfo_Man_Activity.class));
                break;
            case R.id.layout_hot:
                goToPage(0);
                title_name.setText("\u70ed\u95e8");
                break;
            case R.id.layout_atten:
                goToPage(1);
                title_name.setText("\u5173\u6ce8");
                break;
            case R.id.layout_message:
                goToPage(2);
                title_name.setText("\u6d88\u606f");
                final MessageActivity act = (MessageActivity) BaseActivity.getActivity(MessageActivity.class);
                if (act != null)
                    act.initMessageData();
                break;
            case R.id.layout_setting:
                goToPage(3);
                title_name.setText("\u8bbe\u7f6e");
                break;
            case R.id.text_marquee:
                if (F.msgs != null && F.msgs.size() > 0) {
                    NotificationMsgModel model = F.msgs.get(0);
                    startActivity(new Intent(this, UserInfo_M_to_W_Activity.class).putExtra("tUserId", model.getServeUserId()));
                }
                break;
            case R.id.layout_main_tip:
                setTipVisible(false);
                break;
            case R.id.btn_auth:
                if (user.getAuth() == AuthStateEnum.AUTHING.getType()) {
                    showCustomToast("\u6b63\u5728\u5ba1\u6838\u4e2d...");
                } else {
                    // A bound phone number is required before authentication
                    if (F.user.getPhone().equals("")) {
                        startActivity(new Intent(this, PhoneBindActivity.class).putExtra("isAuth", true));
                    } else {
                        new AuthCheckTask(this).request(0);
                    }
                }
                break;
            case R.id.layout_tip:
                layout_tip.setVisibility(View.GONE);
                PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.HOT_LIST_TIP, false);
                break;
        }
    }


    @OnPageChange(R.id.viewpager_main)
    void onPageSelected(int pos) {
        this.index = pos;
    }

    @OnPageChange(value = R.id.viewpager_main, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
    void onPageStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            switch (index) {
                case 0:
                    if (!mainHotListView.hasData()) {
                        mainHotListView.startRefreshing();
                    }
                    mainHotListView.resumeVideo();
                    break;
                case 1:
                    if (!mainAttenListView.hasData()) {
                        mainAttenListView.startRefreshing();
                    }
                default:
                    mainHotListView.stopVideo();
                    break;
            }
        }
    }

    public void setTipVisible(boolean visible) {
        layout_main_tip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void setHotData(List<HotGirlFriendModel> girls, int type) {
        mainHotListView.setData(girls, type);
    }

    public void completeHotRequest() {
        mainHotListView.completeRequest();
    }

    public void setAttenData(List<AttGirlFriendModel> girls, int type) {
        mainAttenListView.setData(girls, type);
    }

    public void completeAttenRequest() {
        mainAttenListView.completeRequest();
    }

    private void setupRtcEngine() {
        ((AiAiApplication) getApplication()).setRtcEngine("YOUR_AGORA_APP_ID");
        rtcEngine = ((AiAiApplication) getApplication()).getRtcEngine();
    }

    private void setUnreadMessageNum() {
        int unRead = EMChatManager.getInstance().getUnreadMsgsCount();
        text_msg_num.setVisibility(unRead > 0 ? View.VISIBLE : View.GONE);
        text_msg_num.setText(unRead + "");
        text_msg_num_1.setVisibility(unRead > 0 ? View.VISIBLE : View.GONE);
        text_msg_num_1.setText(unRead + "");
    }

    private long mExitTime;

    // Back must be pressed twice within two seconds to exit
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDeal;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\uff01", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                super.onBackPressed();
            }
            isDeal = true;
        } else {
            isDeal = super.onKeyDown(keyCode, event);
        }
        return isDeal;
    }

    private Ringtone ringtone = null;
    private Vibrator vibrator = null;

    private void initRingAndVibrate() {
        Uri notification = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
        if (notification != null) {
            ringtone = RingtoneManager.getRingtone(this, notification);
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    private void ringAndVibrate() {
        if (PropertiesUtil.getInstance().getBoolean("ring_on_off", true)) {
            if (ringtone != null) {
                ringtone.play();
            }
        }
        if (PropertiesUtil.getInstance().getBoolean("vibrate_on_off", true)) {
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("com.lormevan.ke.RECEIVER_REFUSE_VIDEO")) {
                final Calling_Man_Activity act = (Calling_Man_Activity) BaseActivity.getActivity(Calling_Man_Activity.class);
                if (act != null)
                    act.callFail("\u5bf9\u65b9\u6682\u65f6\u4e0d\u65b9\u4fbf\u63a5\u901a\u89c6\u9891\n\u60a8\u53ef\u518d\u547c\u4e00\u6b21\u6216\u6362\u4eba", false);
            } else if (action.equals("com.lormevan.ke.RECEIVER_AGREE_VIDEO")) {
                int roomId = intent.getIntExtra("RoomNum", 0);
                // Ignore answers for a room other than the current one
                if (roomId != PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID,0))
                    return;
                new AVBeginTask(MainActivity.this).request(F.user_consumed.getUserId(), F.user_serve.getUserId(), roomId);
            }
            if (!StringUtils.isEmpty(action) && action.equals("com.lormevan.ke.NEW_MESSAGE")) {
                setUnreadMessageNum();
                ringAndVibrate();
            }
            if (action.equals("com.lormevan.ke.COIN_UNENOUGH")) {
                showRechargeDialog();
            }
            if (action.equals("com.lormevan.ke.NOTIFICATION")) {
                showMarquee();
            }
            if (action.equals("com.lormevan.ke.CHANGE_MAIN")) {
                isAuthYet = true;
            }

            if (action.equals("com.lormevan.ke.CHANGE_MAIN_AUTH_BTN")) {
                user = F.user;
                setAuthBtn();
            }

            // After a video call ends, open the evaluation page with its result
            if (action.equals("com.lormevan.ke.NEED_EVALUATE")) {
                EMMessage message = intent.getParcelableExtra("Message");
                if (message != null) {
                    try {
                        String videoDetail = message.getStringAttribute("content");
                        EndVideoResult endVideoModel = JsonUtil.Json2T(videoDetail, EndVideoResult.class);
                        Message msg = new Message();
                        msg.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("EndVideoResult", endVideoModel);
                        msg.setData(bundle);
                        myHandler.sendMessageDelayed(msg,500);
                    } catch (EaseMobException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    };


    public void setBanners(List<BannerModel> bannerModels) {
        mainHotListView.setBanners(bannerModels);
    }


    private RtcEngine rtcEngine;

    public void startVideo() {
        mainHotListView.startVideo();
    }

    public void showMarquee() {

    }

    public void dismissMarquee() {

    }


    MyHandler myHandler = null;

    static class MyHandler extends Handler {
        WeakReference<MainActivity> mActivityWeakReference;

        MyHandler(MainActivity activity) {
            mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (F.msgs != null && F.msgs.size() > 0) {
                        F.msgs.remove(0);
                        if (F.msgs.size() > 0) {
                            mActivityWeakReference.get().showMarquee();
                        } else {
                            mActivityWeakReference.get().dismissMarquee();
                        }
                    } else {
                        mActivityWeakReference.get().dismissMarquee();
                    }

                    break;
                case 2:
                    EndVideoResult endVideoModel = (EndVideoResult) msg.getData().getSerializable("EndVideoResult");
                    mActivityWeakReference.get().startActivity(new Intent(mActivityWeakReference.get(), EvaluateActivity.class).putExtra("EndVideoResult", endVideoModel));
                    break;

            }
        }
    }


    public void refreshGirlsState(int state, int position) {
        mainHotListView.refreshGirlsState(state, position);
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            finish();
        }
    }
}
