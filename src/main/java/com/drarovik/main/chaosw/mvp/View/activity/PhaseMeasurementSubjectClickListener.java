/*
 * Applies a subject picked in the CustomSpinner by writing straight into
 * PhaseMeasurementActivity's fields and adapter.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.drarovik.main.chaosw.mvp.model.EvaluationSectionBean;
import com.drarovik.main.chaosw.widget.CustomSpinner;

/**
 * Picking a subject selects it and shows its knowledge points.
 */
class PhaseMeasurementSubjectClickListener implements CustomSpinner.OnItemOnClickListener {
    final PhaseMeasurementActivity activity;

    PhaseMeasurementSubjectClickListener(PhaseMeasurementActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onItemClick(T t, int position) {
        // The generic item is cast, so the spinner must hold EvaluationSectionBean items or a
        // ClassCastException follows.
        EvaluationSectionBean bean = (EvaluationSectionBean) t;
        // The id is kept as text, e.g. 7 becomes "7".
        activity.subject_id = String.valueOf(bean.getSubject_id());
        activity.sptvSubject.setLeftString(bean.getTitle());
        // replaceAll rather than addAll, so the previous subject's points are gone.
        activity.phaseMeasurementAdaper.replaceAll(bean.getKnowledge());
    }
}
