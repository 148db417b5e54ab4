/*
 * Handles picks from the activity's shared spinner, which fills either the exam field or the
 * subject field depending on the view it is anchored to. Choosing a different exam makes that
 * exam's children the presenter's subject list and clears the chosen subject; any other pick
 * becomes the subject.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.Presenter.MeasurementPresenter;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.widget.CustomSpinner;

class MeasurementSubjectSpinnerListener implements CustomSpinner.OnItemOnClickListener {
  final MeasurementActivity activity;

  MeasurementSubjectSpinnerListener(MeasurementActivity activity) {
    this.activity = activity;
  }

  @Override
  public <T> void onItemClick(T item, int position) {
    if (activity.spinner.getDependView().getId() == R.id.tv_exam) {
      CommonBean bean = (CommonBean) item;
      // Picking the exam that is already chosen does nothing, so the chosen subject survives.
      if (!bean.getId().equals(activity.examId)){
        activity.tvExam.setLeftString(bean.getName());
        activity.examId = bean.getId();
        ((MeasurementPresenter) activity.getMvpPresenter()).subjects = bean.getChildren();
        activity.tvSubject.setLeftString("请选择");
        // The subject is reset because the old subject id belongs to the previous exam's list.
        activity.subjectId = "";
      }
    } else {
      activity.tvSubject.setLeftString(((CommonBean) item).getName());
      activity.subjectId = ((CommonBean) item).getId();
    }
  }
}
