/*
 * Tests a member's profile page: opening it from Home's feed or directly, the report dialog,
 * paying beans or using VIP to reveal a WeChat number, sending gifts from the balance and the bag,
 * and a recharge paid through WeChat. open builds each page and keeps its controller in opened, so
 * tearDown destroys it. open also waits until the nickname shows and the two preloaded fields are
 * filled, because the page builds its dialogs from them. Balances are checked two ways: coin()
 * reads the stored coin_key, and backendBean() asks the backend. One test replaces App.mWxApi with
 * a proxy that records sendReq, and tearDown puts the saved API back.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltanor.appointment.App;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.LoginHost;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.TextTaps;
import com.daltanor.appointment.model.BagGiftBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import server.Server;

import static com.daltanor.appointment.activity.ChangeCityActivityTest.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9-J13: a member's profile, the report, unlocking the WeChat number, gifts and the bean recharge. */
@RunWith(RobolectricTestRunner.class)
public class FriendsUserInfoActivityTest {

    private Server server;
    /**
     * The activity that starts profiles in open(id, nickname), whose clipboard the report test
     * also reads.
     */
    private LoginHost host;
    private FriendsUserInfoActivity profile;
    /** Destroyed after each test, so no profile of an earlier test still hears the balance events. */
    private final List<ActivityController<FriendsUserInfoActivity>> opened = new ArrayList<>();

