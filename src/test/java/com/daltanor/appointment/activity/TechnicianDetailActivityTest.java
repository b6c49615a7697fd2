/*
 * Exercises the detail screen for technician 3. It waits for the profile to load, then checks each
 * way out of the page by clicking and reading the intent Robolectric recorded. The section list,
 * its nested product list, the reviews row and the avatar each start a different activity. The
 * extras show that the screen passes on the technician's store and the chosen product.
 * getNextStartedActivity removes the intent it returns, so each click is checked before the next
 * one.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.daltanor.appointment.TextTaps.find;
import static com.daltanor.appointment.TextTaps.settle;
import static com.daltanor.appointment.TextTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J24: a technician's page, with the services to buy and the way to the reviews and the store's technicians. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianDetailActivityTest {

    @Test
    public void showsTheTechnicianAndHerServices() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TechnicianDetailActivity.class)
                .putExtra("technician_id", 3);
        TechnicianDetailActivity activity = Robolectric.buildActivity(TechnicianDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_nickname);
        // The name loads after setup. contentEquals compares the CharSequence without converting
        // it to a string.
        Backend.await(() -> "晓晓".contentEquals(name.getText()));
        // Score and order count are shown with their units appended.
        assertEquals("4.2分", ((TextView) activity.findViewById(R.id.tv_commentScore)).getText().toString());
        assertEquals("12单", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());

        RecyclerView sections = activity.findViewById(R.id.rv_product_detail);
        // Sections render only after the data arrive, so each check first settles the UI and then
        // looks for the section title.
        Backend.await(() -> {
            settle();
            return find(sections, "上门推拿") != null;
        });
        // Tapping the section title opens that product's detail page.
        tap(sections, "上门推拿");
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3, product.getIntExtra("product_id", 0));
        // Store 2 is the technician's store, carried from the loaded profile.
        assertEquals(2, product.getIntExtra("store_id", 0));

        // The product list sits inside the section view, so it is found from there and not from
        // the activity.
        RecyclerView products = sections.findViewById(R.id.rv_product);
        // The first product's buy button goes straight to ordering product 5 with this technician.
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buy).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmProductOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(5, buy.getIntExtra("product_id", 0));
        assertEquals(3, buy.getIntExtra("technician_id", 0));

        activity.findViewById(R.id.ll_comment).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        // Reviews are scoped by the store and the technician together.
        assertEquals(2, comments.getIntExtra("storeId", 0));
        assertEquals(3, comments.getIntExtra("storeTechnicianId", 0));

        // Pending UI work runs before the avatar is clicked.
        settle();
        activity.findViewById(R.id.iv_avatar).performClick();
        Intent swipe = shadowOf(activity).getNextStartedActivity();
        // Fails clearly if the avatar started nothing, before the class name is read.
        assertNotNull(swipe);
        assertEquals(StoreTechnicianListActivity.class.getName(), swipe.getComponent().getClassName());
    }
}
