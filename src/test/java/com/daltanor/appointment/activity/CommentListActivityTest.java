/*
 * Opens the review list of technician 1 at store 1 and checks it against counts fetched straight
 * from the backend, since other tests may add reviews. It checks that each label shows its count.
 * It then taps the neutral, with-text and all labels in turn, each time waiting until the list
 * holds what that filter should give, capped at one page. results() maps the loaded rows to their
 * commentResult codes for the neutral check.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.CommentNumberBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import static com.daltanor.appointment.TextTaps.find;
import static com.daltanor.appointment.TextTaps.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J27: a technician's reviews, with their counts, filtered by the labels. */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Test
    public void theLabelsFilterTheReviews() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("storeId", 1).putExtra("storeTechnicianId", 1);
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        View labelsView = activity.findViewById(R.id.lv_labels);
        BaseQuickAdapter<CommentListBean, ?> adapter = (BaseQuickAdapter<CommentListBean, ?>)
                ((RecyclerView) activity.findViewById(R.id.rv_order)).getAdapter();
        // Other tests may review this technician too: the counts are the backend's.
        CommentNumberBean n = HomeNet.getHomeApi().getOrderCommentNumber(1, 1).blockingFirst().getResponse().result;
        // At least one neutral review must exist: with none, waiting for an all-neutral list would
        // pass on an empty one.
        assertTrue(n.mid > 0);
        // The list shows one page at most; with a page size of 10 and 25 reviews it would hold 10
        // rows.
        Backend.await(() -> adapter.getData().size() == Math.min(n.total, Constants.PAGE_SIZE_INT));
        // The labels are found by their exact text, a name and a count in brackets. Their indices
        // are 0 all, 1 with text, 2 good, 3 neutral and 4 bad.
        List<String> labels = List.of("全部(" + n.total + ")", "有内容(" + n.content + ")", "好评(" + n.good + ")",
                "中评(" + n.mid + ")", "差评(" + n.bad + ")");
        for (String label : labels) {
            assertNotNull(label, find(labelsView, label));
        }

        tap(labelsView, labels.get(3));
        // commentResult 2 marks a neutral review, so every loaded row must carry it.
        Backend.await(() -> adapter.getData().size() == Math.min(n.mid, Constants.PAGE_SIZE_INT)
                && results(adapter).stream().allMatch(r -> r == 2));

        // Neutral with text too: the seeded neutral review has none, so the empty page shows
        // unless another test wrote one.
        tap(labelsView, labels.get(1));
        View list = activity.findViewById(R.id.rv_order);
        // The text filter is tapped while neutral is still selected, so the two combine. Either
        // the list shows neutral rows with text, fewer than the neutral page because the seeded
        // neutral review has no text, or the list is hidden and the empty-state text is shown.
        Backend.await(() -> list.isShown()
                ? adapter.getData().stream().allMatch(c -> c.commentResult == 2 && !c.commentContent.isEmpty())
                        && adapter.getData().size() < Math.min(n.mid, Constants.PAGE_SIZE_INT)
                : find(activity.getWindow().getDecorView(), "暂时还没有人填写评价哦！") != null);

        tap(labelsView, labels.get(0));
        // Going back to all restores the full first page.
        Backend.await(() -> adapter.getData().size() == Math.min(n.total, Constants.PAGE_SIZE_INT));
    }

    /**
     * Reduces the loaded rows to their result codes for the all-neutral check.
     */
    private static List<Integer> results(BaseQuickAdapter<CommentListBean, ?> adapter) {
        return adapter.getData().stream().map(c -> c.commentResult).collect(Collectors.toList());
    }
}
