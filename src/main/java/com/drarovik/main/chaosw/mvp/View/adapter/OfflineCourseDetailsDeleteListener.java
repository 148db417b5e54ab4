/*
 * Confirm-button handler for a delete dialog. It deletes the stored course record at its bound
 * position, drops it from the adapter's list, refreshes the list and closes the dialog.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.DialogInterface;

import com.drarovik.main.chaosw.db.entity.GradeHour;

class OfflineCourseDetailsDeleteListener implements DialogInterface.OnClickListener {
  final OfflineCourseDetailsAdapter2 adapter;

  final int position;

  OfflineCourseDetailsDeleteListener(OfflineCourseDetailsAdapter2 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

      OfflineCourseDetailsAdapter2.deleteAll(adapter.mContext, (GradeHour) adapter.mDatas.get(position));
      // The position is fixed when the listener is built, so the list must not have shifted before
      // the click.
      adapter.mDatas.remove(position);
      adapter.notifyDataSetChanged();
      dialog.dismiss();
  }
}
