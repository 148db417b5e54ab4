/*
 * Dialog button handler that only closes the dialog, leaving the adapter's list and stored records
 * as they were.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.DialogInterface;

class OfflineCourseDetailsDismissListener implements DialogInterface.OnClickListener {
  final OfflineCourseDetailsAdapter2 adapter;

  OfflineCourseDetailsDismissListener(OfflineCourseDetailsAdapter2 adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
