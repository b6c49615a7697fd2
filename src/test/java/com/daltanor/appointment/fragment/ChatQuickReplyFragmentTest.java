/*
 * Drives the quick-reply panel fragment inside a bare FragmentActivity. It adds three replies
 * through the create screen, then opens the management list to edit, delete and reorder them. Each
 * step is checked on screen by reading the rows' text views, and some steps also on the server
 * through a blocking fetch of the saved list. The host and panel from setUp stay live for the
 * whole test, so the last wait checks that the panel picks up the order saved in another screen.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.CreateQuickReplyActivity;
import com.daltanor.appointment.activity.QuickReplyListActivity;
import com.daltanor.appointment.adapter.QuickReplySortAdapter;
import com.daltanor.appointment.model.QuickReplyListBean;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J54: quick replies for chat, added from the chat panel, then edited, deleted and sorted in the list. */
@RunWith(RobolectricTestRunner.class)
public class ChatQuickReplyFragmentTest {

    private FragmentActivity host;
    private RecyclerView panel;

    @Before
    public void setUp() throws Exception {
        Backend.login("13713140061");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ChatQuickReplyFragment()).commitNow();
        panel = host.findViewById(R.id.rv_quick_list);
    }

    /**
     * Reads only the children the RecyclerView has laid out, not its adapter data, so it returns
     * the rows actually on screen; a row outside the laid-out area would be missing.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return texts;
    }

    /**
     * Blocks on the first emission of the API call, giving the server's saved order without
     * depending on any screen.
     */
    private static List<String> saved() {
        List<String> texts = new ArrayList<>();
        for (QuickReplyListBean bean
                : HomeNet.getHomeApi().getMemberQuickReplyList().blockingFirst().getResponse().result) {
            texts.add(bean.content);
        }
        return texts;
    }

    /** Follows the intent the screen started to CreateQuickReplyActivity, types the text and saves. */
    private static void write(Activity from, String text) throws InterruptedException {
        // Takes the next started intent, so it must be called right after the tap that starts the
        // create screen; the class check fails early if another screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CreateQuickReplyActivity.class.getName(), intent.getComponent().getClassName());
        CreateQuickReplyActivity create =
                Robolectric.buildActivity(CreateQuickReplyActivity.class, intent).setup().get();
        EditText edit = create.findViewById(R.id.edit_text);
        edit.setText(text);
        create.findViewById(R.id.tv_more).performClick();
        // Returns only once the create screen is finishing, so the callers' following waits check
        // lists after the save, not before it.
        Backend.await(create::isFinishing);
    }

    @Test
    public void repliesAreAddedEditedDeletedAndSorted() throws Exception {
        // Starting from the empty-state view ties the test to a finished first load with no
        // replies.
        Backend.await(() -> host.findViewById(R.id.tv_no_data).isShown());
        for (String text : new String[]{"你好", "在的", "马上到"}) {
            host.findViewById(R.id.ll_create).performClick();
            write(host, text);
        }
        // showedToast looks at every toast shown so far, so any of the three saves can satisfy it.
        assertTrue(ShadowToast.showedToast("添加成功"));
        Backend.await(() -> texts(panel).size() == 3);
        assertEquals(List.of("你好", "在的", "马上到"), texts(panel));

        host.findViewById(R.id.ll_modify).performClick();
        QuickReplyListActivity manage = Robolectric.buildActivity(QuickReplyListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_list);
        Backend.await(() -> texts(list).size() == 3);

        // Edit: the text to change comes prefilled.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_modify).performClick();
        // peekNextStartedActivity leaves the intent in place, so write can still take it next.
        assertEquals("你好", shadowOf(manage).peekNextStartedActivity().getStringExtra("text"));
        write(manage, "您好");
        Backend.await(() -> texts(list).get(0).equals("您好"));

        // Delete, after the confirmation.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.right).performClick();
        // The latest dialog is the confirmation the delete tap just opened; nothing is removed
        // until its confirm button is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> texts(list).size() == 2);
        // After the reply at position 1 is deleted, the server holds the edited first reply and
        // the third one.
        assertEquals(List.of("您好", "马上到"), saved());

        // Sort: drag the last one to the top, then save.
        TextView more = manage.findViewById(R.id.tv_more);
        more.performClick();
        // Idling the main looper lets the sort list get laid out before its view holders are
        // looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView sort = manage.findViewById(R.id.rv_sort);
        ((QuickReplySortAdapter) sort.getAdapter()).onItemDragMoving(
                sort.findViewHolderForAdapterPosition(1), sort.findViewHolderForAdapterPosition(0));
        // The second tap on the same view saves the new order, and the wait also requires the
        // management list to be visible again.
        more.performClick();
        Backend.await(() -> texts(list).equals(List.of("马上到", "您好")) && list.isShown());
        assertEquals(List.of("马上到", "您好"), saved());
        Backend.await(() -> texts(panel).equals(List.of("马上到", "您好")));
    }
}
