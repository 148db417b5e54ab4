/*
 * Shows one question from TopicClient's list on a pager page and writes the user's answer, score
 * and correct flag back into that question's TopicBean. onCreateView reads the position argument,
 * picks the bean, inflates or reuses the layout and builds the page. Any type other than 5 gets
 * option rows; type 5 gets the response and grade fields. It then attaches listeners. Option rows
 * are linked to their TopicOption through map, and clicks update the flags, user_answer and the
 * bean before saveResult scores them. showAnalysis turns the page into a read-only view of the
 * correct answer, the user's answer and the analysis.
 */
package com.drarovik.main.chaosw.topic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.event.TopicEvent;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class TopicFragment extends Fragment {
    /**
     * Argument key for the question index: TopicPagerAdapter stores the page position under it and
     * initBundle reads it back.
     */
    public static final String TOPIC_POS = "TOPIC_POS";
    /**
     * Inflated only once per fragment instance; if onCreateView runs again, initView finds every
     * child view again inside this same root.
     */
    private View convertView;
    private RichText tvName;
    private LinearLayout llOption;
    private LinearLayout llEssayQuestion;
    private EditText etRespondence;
    private TextView tvGrade;
    private EditText etGrade;
    private LinearLayout llAnalysis;
    private RichText tvAnswer;
    private TextView tvAnswerYou;
    private RichText tvAnalysis;
    private LinearLayout llGrade;
    private LinearLayout llAnswerYou;
    private LinearLayout llTotalAnswer;
    /**
     * Bean at mPosition in TopicClient's list, or a blank TopicBean when the index is out of
     * range; every answer and score setter in this class writes to it.
     */
    TopicBean mData;
    private int mPosition;

    private TextView tvAnswerTop;
    private TextView tvAnswerYouTop;

    private LinearLayout llTestPoint;
    private TextView tvTestPoint;

    /**
     * Set from mData.getType() in onCreateView: 5 selects the text-answer layout, 1 and 4 make
     * option clicks exclusive, and other values allow several selections.
     */
    private int question_type;
    /**
     * Options currently selected and options marked correct, rebuilt from the bean by initOption;
     * saveResult compares the two lists and showAnalysis prints them.
     */
    private List<TopicOption> user_answer = new ArrayList<>();
    private List<TopicOption> correct_answer = new ArrayList<>();
    /**
     * Links each inflated option row to its TopicOption; click handling and showAnalysis walk this
     * map rather than llOption's children, so they do not rely on row order.
     */
    private Map<View, TopicOption> map = new HashMap<>();
    private GradeTextWatcher mGradeTextWatcher;

    /**
     * Empties the option container and the three collections so that rebuilding on a reused
     * convertView does not add duplicate rows or keep stale selections.
     */
    private void clearCache() {
        llOption.removeAllViews();
        map.clear();
        user_answer.clear();
        correct_answer.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run first, because mData is read on the following lines.
        initBundle();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.topic_fragment, null);
        }
        question_type = mData.getType();
        initView();
        initEvent();
        // A bean whose analysis was already shown reopens straight in the read-only view.
        if (mData.is_show_Analysis()) {
            showAnalysis();
        }
        return convertView;
    }

    private void initOption() {
        llEssayQuestion.setVisibility(View.GONE);
        llOption.setVisibility(View.VISIBLE);
        for (int i = 0; i < mData.getOptions().size(); i++) {
            TopicOption j = mData.getOptions().get(i);

            // Flags come from a substring search of the option id in the bean's answer strings;
            // for example, answer "12,15" and id "15" gives true.
            j.setCorrect(id2correct(j.getId()));
            j.setSelect(id2select(j.getId()));
            if (j.isCorrect()) {
                correct_answer.add(j);
            }
            if (j.isSelect()) {
                user_answer.add(j);
            }

            // Each row is inflated without a parent, registered in map, and then appended to
            // llOption.
            View view = View.inflate(getContext(), R.layout.radio_option, null);
            RichText tvOptionContent = view.findViewById(R.id.tv_option_content);
            tvOptionContent.setRichText(j.getContent());
            view.findViewById(R.id.iv_option_select).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.topic_option_checkbox));
            ((TextView) view.findViewById(R.id.iv_option_select)).setText(j.getOpt());
            view.findViewById(R.id.iv_option_select).setSelected(j.isSelect());
            map.put(view, j);
            llOption.addView(view);
        }
    }

    /**
     * Hides option rows, shows the total score, restores a saved text answer with the cursor at
     * its end, and restores the saved score unless it is exactly the string "0".
     */
    private void initQuestion() {
        llEssayQuestion.setVisibility(View.VISIBLE);
        llOption.setVisibility(View.GONE);
        llGrade.setVisibility(View.VISIBLE);
        tvGrade.setText("总分：" + mData.getScore() + "分");
        if (!TextUtils.isEmpty(mData.getUser_answer())) {
            etRespondence.setText(mData.getUser_answer());
            etRespondence.setSelection(etRespondence.getText().length());
        }
        // Only the literal "0" leaves the grade field empty so its hint stays visible; any other
        // stored text, such as "0.0", is shown.
        if (!"0".equals(mData.getUser_score())) {
            etGrade.setText(mData.getUser_score());
        }
    }

    private void initView() {
        tvName = convertView.findViewById(R.id.tv_name);
        llOption = convertView.findViewById(R.id.ll_option);
        llEssayQuestion = convertView.findViewById(R.id.ll_essay_question);
        etRespondence = convertView.findViewById(R.id.et_respondence);
        tvGrade = convertView.findViewById(R.id.tv_grade);
        etGrade = convertView.findViewById(R.id.et_grade);

        llAnalysis = convertView.findViewById(R.id.ll_analysis);
        llTotalAnswer = convertView.findViewById(R.id.ll_total_answer);
        tvAnswer = convertView.findViewById(R.id.tv_answer);
        tvAnswerYou = convertView.findViewById(R.id.tv_answer_you);
        tvAnalysis = convertView.findViewById(R.id.tv_analysis);
        llGrade = convertView.findViewById(R.id.ll_grade);
        llAnswerYou = convertView.findViewById(R.id.ll_answer_you);
        llAnswerYou = convertView.findViewById(R.id.ll_answer_you);
        llTestPoint = convertView.findViewById(R.id.ll_test_point);
        tvTestPoint = convertView.findViewById(R.id.tv_test_point);
        tvAnswerTop = convertView.findViewById(R.id.tv_answer_top);
        tvAnswerYouTop = convertView.findViewById(R.id.tv_answer_you_top);

        // Must follow the view lookups, because it uses llOption, and must precede initOption so
        // the rows it adds are not removed.
        clearCache();

        tvName.setRichText(mData.getContent());

        if (question_type != 5) {
            initOption();
        } else {
            initQuestion();
        }
        initAnalysis();
    }

    private void initAnalysis() {
        llTestPoint.setVisibility(TextUtils.isEmpty(mData.getKnowledge_name()) ? View.GONE : View.VISIBLE);
        tvTestPoint.setText(mData.getKnowledge_name());
    }

    private void initEvent() {
        // Option questions get one click listener per row; type 5, or an option question with no
        // rows, gets the two text watchers instead.
        if (question_type != 5 && !ObjectUtil.isNullOrEmpty(map)) {
            for (Map.Entry entry : map.entrySet()) {
                ((View) entry.getKey()).setOnClickListener(v -> {
                    // For types 1 and 4, every other option is deselected and dropped from
                    // user_answer before the clicked one toggles, so at most one stays selected.
                    if (question_type == 1 || question_type == 4) {
                        for (Map.Entry en : map.entrySet()) {
                            if (!en.getValue().equals(entry.getValue())) {
                                ((TopicOption) en.getValue()).setSelect(false);
                                ((View) en.getKey()).findViewById(R.id.iv_option_select).setSelected(((TopicOption) en.getValue()).isSelect());
                                user_answer.remove(en.getValue());
                            }
                        }
                    }
                    ((TopicOption) entry.getValue()).setSelect(!((TopicOption) entry.getValue()).isSelect());
                    ((View) entry.getKey()).findViewById(R.id.iv_option_select).setSelected(((TopicOption) entry.getValue()).isSelect());

                    if (((TopicOption) entry.getValue()).isSelect()) {
                        // indexOf and remove rely on TopicOption.equals, so options match by id;
                        // this check keeps user_answer free of duplicates.
                        if (-1 == user_answer.indexOf(entry.getValue())) {
                            user_answer.add((TopicOption) entry.getValue());
                        }
                    } else {
                        if (-1 != user_answer.indexOf(entry.getValue())) {
                            user_answer.remove(entry.getValue());
                        }
                    }

                    // The bean's answer string is rebuilt from the whole list on every click, not
                    // appended.
                    mData.setUser_answer(TopicUtil.id2list(user_answer));
                    // An event is posted only for types 1 and 4 when the answer is non-empty and
                    // contrast does not return 0.
                    if (saveResult())
                        EventBus.getDefault().post(new TopicEvent());
                });

            }
        } else {
            // The response watcher is given the fragment; the grade watcher is an inner class and
            // reaches mData and etGrade directly.
            etRespondence.addTextChangedListener(new RespondenceTextWatcher(this));
            mGradeTextWatcher = new GradeTextWatcher();
            etGrade.addTextChangedListener(mGradeTextWatcher);
        }
    }

    private void initBundle() {
        // Bundle.getInt returns 0 when the key is absent, so a missing argument shows the first
        // question.
        mPosition = getArguments().getInt(TOPIC_POS);
        LogUtils.d("第几题：" + mPosition);
        LogUtils.d("总共多少题：" + TopicClient.getInstance().getTopic().size());
        // An index at or past the list size gives a blank bean instead of throwing; for example,
        // size 3 and position 3 gives new TopicBean().
        if (TopicClient.getInstance().getTopic().size() > mPosition) {
            mData = TopicClient.getInstance().getTopic().get(mPosition);
        } else {
            mData = new TopicBean();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Hands the root view and position to the activity's pager; requireNonNull throws if the
        // fragment has no activity at this point.
        super.onViewCreated(view, savedInstanceState);
        ((TopicActivity) (Objects.requireNonNull(getActivity()))).pager.setObjectForPosition(view, mPosition);
    }

    /**
     * Sets the bean flag first, so later rebuilds of this page open directly in analysis mode,
     * then fills the answers and locks all input.
     */
    public void showAnalysis() {
        mData.setIs_show_Analysis(true);
        llAnswerYou.setVisibility(TextUtils.isEmpty(mData.getUser_answer()) ? View.GONE : View.VISIBLE);
        llAnalysis.setVisibility(mData.is_show_Analysis() ? View.VISIBLE : View.INVISIBLE);
        llAnswerYou.setVisibility(View.VISIBLE);
        tvAnalysis.setRichText(mData.getAnalysis());
        if (question_type != 5) {
            llTotalAnswer.setOrientation(LinearLayout.HORIZONTAL);
            tvAnswer.setGravity(Gravity.CENTER);
            tvAnswerTop.setGravity(Gravity.CENTER);
            tvAnswerYou.setGravity(Gravity.CENTER);
            tvAnswerYouTop.setGravity(Gravity.CENTER);
            // Both answer labels are built from the option lists by TopicUtil.opt2list, so they
            // reflect the flags set in initOption and by clicks.
            tvAnswer.setText(TopicUtil.opt2list(correct_answer));
            tvAnswerYou.setText(TopicUtil.opt2list(user_answer));
            // Every row is disabled. A selected row loses its letter and gets the right or wrong
            // drawable from its correct flag. An unselected correct row also gets the right
            // drawable, and other rows keep their letter: with correct A and chosen B, B shows
            // wrong, A shows right, and C keeps "C".
            if (!map.isEmpty()) {
                for (Map.Entry en : map.entrySet()) {
                    ((View) en.getKey()).setEnabled(false);
                    if (((TopicOption) en.getValue()).isSelect()) {
                        ((TextView) ((View) en.getKey()).findViewById(R.id.iv_option_select)).setText("");
                        if (((TopicOption) en.getValue()).isCorrect()) {
                            ((View) en.getKey()).findViewById(R.id.iv_option_select).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.zhengquedaan));
                        } else {
                            ((View) en.getKey()).findViewById(R.id.iv_option_select).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.cuowudaan));
                        }
                        continue;
                    }
                    if (((TopicOption) en.getValue()).isCorrect()) {
                        ((TextView) ((View) en.getKey()).findViewById(R.id.iv_option_select)).setText("");
                        ((View) en.getKey()).findViewById(R.id.iv_option_select).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.zhengquedaan));
                    }
                }
            }
        } else {
            // Type 5 lays answers out vertically and left-aligned, clears both hints, and disables
            // both fields so the saved text and score cannot change.
            llTotalAnswer.setOrientation(LinearLayout.VERTICAL);
            tvAnswer.setGravity(Gravity.LEFT);
            tvAnswerTop.setGravity(Gravity.LEFT);
            tvAnswerYou.setGravity(Gravity.LEFT);
            tvAnswerYouTop.setGravity(Gravity.LEFT);
            etRespondence.setHint("");
            etGrade.setHint("");
            tvAnswer.setRichText(mData.getAnswer());
            tvAnswerYou.setText(mData.getUser_answer());
            etGrade.setText(mData.getUser_score());
            etRespondence.setEnabled(false);
            etGrade.setEnabled(false);
        }
    }

    /**
     * Plain String.contains on the whole answer string, with no splitting on separators.
     */
    private boolean id2correct(String id) {
        return mData.getAnswer().contains(id);
    }

    private boolean id2select(String id) {
        return mData.getUser_answer().contains(id);
    }


    /**
     * Scores an option answer into the bean and tells the click handler whether to post an event.
     * getMin must parse as a double even when the answer is empty. If contrast returns 0, the bean
     * is marked not correct and the score is set to the min value as double text ("0" becomes
     * "0.0"), returning false. If it returns 1, the full score is stored. Any other result stores
     * "0".
     */
    private boolean saveResult() {
        double max = Double.parseDouble(mData.getMin());
        if (!ObjectUtil.isNullOrEmpty(mData.getUser_answer())) {
            int flag = TopicUtil.contrast(correct_answer, user_answer);
            if (flag == 0) {                                //错误
                mData.setCorrect(false);
                mData.setUser_score(String.valueOf(max));
                return false;
            } else if (flag == 1) {                         //正确
                mData.setCorrect(true);
                mData.setUser_score(mData.getScore());
                return question_type == 1 || question_type == 4;
            } else {           //错误
                mData.setCorrect(false);
                mData.setUser_score("0");
                return question_type == 1 || question_type == 4;
            }
        }
        return false;

    }

    /**
     * Scores a type 5 answer from the grade field. With a non-empty answer, it counts as correct
     * only when the grade reaches the total: 8 of 10 is not correct, 10 of 10 is. With no answer,
     * the answer, score and flag are all reset.
     */
    final void saveQuestion() {
        if (!ObjectUtil.isNullOrEmpty(mData.getUser_answer())) {
            String grade = etGrade.getText().toString().trim();
            // an empty grade field counts as zero points
            mData.setUser_score(TextUtils.isEmpty(grade) ? "0" : grade);
            double hard = Double.parseDouble(mData.getUser_score());
            double score = Double.parseDouble(mData.getScore());
            boolean is_true = hard >= score;
            mData.setCorrect(is_true);
        } else {
            mData.setUser_answer(null);
            mData.setUser_score("0");
            mData.setCorrect(false);
        }
    }

    /**
     * Checks each edit of the grade field against the bean's total score and stores accepted
     * values before saveQuestion runs.
     */
    final class GradeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Parsed on every edit, so getScore must hold a numeric string.
            double score = Double.parseDouble(mData.getScore());

            if (!TextUtils.isEmpty(s.toString().trim())) {
                // A grade typed without any text answer is erased at once; the erase re-enters
                // this watcher with an empty field.
                if (TextUtils.isEmpty(mData.getUser_answer())) {
                    s.delete(0, s.length());
                } else {
                    // Input that is not a number yet, such as ".", is kept as typed and not saved.
                    double actual;
                    try {
                        actual = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Accepts 0 to score inclusive: with a total of 10, "7.5" is stored as "7.5".
                    // Both delete and setText re-enter this watcher, so "12" first stores "0",
                    // then the total is written back and saved as "10.0".
                    if (actual >= 0 && actual <= score) {
                        mData.setUser_score(String.valueOf(actual));
                    } else {
                        s.delete(0, s.length());
                        etGrade.setText(mData.getScore());
                        etGrade.setSelection(etGrade.getText().length());
                    }
                }
            } else {
                // An emptied field counts as zero points.
                mData.setUser_score("0");
            }
            // Reached on every path except the early return for non-numeric input, so the correct
            // flag is re-derived after each accepted edit.
            saveQuestion();
        }
    }
}
