/*
 * Takes one order from in service through confirmation and two reviews. OrderMaker.inService sets
 * up the order on the server, and its detail screen is launched from a blank host activity. The
 * test confirms consumption through the dialog, then uses review() to open the review page from
 * the detail's button and posts a neutral review with three star ratings and text, checked through
 * getComment. It reopens the page as an edit, which comes prefilled, switches the review to bad
 * and checks that the backend keeps the text and that the detail hides its review button.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.OrderMaker;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.net.HomeNet;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J42 with J39's confirm: an order in service is confirmed done, reviewed, and the review changed once. */
@RunWith(RobolectricTestRunner.class)
public class CommentOrderActivityTest {

    private Server server;
    /**
     * A blank host activity serves only as the context that OrderDetailActivity.startActivity
     * launches from, so that the started intent can be read off its shadow.
     */
    private Activity list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the detail's review button and opens the review page it starts, once it has loaded. */
    private CommentOrderActivity review(OrderDetailActivity detail) throws Exception {
        detail.findViewById(R.id.tv_comment).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentOrderActivity.class.getName(), intent.getComponent().getClassName());
        CommentOrderActivity page = Robolectric.buildActivity(CommentOrderActivity.class, intent).setup().get();
        // The review page counts as loaded once it shows the order's technician, 小雅.
        Backend.await(() -> text(page, R.id.tv_name).equals("小雅"));
        return page;
    }

    private static CommentListBean comment(int order) {
        // Reads the stored review for the order from the backend, independently of any screen.
        return HomeNet.getHomeApi().getComment(order).blockingFirst().getResponse().result;
    }

    @Test
    public void aConfirmedOrderIsReviewedAndTheReviewChangedOnce() throws Exception {
        Backend.login("13912000701");
        int order = OrderMaker.inService(server);
        OrderDetailActivity.startActivity(list, String.valueOf(order), 1);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.await(() -> text(detail, R.id.tv_order_state).equals("订单服务中"));
        // An order in service has no review button yet.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_comment).getVisibility());

        // 确认完成
        detail.findViewById(R.id.tv_consume).performClick();
        // The confirm button of the confirmation dialog that the consume tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> text(detail, R.id.tv_order_state).equals("订单已完成"));
        assertEquals("确认消费成功", ShadowToast.getTextOfLatestToast());
        // A completed order gets a review button labelled 评价.
        assertEquals("评价", text(detail, R.id.tv_comment));

        // a neutral review with its stars and text
        CommentOrderActivity page = review(detail);
        assertEquals("评价", text(page, R.id.tv_title));
        // ll_normal selects a neutral review. The three rating bars feed commentItem1 to
        // commentItem3, checked below as 4, 3 and 5.
        Taps.click(page.findViewById(R.id.ll_normal));
        ((ScaleRatingBar) page.findViewById(R.id.rating_1)).setRating(4);
        ((ScaleRatingBar) page.findViewById(R.id.rating_2)).setRating(3);
        ((ScaleRatingBar) page.findViewById(R.id.rating_3)).setRating(5);
        ((EditText) page.findViewById(R.id.edt_content)).setText("手法不错，就是迟到了");
        // tv_more submits the review, and the page finishes once the backend accepts it.
        page.findViewById(R.id.tv_more).performClick();
        Backend.await(page::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        CommentListBean posted = comment(order);
        // A neutral review is stored with commentResult 2.
        assertEquals(2, posted.commentResult);
        assertEquals(4, posted.commentItem1);
        assertEquals(3, posted.commentItem2);
        assertEquals(5, posted.commentItem3);
        assertEquals("手法不错，就是迟到了", posted.commentContent);

        // a review short of good may be changed once: the page opens with it, and it turns bad
        Backend.await(() -> text(detail, R.id.tv_comment).equals("修改评价"));
        CommentOrderActivity edit = review(detail);
        assertEquals("修改评价", text(edit, R.id.tv_title));
        Backend.await(() -> text(edit, R.id.edt_content).equals("手法不错，就是迟到了"));
        // The edit page preselects the stored result, neutral.
        assertEquals(true, edit.findViewById(R.id.iv_normal).isSelected());
        Taps.click(edit.findViewById(R.id.ll_bad));
        edit.findViewById(R.id.tv_more).performClick();
        Backend.await(edit::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A bad review is stored as 3, and the untouched text is kept.
        assertEquals(3, comment(order).commentResult);
        assertEquals("手法不错，就是迟到了", comment(order).commentContent);
        // After the one change, the review button disappears.
        Backend.await(() -> detail.findViewById(R.id.tv_comment).getVisibility() == View.GONE);
    }
}