    /** The WeChat SDK of the app, while a test stands in for WeChat. */
    private IWXAPI wechat;
    /**
     * An array so the proxy's lambda can store the request it receives; a captured local could not
     * be assigned.
     */
    private final BaseReq[] sent = {null};

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        host = Robolectric.buildActivity(LoginHost.class).setup().get();
    }

    @After
    public void tearDown() {
        // Destroys every page this test opened, so none still responds to later balance events.
        opened.forEach(ActivityController::destroy);
        // Only the WeChat test sets wechat, so only that test restores the API.
        if (wechat != null) {
            App.mWxApi = wechat;
        }
    }

    private FriendsUserInfoActivity open(Intent intent) throws Exception {
        // A tap that started a different screen fails here, before anything is built.
        assertEquals(FriendsUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FriendsUserInfoActivity> controller = Robolectric.buildActivity(FriendsUserInfoActivity.class, intent).setup();
        opened.add(controller);
        FriendsUserInfoActivity activity = controller.get();
        String nickname = intent.getStringExtra("nickname");
        // The intent must carry a nickname extra; without one, the wait throws a
        // NullPointerException.
        Backend.await(() -> nickname.equals(text(activity, R.id.tv_nickname)) && preloaded(activity));
        return activity;
    }

    /** Whether the bean packages and the bag the page loads on start have come: its dialogs are built from them once. */
    private static boolean preloaded(FriendsUserInfoActivity activity) {
        try {
            // Reads the two private fields by reflection; either one still null means the page is
            // not ready. A field that is missing turns into an AssertionError.
            for (String name : new String[]{"mCoinBeans", "mBagListBeans"}) {
                Field field = FriendsUserInfoActivity.class.getDeclaredField(name);
                field.setAccessible(true);
                if (field.get(activity) == null) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private FriendsUserInfoActivity open(int id, String nickname) throws Exception {
        FriendsUserInfoActivity.startActivity(host, id, nickname);
        return open(shadowOf(host).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The dialog on top, a progress dialog of a call aside. */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest and skips ProgressDialog, so the spinner of a call in flight
        // is never taken for the dialog under test.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof ProgressDialog)) {
                assertTrue(shown.get(i).isShowing());
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog");
    }

    /** The title of the centred toast a sent gift shows. */
    private static String giftToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A plain text toast has no tv_title, and there may be no toast yet; both give null, so
        // awaits on it keep polling.
        View title = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_title);
        return title == null ? null : ((TextView) title).getText().toString();
    }

    private static String coin() {
        return SPUtil.getString(UiUtil.getContext(), "coin_key");
    }

    private static int backendBean() {
        // Blocks on the backend call and parses the balance, which arrives as a string.
        return Integer.parseInt(HomeNet.getHomeApi().getMemberCoin().blockingFirst().response.result.balanceBean);
    }

    private static int resId(ImageView view) {
        // Robolectric records the resource a drawable was created from, which tells the play icon
        // from the pause icon.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps the button until the dialog opens: a tap before the preloaded list has come only asks for it again. */
    private Dialog tapUntilDialog(View button) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        Backend.await(() -> {
            // Succeeds only on a dialog newer than the one present before the first tap, and only
            // while it shows.
            if (ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()) {
                return true;
            }
            button.performClick();
            return false;
        });
        return dialog();
    }

    /** The page of the pager shown, laid out so its cells can be tapped. */
    private static RecyclerView page(Dialog dialog, int pagerId) {
        View decor = dialog.getWindow().getDecorView();
        // The dialog's views have no size until laid out. Measuring it 1080 wide and at most 1920
        // high lets the pager create its first page, so its cells can be tapped.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        ViewPager pager = dialog.findViewById(pagerId);
        // The pager's first child is taken as the page shown.
        return (RecyclerView) pager.getChildAt(0);
    }

    @Test
    public void aRowOpensTheProfileWithPhotosVideoAndVoice() throws Exception {
        // Home's 热门 feed, back under the Mine tab's login: 小鹿's row
        MainActivity main = Home.loginFromMine("13900070001");
        // The feed loads after login, so the row is awaited before it is tapped.
        Backend.await(() -> TextTaps.find(main.findViewById(R.id.viewpager), "小鹿") != null);
        TextTaps.tap(main.findViewById(R.id.viewpager), "小鹿");
        profile = open(shadowOf(main).getNextStartedActivity());

        assertEquals("小鹿个人主页", text(profile, R.id.tv_title));
        assertEquals("24", text(profile, R.id.tv_age));
        assertEquals("广州市", text(profile, R.id.tv_city));
        assertEquals("交友", text(profile, R.id.tv_category));
        assertEquals("喜欢美食和旅行，周末常去爬山。", text(profile, R.id.tv_intro));

        RecyclerView photos = profile.findViewById(R.id.rv_life);
        assertEquals(3, data(photos).size());
        Taps.row(photos, 1).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        // Tapping the photo at index 1 opens the viewer at position 2 of 3.
        assertEquals("2/3", text(viewer, R.id.tv_position));

        ImageView voice = profile.findViewById(R.id.iv_voice);
        Taps.click(profile.findViewById(R.id.ll_voice));
        // Each tap on ll_voice toggles between the pause and play icons.
        assertEquals(R.mipmap.ic_friends_info_pause, resId(voice));
        Taps.click(profile.findViewById(R.id.ll_voice));
        assertEquals(R.mipmap.ic_friends_info_play, resId(voice));

        // 阿森 has a video and no voice
        profile = open(3, "阿森");
        ((TabLayout) profile.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cv_video).getVisibility());
        Taps.click(profile.findViewById(R.id.iv_cover));
        intent = shadowOf(profile).getNextStartedActivity();
        // The video URL is the server's URL plus the member's video path.
        assertEquals(server.url() + "img/video-3.mp4", intent.getStringExtra("url"));
        Robolectric.buildActivity(VideoCustomActivity.class, intent).setup();
        Taps.click(profile.findViewById(R.id.ll_voice));
        assertEquals("该用户暂时没有语音介绍哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportShowsTheServiceWechatToCopy() throws Exception {
        Home.loginFromMine("13900070002");
        profile = open(3, "阿森");
        Taps.click(profile.findViewById(R.id.tv_more));
        // The report dialog appears only after its data has loaded, so the test waits for it.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog report = dialog();
        assertEquals("举报用户", text(report, R.id.tv_title));
        assertEquals("kefu_001", text(report, R.id.tv_number));
        report.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制微信号成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void enoughBeansPayToSeeTheNumberAndVipsSeeCategoryOneFree() throws Exception {
        Home.loginFromMine("13800000004"); // Luna: a VIP with 1000 beans
        int bean = backendBean();
        profile = open(2, "小鹿"); // WeChat at 5 yuan = 50 beans
        Taps.click(profile.findViewById(R.id.ll_wechat));
        Dialog check = dialog();
        assertEquals("打赏查看", text(check, R.id.tv_confirm));
        check.findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != check);
        assertEquals("xiaolu_24", text(dialog(), R.id.tv_number));
        // The backend balance drops by 50 at once, while the stored coin value catches up later,
        // hence the await.
        assertEquals(bean - 50, backendBean());
        Backend.await(() -> String.valueOf(bean - 50).equals(coin()));

        // bought once: the next tap shows the number at once, for nothing
        Dialog shown = dialog();
        shown.findViewById(R.id.tv_copy).performClick();
        // The second tap uses tv_commit, another way to open the number.
        Taps.click(profile.findViewById(R.id.tv_commit));
        Backend.await(() -> ShadowDialog.getLatestDialog() != shown);
        assertEquals("xiaolu_24", text(dialog(), R.id.tv_number));
        // Viewing the number again costs nothing.
        assertEquals(bean - 50, backendBean());

        // category 1 (技师): free to a VIP, no beans asked
        profile = open(5, "小雅");
        // The latest dialog is kept so the await can spot the next one; a free reveal opens the
        // number dialog with no bean prompt.
        Dialog last = ShadowDialog.getLatestDialog();
        Taps.click(profile.findViewById(R.id.ll_wechat));
        Backend.await(() -> ShadowDialog.getLatestDialog() != last);
        assertEquals("xiaoya_tech", text(dialog(), R.id.tv_number));
        assertEquals(bean - 50, backendBean());
    }

    @Test
    public void tooFewBeansOfferTheRechargeAndCategoryOneOffersVip() throws Exception {
        Home.loginFromMine("13900070004"); // a new member: no beans, no VIP
        profile = open(3, "阿森"); // 30 beans
        Taps.click(profile.findViewById(R.id.ll_wechat));
        Dialog check = dialog();
        // With a zero balance, the confirm button offers a recharge instead of payment.
        assertEquals("立即充值", text(check, R.id.tv_confirm));
        check.findViewById(R.id.tv_confirm).performClick();
        Dialog recharge = dialog();
        assertEquals("余额：0摩豆", text(recharge, R.id.tv_coin));
        // The recharge dialog shows the zero balance and three packages.
        assertEquals(3, data(recharge.findViewById(R.id.rv_list)).size());

        profile = open(5, "小雅");
        Taps.click(profile.findViewById(R.id.ll_wechat));
        // For this member, confirming opens VipDredgeActivity instead of a recharge, and its VIP
        // list is awaited.
        dialog().findViewById(R.id.tv_confirm).performClick();
        Intent vip = shadowOf(profile).getNextStartedActivity();
        assertEquals(VipDredgeActivity.class.getName(), vip.getComponent().getClassName());
        VipDredgeActivity offer = Robolectric.buildActivity(VipDredgeActivity.class, vip).setup().get();
        Backend.await(() -> !data(offer.findViewById(R.id.rv_vip)).isEmpty());
    }

    @Test
    public void aGiftFromTheBalanceAndOneFromTheBag() throws Exception {
        Home.loginFromMine("13800000002"); // 小鹿: 200 beans, a bag with 玫瑰 x2 and 咖啡 x1
        int bean = backendBean();
        profile = open(3, "阿森");
        Dialog gifts = tapUntilDialog(profile.findViewById(R.id.ll_gift));
        // A hidden ll_Bag means the dialog opens on the gift tab.
        assertEquals(View.GONE, gifts.findViewById(R.id.ll_Bag).getVisibility()); // the 礼物 tab first
        Taps.row(page(gifts, R.id.vp_gift), 0).performClick(); // 玫瑰, 10 beans
        gifts.findViewById(R.id.tv_give).performClick();
        Backend.await(() -> String.valueOf(bean - 10).equals(coin()));
        assertEquals("你送了一个玫瑰", giftToast());
        assertEquals(bean - 10, backendBean());

        // Tapping ll_gift again shows the same dialog object, built once from the preloaded lists.
        Taps.click(profile.findViewById(R.id.ll_gift));
        assertTrue(gifts.isShowing());
        ((TabLayout) gifts.findViewById(R.id.tablayout)).getTabAt(1).select();
        RecyclerView bag = page(gifts, R.id.vp_bag);
        List<BagGiftBean> items = data(bag);
        // The coffee is found by name, since the test does not rely on the bag's order.
        int coffee = items.indexOf(items.stream().filter(g -> g.giftName.equals("咖啡")).findFirst().get());
        Taps.row(bag, coffee).performClick();
        gifts.findViewById(R.id.tv_give).performClick();
        Backend.await(() -> "你送了一个咖啡".equals(giftToast()));
        Taps.click(profile.findViewById(R.id.ll_gift));
        // The wait ends when reopening the dialog yields a bag page other than the old one,
        // meaning the bag was rebuilt.
        Backend.await(() -> page(gifts, R.id.vp_bag) != null && page(gifts, R.id.vp_bag) != bag);
        assertFalse(ChangeCityActivityTest.<BagGiftBean>data(page(gifts, R.id.vp_bag)).stream().anyMatch(g -> g.giftName.equals("咖啡")));
        // The backend's bag also no longer holds the gift that was sent.
        assertFalse(HomeNet.getHomeApi().getMemberBag().blockingFirst().response.result.stream().anyMatch(g -> g.giftId == 2));
        // A gift from the bag leaves the bean balance as it was.
        assertEquals(bean - 10, backendBean());
    }

    @Test
    public void aTooDearGiftLeadsToARechargeTheTestPaysThenTheGiftGoes() throws Exception {
        // WeChat itself: takes the PayReq the app sends
        wechat = App.mWxApi;
        // The proxy records sendReq and reports success; every other call goes to the saved API.
        App.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent[0] = (BaseReq) args[0];
                        return true;
                    }
                    return method.invoke(wechat, args);
                });
        Home.loginFromMine("13900070006"); // a new member: no beans
        profile = open(3, "阿森");
        Dialog gifts = tapUntilDialog(profile.findViewById(R.id.ll_gift));
        Taps.row(page(gifts, R.id.vp_gift), 0).performClick(); // 玫瑰, 10 beans
        // With no beans, give opens the recharge dialog and closes the gift dialog.
        Dialog recharge = tapUntilDialog(gifts.findViewById(R.id.tv_give));
        assertFalse(gifts.isShowing());
        Taps.row(recharge.findViewById(R.id.rv_list), 0).performClick(); // 6 yuan, 60 beans
        recharge.findViewById(R.id.tv_commit).performClick();
        Dialog pay = dialog();
        assertEquals("¥6", text(pay, R.id.tv_price));

        // Alipay (the default): the stand-in answers unpaid
        pay.findViewById(R.id.tv_commit).performClick();
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment keeps the pay dialog open and offers no follow-up gift.
        assertTrue(pay.isShowing());
        assertTrue("no gift offer follows", ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.tv_hint) != null));

        // WeChat: the test pays the order, then WeChat answers paid
        pay.findViewById(R.id.ll_wxpay).performClick();
        pay.findViewById(R.id.tv_commit).performClick();
        // The app must send a PayReq that carries a prepay id for the backend order.
        Backend.await(() -> sent[0] != null);
        assertNotNull(((PayReq) sent[0]).prepayId);
        // The order is marked paid on the backend before the reply, so the 60 beans are already
        // there.
        assertTrue(server.pay(server.lastPayId()));
        // Calling onResp with errCode 0 on a fresh WXPayEntryActivity delivers WeChat's success
        // reply.
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        answer.onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> "60".equals(coin()));
        assertFalse(pay.isShowing());

        Dialog more = dialog();
        // After the recharge, a dialog offers to send the chosen gift.
        assertEquals("充值成功，是否继续赠送玫瑰礼物", text(more, R.id.tv_hint));
        more.findViewById(R.id.tv_confirm).performClick();
        // Confirming sends the rose: 60 beans minus 10 leaves 50, both stored locally and on the
        // backend.
        Backend.await(() -> "50".equals(coin()));
        assertEquals("你送了一个玫瑰", giftToast());
        assertEquals(50, backendBean());
    }
}
