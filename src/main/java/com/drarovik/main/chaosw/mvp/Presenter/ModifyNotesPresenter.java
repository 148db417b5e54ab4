/*
 * Shows one note passed in through the Intent and switches it between viewing and editing, using
 * the button label as the state. Leaving edit mode saves the editor text through editNote.
 * getPayUrl fetches the play URL for the note's lesson.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.content.Intent;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IModifyNotesView;
import com.drarovik.main.chaosw.mvp.model.MyNote;

public class ModifyNotesPresenter extends BasePresenter<IModifyNotesView> {
    final MyNote.ListBean myNotesEntity;

    public void setUi() {
        if (myNotesEntity == null) return;
        // Splits the duration, in seconds, into minutes and seconds; for example, 125 gives "2'5",
        // with the seconds not zero-padded.
        mvpView.setRecord(myNotesEntity.getDuration() / 60 + "'" + myNotesEntity.getDuration() % 60);
        mvpView.setEditorString(myNotesEntity.getContent());
        mvpView.setTime(myNotesEntity.getUpdate_time());
        mvpView.setTitle(myNotesEntity.getLesson().getName());
    }

    public void modifyNotes() {
        // The edit label enables the editor and switches the label. The other label disables the
        // editor, restores the edit label and sends the save request. Any other label does
        // nothing.
        if ("编辑".equals(mvpView.getButton())) {
            mvpView.setEditor(true);
            mvpView.setButton("修改");
        } else if ("修改".equals(mvpView.getButton())) {
            mvpView.setEditor(false);
            mvpView.setButton("编辑");
            request();
        }
    }

    public ModifyNotesPresenter(IModifyNotesView mvpView) {
        super(mvpView);
        Intent intent = mvpView.getActivity().getIntent();
        // The field is null when the extra is absent, and setUi then returns without touching the
        // view.
        myNotesEntity = (MyNote.ListBean) intent.getSerializableExtra("myNotesEntity");
    }

    @Override
    public void request() {
        addSubscribe(api.editNote(myNotesEntity.getId() + "", mvpView.getEditorString()),
                new ModifyNotesObserver(this, mvpView, true));
    }

    public void getPayUrl() {
        addSubscribe(api.getPlayUrl(myNotesEntity.getLesson_id() + ""),
                new ModifyNotesPlayObserver(ModifyNotesPresenter.this, mvpView, false));
    }

}
