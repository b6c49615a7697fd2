/*
 * Wraps an AlertDialog whose window is restyled into a full-width panel docked at the bottom.
 * builder() creates the dialog, shows it, binds the views and wires the clicks, so it must run
 * before show() or cancle(), which use alertDialog directly. The package list from the constructor
 * feeds the grid adapter, which holds the selected index. On commit that index is read back and
 * the package at it goes to the listener.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.TechnicianCoinRechargeAdapter;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Bottom sheet for picking a bean package: the current balance and a grid of packages, the
 * recommended one selected first. Recharge hands the selected package to the listener, which goes
 * on to payment; the dialog stays open until the caller closes it.
 */
public class TechnicianCoinRechargeDialog {

    private Context context;
    private AlertDialog alertDialog;
    private List<CoinListBean> mCoinBeans;
    private DialogClickListener dialogClickListener;
    private TechnicianCoinRechargeAdapter mAdapter;
    private TextView mTvCoin;

    public TechnicianCoinRechargeDialog(Context context, List<CoinListBean> coinBeans) {
        this.context = context;
        this.mCoinBeans = coinBeans;
    }

    public TechnicianCoinRechargeDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // The window is configured after show(), because AlertDialog installs its own layout when
        // first shown; setting the content view afterwards replaces it with this layout.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_technician_coin_recharge);
        mTvCoin = window.findViewById(R.id.tv_coin);
        // The balance starts from the stored one; setCoin replaces it after a recharge.
        setCoin(SPUtil.getString(UiUtil.getContext(), "coin_key"));

        RecyclerView rvList = window.findViewById(R.id.rv_list);
        // Three packages per row.
        rvList.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new TechnicianCoinRechargeAdapter(R.layout.item_technician_coin_recharge, mCoinBeans);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping only moves the adapter's selection; nothing is sent until commit.
                mAdapter.setSelect(position);
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_commit:
                        int select = mAdapter.getSelect();
                        // This rejects a negative index, meaning nothing is selected, and an index
                        // past the end. For example, with an empty package list any index fails
                        // and the toast shows instead.
                        if (select < 0 || select >= mAdapter.getData().size()) {
                            NetUtil.getShortToastByString("请选择充值金额");
                            return;
                        }
                        // Without a listener, commit does nothing beyond the selection check.
                        if (dialogClickListener != null) {
                            dialogClickListener.onSelect(mAdapter.getData().get(select));
                        }
                        // The dialog stays open here; the caller closes it with cancle() when it
                        // is done.
                        break;
                    case R.id.iv_cancel:
                        cancle();
                        break;
                }
            }
        };
        window.findViewById(R.id.tv_commit).setOnClickListener(listener);
        window.findViewById(R.id.iv_cancel).setOnClickListener(listener);
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();
    }

    public boolean isShown() {
        // Before builder() no dialog exists, so this reports false rather than failing.
        if (alertDialog != null) {
            return alertDialog.isShowing();
        }
        return false;
    }

    /**
     * Shows the balance as given, in beans.
     */
    public void setCoin(String coin) {
        // mTvCoin is only set in builder(), so a call made before it is dropped.
        if (mTvCoin != null) {
            mTvCoin.setText("余额：" + NetUtil.isStringNull(coin) + "摩豆");
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Single method, so the caller can pass a lambda that receives the chosen package.
     */
    public interface DialogClickListener {
        void onSelect(CoinListBean coinListBean);
    }
}
