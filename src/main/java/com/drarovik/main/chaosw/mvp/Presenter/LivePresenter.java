/*
 * Reads the live channel id, chat user id, nick name and user id from the launching activity's
 * intent extras at construction. The view must already have an activity holding that intent.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;

public class LivePresenter extends BasePresenter<BaseView>{
    private String channelId;
    private String userId;
    private String nickName;
    private String chatUserId;


    public LivePresenter(BaseView page) {
        super(page);
        this.channelId = page.getActivity().getIntent().getStringExtra("channelId");
        this.chatUserId = page.getActivity().getIntent().getStringExtra("chatUserId");
        this.nickName = page.getActivity().getIntent().getStringExtra("nickName");
        this.userId = page.getActivity().getIntent().getStringExtra("userId");
    }

}
