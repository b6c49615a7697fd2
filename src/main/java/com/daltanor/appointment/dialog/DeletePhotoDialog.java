/*
 * Offers a bottom sheet with delete and cancel actions for a photo. builder() inflates
 * dialog_photo_delete, wires both buttons and sets the view as the sheet's content, and it must
 * run before show() or cancle().
 */
package com.daltanor.appointment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.daltanor.appointment.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DeletePhotoDialog {
    private DialogClickListener dialogClickListener;
    private Activity context;
    private Dialog mDeleteDialog;

    public DeletePhotoDialog(Activity context) {
        this.context = context;
    }

    public DeletePhotoDialog builder() {
        mDeleteDialog = new BottomSheetDialog(context);
        View contentView = context.getLayoutInflater().inflate(R.layout.dialog_photo_delete, null);
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.tv_cancel:
                        mDeleteDialog.dismiss();
                        break;
                    // Delete calls the listener first, if one is set, and then dismisses the sheet
                    // either way. Cancel only dismisses.
                    case R.id.tv_delete:
                        if(dialogClickListener!=null){
                            dialogClickListener.deletePhoto();
                        }
                        mDeleteDialog.dismiss();
                        break;
                }
            }
        };
        contentView.findViewById(R.id.tv_delete).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        mDeleteDialog.setContentView(contentView);
        return this;
    }

    public void show() {
        mDeleteDialog.show();
    }

    public void cancle() {
        mDeleteDialog.dismiss();
    }

    /**
     * Returns false before builder() has created the sheet.
     */
    public boolean isShown(){
        if(mDeleteDialog!=null){
            return mDeleteDialog.isShowing();
        }
        return false;

    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * The caller carries out the deletion here; the dialog itself removes nothing.
     */
    public interface DialogClickListener {
        void deletePhoto();
    }
}
