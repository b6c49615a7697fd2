/*
 * Logs a member in, opens the bean screen and taps its explanation row. It then builds the web
 * screen from the intent that tap started, so the web screen gets exactly the extras the bean
 * screen put there. Last, it checks the title text and the address the page was given.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.SimpleWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J45: the bean screen's explanation button opens its page in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void theExplanationButtonLoadsItsPageUnderItsTitle() throws Exception {
        Backend.login("13713140041");
        CoinActivity beans = Robolectric.buildActivity(CoinActivity.class).setup().get();
        beans.findViewById(R.id.rl_more).performClick();
        // getNextStartedActivity removes the intent it returns, so a second call here would not
        // see the same intent.
        Intent intent = shadowOf(beans).getNextStartedActivity();

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("摩豆说明", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        SimpleWebView page = web.findViewById(R.id.webview);
        assertEquals("https://m.beans.example/pages/member/bean/beanExplain", page.getUrl());
    }
}
