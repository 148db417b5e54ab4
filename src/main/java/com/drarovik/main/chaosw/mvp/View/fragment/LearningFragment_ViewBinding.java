/*
 * Connects LearningFragment's fields to views of its inflated layout and later disconnects them.
 * The constructor looks up each view by id and writes it into the fragment's package-visible
 * field. For the twelve clickable views it also keeps a reference and attaches a listener built
 * from this binding and the fragment. unbind may be called only once: it clears the fragment's
 * fields, detaches those listeners and drops the references.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearningFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind call is detected.
     */
    private LearningFragment target;
    /**
     * These view references are kept only so that unbind can remove the click listeners attached
     * to them.
     */
    private View myCourseView;
    private View offlineCourseView;
    private View learningRecordView;
    private View myNotesView;
    private View classRecordView;
    private View myQuestionView;
    private View myCollectionView;
    private View wrongTopicView;
    private View solveProblemView;
    private View measurementView;
    private View courseButtonView;
    private View questionButtonView;

    /**
     * Must run on the UI thread. Each required lookup throws IllegalStateException naming the
     * field when the id is missing from source or the view has the wrong type, so a layout that
     * drops one of these ids fails here rather than later.
     */
    @UiThread
    public LearningFragment_ViewBinding(final LearningFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into the fragment's field,
        // kept for unbind, then given its listener.
        View view;
        target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
        view = Utils.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onClick'");
        target.llMyCourse = Utils.castView(view, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
        myCourseView = view;
        view.setOnClickListener(new LearningFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_offline_course, "field 'llOfflineCourse' and method 'onClick'");
        target.llOfflineCourse = Utils.castView(view, R.id.ll_offline_course, "field 'llOfflineCourse'", LinearLayout.class);
        offlineCourseView = view;
        view.setOnClickListener(new LearningFragmentClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.ll_learning_record, "field 'llLearningRecord' and method 'onClick'");
        target.llLearningRecord = Utils.castView(view, R.id.ll_learning_record, "field 'llLearningRecord'", LinearLayout.class);
        learningRecordView = view;
        view.setOnClickListener(new LearningFragmentClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.ll_my_notes, "field 'llMyNotes' and method 'onClick'");
        target.llMyNotes = Utils.castView(view, R.id.ll_my_notes, "field 'llMyNotes'", LinearLayout.class);
        myNotesView = view;
        view.setOnClickListener(new LearningFragmentClickListener22(this, target));
        view = Utils.findRequiredView(source, R.id.ll_clas_record, "field 'llClasRecord' and method 'onClick'");
        target.llClasRecord = Utils.castView(view, R.id.ll_clas_record, "field 'llClasRecord'", LinearLayout.class);
        classRecordView = view;
        view.setOnClickListener(new LearningFragmentClickListener32(this, target));
        view = Utils.findRequiredView(source, R.id.ll_my_question, "field 'llMyQuestion' and method 'onClick'");
        target.llMyQuestion = Utils.castView(view, R.id.ll_my_question, "field 'llMyQuestion'", LinearLayout.class);
        myQuestionView = view;
        view.setOnClickListener(new LearningFragmentClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'llMyCollection' and method 'onClick'");
        target.llMyCollection = Utils.castView(view, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
        myCollectionView = view;
        view.setOnClickListener(new LearningFragmentClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.ll_wrong_topic, "field 'llWrongTopic' and method 'onClick'");
        target.llWrongTopic = Utils.castView(view, R.id.ll_wrong_topic, "field 'llWrongTopic'", LinearLayout.class);
        wrongTopicView = view;
        view.setOnClickListener(new LearningFragmentClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.ll_solve_problem, "field 'llSolveProblem' and method 'onClick'");
        target.llSolveProblem = Utils.castView(view, R.id.ll_solve_problem, "field 'llSolveProblem'", LinearLayout.class);
        solveProblemView = view;
        // LearningFragmentClickListener3 forwards the click, after debouncing, to target.onClick,
        // which opens TopicRecordActivity for this id.
        view.setOnClickListener(new LearningFragmentClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.ll_measurement, "field 'llMeasurement' and method 'onClick'");
        target.llMeasurement = Utils.castView(view, R.id.ll_measurement, "field 'llMeasurement'", LinearLayout.class);
        measurementView = view;
        view.setOnClickListener(new LearningFragmentClickListenerCopy(this, target));
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_course, "field 'btCourse' and method 'onClick'");
        target.btCourse = Utils.castView(view, R.id.bt_course, "field 'btCourse'", Button.class);
        courseButtonView = view;
        view.setOnClickListener(new LearningFragmentOnClickListener(this, target));
        target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_question, "field 'btQuestion' and method 'onClick'");
        target.btQuestion = Utils.castView(view, R.id.bt_question, "field 'btQuestion'", Button.class);
        questionButtonView = view;
        view.setOnClickListener(new LearningFragmentTapListener(this, target));
        // The id sr fills mSwipeRefreshLayout; the plain lookups from here on only bind fields and
        // attach no listener.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.ll_empty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'll_empty1'", RelativeLayout.class);
        target.ll_empty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'll_empty2'", RelativeLayout.class);
        // The id ll_normal is bound to field ll_norma1, whose visibility isEmpty sets from its
        // third argument.
        target.ll_norma1 = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_norma1'", LinearLayout.class);
        target.ll_norma2 = Utils.findRequiredViewAsType(source, R.id.ll_norma2, "field 'll_norma2'", LinearLayout.class);
        target.iv_log = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'iv_log'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets this.target be cleared first while the fragment's fields can still be
        // reached.
        LearningFragment target = this.target;
        if (target == null) {
            // Rejects a second call, because the first call leaves this.target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // With these fields nulled, any later use of them in the fragment throws a
        // NullPointerException instead of touching detached views.
        target.mb = null;
        target.llMyCourse = null;
        target.llOfflineCourse = null;
        target.llLearningRecord = null;
        target.llMyNotes = null;
        target.llClasRecord = null;
        target.llMyQuestion = null;
        target.llMyCollection = null;
        target.llWrongTopic = null;
        target.llSolveProblem = null;
        target.llMeasurement = null;
        target.rvCourse = null;
        target.btCourse = null;
        target.rvQuestion = null;
        target.btQuestion = null;
        target.mSwipeRefreshLayout = null;
        target.ll_empty1 = null;
        target.ll_empty2 = null;
        target.ll_norma1 = null;
        target.ll_norma2 = null;
        target.iv_log = null;
        // Listeners are removed before the references are dropped, so the views stop holding
        // listener objects that point back to the fragment and this binding.
        this.myCourseView.setOnClickListener(null);
        this.myCourseView = null;
        this.offlineCourseView.setOnClickListener(null);
        this.offlineCourseView = null;
        this.learningRecordView.setOnClickListener(null);
        this.learningRecordView = null;
        this.myNotesView.setOnClickListener(null);
        this.myNotesView = null;
        this.classRecordView.setOnClickListener(null);
        this.classRecordView = null;
        this.myQuestionView.setOnClickListener(null);
        this.myQuestionView = null;
        this.myCollectionView.setOnClickListener(null);
        this.myCollectionView = null;
        this.wrongTopicView.setOnClickListener(null);
        this.wrongTopicView = null;
        this.solveProblemView.setOnClickListener(null);
        this.solveProblemView = null;
        this.measurementView.setOnClickListener(null);
        this.measurementView = null;
        this.courseButtonView.setOnClickListener(null);
        this.courseButtonView = null;
        this.questionButtonView.setOnClickListener(null);
        this.questionButtonView = null;
    }
}
