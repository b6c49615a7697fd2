package com.daltanor.appointment.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.NetUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The friend profile editor (J14) as the tests of it and of the screens its rows open use it. */
final class FriendsEdit {

    private FriendsEdit() {
    }

    /** Logs the mobile in and opens the editor from Home's 我要入驻 (Join us), once the profile has loaded. */
    static FriendsUserEditActivity open(String mobile) throws Exception {
        Backend.login(mobile);
        MainActivity main = Home.start().get();
        Taps.click(main.findViewById(R.id.ll_editinfo));
        FriendsUserEditActivity activity = Robolectric
                .buildActivity(FriendsUserEditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView nickname = activity.findViewById(R.id.tv_nickname);
        Backend.await(() -> nickname.getText().length() > 0);
        return activity;
    }

    /** The logged-in member's friend profile as the backend now holds it. */
    static MemberInfoFriendBean profile() {
        return HomeNet.getHomeApi().getMemberInfo(NetUtil.getMemberId()).blockingFirst().getResponse().result;
    }

    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The editor's row with the title. */
    static View row(FriendsUserEditActivity activity, String title) {
        RecyclerView rows = activity.findViewById(R.id.rv_info);
        return Taps.row(rows, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().indexOf(title));
    }

    /** The row's value as the editor shows it. */
    static String value(FriendsUserEditActivity activity, String title) {
        return ((TextView) row(activity, title).findViewById(R.id.tv_content)).getText().toString();
    }

    /** The first view of the type (with the text, if given) or, for View.class, the first with a click listener. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        boolean match = type == View.class ? view.hasOnClickListeners()
                : type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text));
        if (match) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The wheels of the picker shown last, left to right. */
    static List<NumberPicker> wheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** The item a wheel stands on. */
    static String shown(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    /** Confirms the picker shown last. */
    static void confirm() {
        Taps.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));
    }

    /** Picks the item in the wheel a row opened and confirms. */
    static void pick(String item) {
        NumberPicker wheel = wheels().get(0);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        confirm();
    }
}
