/*
 * Shows a list of image strings in a swipeable pager with a position label. startActivity puts the
 * list and a start index into the intent; onCreate reads them back, builds the adapter and keeps
 * the label in step with the pager. A delete tap opens a confirmation dialog whose callback runs
 * deleteCurrent, which edits mPhotos in place, posts the new list and re-points the pager. mPhotos
 * is the one list shared by the adapter, the label and the delete path.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.BigPicAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.dialog.DeletePhotoDialog;
import com.daltanor.appointment.event.FriendsEditEvent;
import com.daltanor.appointment.wight.ViewPagerFixed;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The own friend album full screen, as PhotoViewActivity, with delete for the photo shown. Each
 * delete posts a FriendsEditEvent of type 10 carrying the remaining photos, so the edit screen
 * takes them over; deleting the last one closes the screen.
 */
public class PhotoViewFriendsActivity extends BaseActivity {
    @BindView(R.id.photo_view_back)
    RelativeLayout mPhotoViewBack;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.viewpager)
    ViewPagerFixed mViewpager;
    private BigPicAdapter mBigPicAdapter;
    /**
     * The same list object is handed to the adapter and later changed in place by deleteCurrent.
     */
    private ArrayList<String> mPhotos;

    public static void startActivity(Context context, ArrayList<String> list, int position) {
        Intent intent = new Intent(context, PhotoViewFriendsActivity.class);
        intent.putStringArrayListExtra("photo", list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewpager and mTvPosition are used below right after super.onCreate, so their binding
        // must already be done by the time it returns.
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .init();
        mPhotos = getIntent().getStringArrayListExtra("photo");
        // A missing extra falls back to an empty list, so the size and isEmpty calls later do not
        // fail on null.
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        // Only negative indexes are raised to 0; larger ones are passed on as given.
        if (position < 0) {
            position = 0;
        }
        mBigPicAdapter = new BigPicAdapter(mPhotos);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the label in step as the user swipes.
                showPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mBigPicAdapter.setOnItemClick(new BigPicAdapter.OnItemClick() {
            @Override
            public void click() {
                // Tapping a picture closes the viewer, the same as the back button.
                finish();
            }
        });
        mViewpager.setAdapter(mBigPicAdapter);
        mViewpager.setCurrentItem(position);
        // Sets the label for the start page directly, including index 0, where the pager reports
        // no selection change.
        showPosition(position);
    }

    /**
     * 1-based: page index 2 of 5 photos shows "3/5".
     */
    private void showPosition(int position) {
        mTvPosition.setText((position + 1) + "/" + mPhotos.size());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view_friends;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.photo_view_back, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_view_back:
                finish();
                break;
            case R.id.tv_delete:
                // With no photos there is nothing to confirm, so no dialog opens.
                if (mPhotos.isEmpty()) {
                    return;
                }
                DeletePhotoDialog deletePhotoDialog = new DeletePhotoDialog(this).builder();
                deletePhotoDialog.setDialogClickListener(new DeletePhotoDialog.DialogClickListener() {
                    @Override
                    public void deletePhoto() {
                        // The photo is removed only after the user confirms in the dialog.
                        deleteCurrent();
                    }
                });
                deletePhotoDialog.show();
                break;
        }
    }

    /**
     * Removes the page on screen and re-points the pager. Example: with 3 photos on index 2,
     * removal leaves 2; index 2 is not below 2, so the pager moves to index 1 and the label reads
     * 2/2. On index 0 it stays at 0 and shows the former second photo as 1/2.
     */
    private void deleteCurrent() {
        int position = mViewpager.getCurrentItem();
        mPhotos.remove(position);
        FriendsEditEvent event = new FriendsEditEvent();
        event.type = 10;
        // Posts a copy, so later deletes here do not change the list a subscriber already
        // received.
        event.tag = new ArrayList<>(mPhotos);
        // Posting comes before the empty check, so removing the last photo still tells subscribers
        // that the list is now empty.
        EventBus.getDefault().post(event);
        if (mPhotos.isEmpty()) {
            finish();
            return;
        }
        // The adapter is refreshed before the pager moves, so the new index refers to the
        // shortened list.
        mBigPicAdapter.setData(mPhotos);
        if (position >= mPhotos.size()) {
            position = mPhotos.size() - 1;
        }
        mViewpager.setCurrentItem(position);
        showPosition(position);
    }
}
