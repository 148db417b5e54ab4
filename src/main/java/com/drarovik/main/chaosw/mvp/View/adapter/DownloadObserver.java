/*
 * Tracks one paper download for PaperTableAdapter. It shows a loading dialog on start, and on
 * success records the paper in the adapter's localData and switches the tapped icon to a folder.
 * On completion or error it hides the dialog and re-enables the tapped view.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;
import android.widget.ImageView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ProgressDialogUtil;

import io.reactivex.observers.DisposableObserver;

class DownloadObserver extends DisposableObserver<Boolean> {

    final PaperTableAdapter tableAdapter;
    final PaperBean paperBean;
    final View view;

    DownloadObserver(PaperTableAdapter tableAdapter, PaperBean paperBean, View view) {
        this.tableAdapter = tableAdapter;
        this.paperBean = paperBean;
        this.view = view;
    }


    @Override
    public void onNext(Boolean b) {
        if (b) {
            tableAdapter.localData.add(paperBean);

            ((ImageView) view).setImageResource(R.drawable.folder);
        } else {
            // A false result removes the paper from localData and reports the failure.
            tableAdapter.localData.remove(paperBean);
            AppToast.showToast("下载失败！");
        }
    }

    @Override
    public void onComplete() {
        view.setEnabled(true);
        ProgressDialogUtil.getInstance().stopLoad();
    }

    @Override
    public void onError(Throwable e) {
        AppToast.showToast("下载失败！");
        view.setEnabled(true);
        ProgressDialogUtil.getInstance().stopLoad();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog is created with the adapter's context, so it appears over the screen that
        // owns the list.
        ProgressDialogUtil.getInstance().startLoad(tableAdapter.mContext,"");
    }
}
