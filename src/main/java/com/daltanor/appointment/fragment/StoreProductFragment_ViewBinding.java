/*
 * Binds StoreProductFragment's RecyclerView and LoadingLayout from its layout and clears them
 * again in unbind(), which throws if called a second time.
 */
package com.daltanor.appointment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

public class StoreProductFragment_ViewBinding implements Unbinder {

    private StoreProductFragment target;

    @UiThread
    public StoreProductFragment_ViewBinding(StoreProductFragment target, View source) {
        this.target = target;

        // The product list field is found by the rv_technician id. The lookup throws if that id is
        // missing or is not a RecyclerView.
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvProduct'", RecyclerView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields is what makes a repeated unbind() throw.
        this.target = null;

        target.mRvProduct = null;
        target.mLoadLayout = null;
    }
}
