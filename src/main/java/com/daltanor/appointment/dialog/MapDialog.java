/*
 * Shows a Material BottomSheetDialog that lists three map choices and a cancel row, and turns a
 * tap into an integer flag passed to DialogClickListener.openMap. One click listener serves all
 * four rows and closes the sheet after dispatching. builder() must run before show() or cancle(),
 * because mMapDialog is only created there.
 */
package com.daltanor.appointment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.daltanor.appointment.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MapDialog {
    private Activity context;
    private Dialog mMapDialog;
    private DialogClickListener dialogClickListener;


    public MapDialog(Activity context) {
        this.context = context;
    }

    public MapDialog builder() {

        mMapDialog = new BottomSheetDialog(context);
        // Inflated with a null parent because the bottom sheet supplies the container through
        // setContentView.
        View naviView =context.getLayoutInflater().inflate(R.layout.dialog_map_navi,null);
        View.OnClickListener listener = new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // With no listener set, every row returns here before cancle(), so even the cancel
                // row leaves the sheet open.
                if (dialogClickListener == null) return;
                // tv_gaode maps to 1, tv_baidu to 2 and tv_tencent to 3. tv_cancel falls through
                // to default and only closes the sheet.
                switch (v.getId()){
                    case R.id.tv_gaode:
                       dialogClickListener.openMap(1);
                        break;
                    case R.id.tv_baidu:
                        dialogClickListener.openMap(2);
                        break;
                    case R.id.tv_tencent:
                        dialogClickListener.openMap(3);
                        break;
                    default:
                        break;
                }
                cancle();
            }
        };
        naviView.findViewById(R.id.tv_gaode).setOnClickListener(listener);
        naviView.findViewById(R.id.tv_baidu).setOnClickListener(listener);
        naviView.findViewById(R.id.tv_tencent).setOnClickListener(listener);
        naviView.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        mMapDialog.setContentView(naviView);
        return this;
    }

    public void show() {
        mMapDialog.show();
    }

    public void cancle() {
        mMapDialog.dismiss();

    }

    /**
     * May be called before builder(); returns false while mMapDialog is still null.
     */
    public boolean isShown() {
        if (mMapDialog != null) {
            return mMapDialog.isShowing();
        } else {
            return false;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void openMap(int flag);

    }
}
