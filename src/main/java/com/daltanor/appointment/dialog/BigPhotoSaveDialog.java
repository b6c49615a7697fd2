/*
 * Shows one image, loaded from the given address through GlideUtil, in a full-screen dialog with
 * back and save controls. builder must run before show or cancle. Tapping the back icon or the
 * image closes the dialog, while save only notifies the listener and leaves the dialog open.
 */
package com.daltanor.appointment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.GlideUtil;

public class BigPhotoSaveDialog {

    private Activity context;
    private Dialog mPhotoDialog;
    private String mQrCode;
    private DialogClickListener dialogClickListener;

    public BigPhotoSaveDialog(Activity context, String qrCode) {
        this.context = context;
        this.mQrCode = qrCode;
    }

    public BigPhotoSaveDialog builder() {
        mPhotoDialog = new Dialog(context, R.style.Dialog_Fullscreen);
        LayoutInflater inflater = context.getLayoutInflater();
        View roomView = inflater.inflate(R.layout.dialog_save_big_photo, null);
        ImageView ivQrcode = roomView.findViewById(R.id.iv_qrcode);
        ImageView ivBack = roomView.findViewById(R.id.iv_back);
        TextView tvSave = roomView.findViewById(R.id.tv_save);

        GlideUtil.loadImg(context, mQrCode, ivQrcode);

        ivBack.setOnClickListener(v -> cancle());
        ivQrcode.setOnClickListener(v -> cancle());
        // The listener is read at click time, so it may be set after builder; with none set, the
        // tap does nothing.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.savePhoto();
                }
            }
        });

        mPhotoDialog.setContentView(roomView);
        return this;
    }

    public void show() {
        mPhotoDialog.show();
    }

    public void cancle() {
        mPhotoDialog.dismiss();
    }

    public boolean isShown() {
        // False until builder has created the dialog.
        if (mPhotoDialog != null) {
            return mPhotoDialog.isShowing();
        } else {
            return false;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void savePhoto();
    }
}
