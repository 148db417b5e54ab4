/*
 * Shows one note and lets it be edited through ModifyNotesPresenter. The presenter fills the
 * screen through the IModifyNotesView setters and reads back the trimmed note text and the
 * button's current label through the two getters. Taps on the button and on the image are
 * forwarded to the presenter's modifyNotes and getPayUrl.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.ModifyNotesPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IModifyNotesView;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class ModifyNotesActivity extends MvpActivity<ModifyNotesPresenter> implements IModifyNotesView {
  public final static String EDITOR = "编辑";
  public final static String MODIFY = "修改";
  MyActionBar mb;
  EditText et;
  Button bt;
  TextView tvName;
  ImageView iv;
  TextView tvWatchTime;
  TextView tvTime;


  @Override
  protected int setLayout() {
    return R.layout.activity_modify_notes;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    // Registers the activity itself as the action bar's click listener.
    mb.setOnClickListener(this);
    intEvent();
    // The click streams are already subscribed when the presenter is asked to fill in the screen.
    getMvpPresenter().setUi();

  }

  /**
   * CheckResult is suppressed because the Disposable returned by each subscribe is not kept.
   */
  @SuppressLint("CheckResult")
  private void intEvent(){
    RxView.clicks(bt).subscribe(o -> {
      getMvpPresenter().modifyNotes();
    });
    RxView.clicks(iv).subscribe(o -> {
      getMvpPresenter().getPayUrl();
    });
  }

  @Override
  protected ModifyNotesPresenter createPresenter() {
    return new ModifyNotesPresenter(this);
  }

  @Override
  public void setEditorString(String string) {
    et.setText(string);
  }

  @Override
  public void setButton(String string) {
    bt.setText(string);
  }

  @Override
  public void setTitle(String string) {
    tvName.setText(string);
  }

  @Override
  public void setTime(String string) {
    tvTime.setText(string);
  }

  @Override
  public void setRecord(String string) {
    tvWatchTime.setText(string);
  }

  @Override
  public void setEditor(boolean is) {
    // Disabling the field makes the note read-only while its text stays on screen.
    et.setEnabled(is);
  }

  @Override
  public String getEditorString() {
    // Trimmed, so text of only spaces comes back as an empty string.
    return et.getText().toString().trim();
  }

  @Override
  public String getButton() {
    return bt.getText().toString();
  }
}
