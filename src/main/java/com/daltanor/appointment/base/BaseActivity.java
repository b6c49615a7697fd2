/*
 * Base activity built on RxLifecycle. onCreate locks portrait, installs the subclass's layout,
 * binds ButterKnife views and then calls init, so subclasses only supply a layout id and setup
 * code. It also offers a toast helper, a progress dialog that each showProgress replaces, an
 * inflate helper, and resources reset to a default configuration.
 */
package com.daltanor.appointment.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.daltanor.appointment.utils.CommonDialogUtils;
import com.daltanor.appointment.utils.ToastSimple;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {

    CommonDialogUtils dialogUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置布局界面
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and init runs after it so
        // subclasses can use bound fields.
        ButterKnife.bind(this);
        init();
    }

    protected abstract void init();

    protected abstract int getLayoutId();


    /**
     * 简单的吐丝
     */
    public void getShortToastByString(String msg) {
        // Null or empty messages are dropped without a toast.
        if (TextUtils.isEmpty(msg)) return;
        ToastSimple.show(msg, 2.0);
    }


    public void showProgress() {
        // Each call closes any progress dialog still open, then makes a new helper for the next
        // one.
        hideProgess();
        dialogUtils =new CommonDialogUtils();
        dialogUtils.showProgress(BaseActivity.this,"Loading...");
    }

    public void hideProgess() {
        // Any exception from dismissing is printed and swallowed, so hiding never throws an
        // exception to the caller.
        try {
            if (dialogUtils!=null)
                dialogUtils.dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public  View getView(int resource){

        LayoutInflater inflater= LayoutInflater.from(this);
        RelativeLayout layout=new RelativeLayout(this);
        // With a non-null root, inflate attaches the layout to it and returns the root, so callers
        // get the RelativeLayout wrapper rather than the layout's own top view.
        return inflater.inflate(resource,layout);
    }



    @Override
    public Resources getResources() {//禁止应用随着系统字体的大小而变化


        Resources resources = super.getResources();
        // Every call resets the whole configuration to defaults, not just the font scale, before
        // returning the resources.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;

    }

}
