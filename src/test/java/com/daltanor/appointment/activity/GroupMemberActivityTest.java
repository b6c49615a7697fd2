/*
 * Checks the store group's member screen against the test backend. Its sections load, typing in
 * the search field narrows the member section, and tapping a member opens a profile. Section
 * titles carry the count in brackets, so the test waits on titles rather than on requests. It
 * reads member rows from the inner list of the third section. The h2000dp qualifier gives the
 * outer list enough height to lay out every section as a child.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J55: a store group's members by section, searched by a name nobody has and then by one, and a
 * member's profile opened. The screen is tall enough to show every section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupMemberActivityTest {

    /**
     * Collects the title text of each laid-out section. Only laid-out children are seen, so the
     * result depends on the screen height.
     */
    private static List<String> titles(RecyclerView sections) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView title = sections.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) { // not the load-more row
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void theSectionsShowAndTheSearchNarrowsTheMembers() throws Exception {
        Backend.login("13713140071");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GroupMemberActivity.startActivity(host, "1", "1001");
        GroupMemberActivity group = Robolectric.buildActivity(GroupMemberActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView sections = group.findViewById(R.id.rv_member);
        // Three titles mean every section has loaded. The third is the member section used below.
        Backend.await(() -> titles(sections).size() == 3);
        assertEquals(List.of("群主(1)", "技师(1)", "群成员(2)"), titles(sections));

        ((EditText) group.findViewById(R.id.cet_word)).setText("王小明");
        // A name with no match leaves the member section with a count of 0 and no rows in its
        // inner list.
        Backend.await(() -> titles(sections).get(2).equals("群成员(0)"));
        assertEquals(0, ((RecyclerView) sections.getChildAt(2).findViewById(R.id.rv_member)).getChildCount());

        ((EditText) group.findViewById(R.id.cet_word)).setText("阿森");
        Backend.await(() -> titles(sections).get(2).equals("群成员(1)"));
        // The member rows live in the third section's own inner list, not in the outer list.
        RecyclerView members = sections.getChildAt(2).findViewById(R.id.rv_member);
        Backend.await(() -> members.getChildCount() == 1);
        assertEquals("阿森", ((TextView) members.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        members.getChildAt(0).performClick();
        Intent profile = shadowOf(group).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The opened profile receives the member's id as a string and a start_in of 1.
        assertEquals("3", profile.getStringExtra("member_id"));
        assertEquals(1, profile.getIntExtra("start_in", 0));
    }
}
