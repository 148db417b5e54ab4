/*
 * Binds a lesson directory list in which each row shows a lesson's title, duration, teacher and a
 * status set by its state code and, in download mode, by its local download record. Rows in state
 * 2 are checked against the current time on every bind, and binding one that has not started
 * queues one-second handler ticks. Each tick uses getDownCount to find the earliest pending start
 * and redraws the list once that time has passed, and the redraw makes convert flip the lesson to
 * state 1. Outside download mode a row tap can post a LessonClickEvent, and in download mode a
 * download tap goes to the registered DownVideoOnClickListener; downloadState switches between the
 * two modes.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.event.LessonClickEvent;
import com.drarovik.main.chaosw.event.LiveEvent;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.TaskHandler;
import com.drarovik.main.chaosw.util.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 课程目录列表, 支持下载
 */
public class BoughtDirectoryAdapter2 extends BaseCommonAdapter<LessonsBean> {
    public PayVideoOnClickListener payVideoOnClickListener;
    public DownVideoOnClickListener downVideoOnClickListener;
    /**
     * Holds the id of the highlighted lesson, compared with getId() in convert, not an adapter
     * position; -1 means no lesson is highlighted.
     */
    private int clickPosition = -1;
    /**
     * What code of the polling message; the handler ignores any other code.
     */
    public static final int KEEPTIME = 0;
    /**
     * Earliest start stamp among lessons still in state 2, refreshed by every tick; 0 when there
     * are none.
     */
    long downCount;
    /**
     * When true, rows offer downloads and row taps are ignored; change it through downloadState so
     * the list is redrawn.
     */
    public boolean isDownloadState = false;
    TaskHandler<Context> handler;
    /**
     * claseName and picture are only stored and returned by their accessors; nothing else in this
     * class reads them.
     */
    private String claseName = "";
    private String picture = "";
    @SuppressLint("HandlerLeak")
    public BoughtDirectoryAdapter2(Context context, int layoutId, List<LessonsBean> datas) {
        super(context, layoutId, datas);
        // The handler casts mContext to Activity, so this adapter must be built with an Activity
        // context.
        handler = new TaskHandler<Context>(context) {
            @Override
            public void handleMessage(Message msg) {
                // 检查是否到了最近一节课的开播时间
                if(msg.what == KEEPTIME){
                    // Drops the ticks queued by several not-started rows, so at most one tick
                    // follows from this one.
                    handler.removeMessages(KEEPTIME);
                    downCount = getDownCount();
                    // A zero result means no lesson is in state 2, so no redraw is needed and the
                    // one-second polling stops; before the start time the next tick is queued while
                    // the screen is alive.
                    if(downCount != 0 && TimeUtils.timeStamp()>=downCount){
                        // Rebinding lets convert see that the start time has passed, set the
                        // lesson to state 1 and show it as live; no tick is requeued here.
                        notifyDataSetChanged();
                    }else if(downCount != 0 && !((Activity) mContext).isDestroyed()){
                        handler.sendEmptyMessageDelayed(KEEPTIME,1000);
                    }
                }
            }
        };
    }

    @Override
    protected void convert(ViewHolder holder, LessonsBean lessonsBean, int position) {
        // The colour is reset first because holders are recycled; otherwise a row that was once
        // highlighted would keep the accent colour.
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setTextColor(Color.parseColor("#666666"));
        if(clickPosition==lessonsBean.getId()){
            holder.setTextColorRes(R.id.tv_title,R.color.colorAccent);
        }
        holder.setText(R.id.tv_title, lessonsBean.getName());
        // all_time is split into minutes and seconds, e.g. 125 shows as 2分5秒.
        holder.setText(R.id.tv_time, lessonsBean.getAll_time() / 60 + "分" + lessonsBean.getAll_time() % 60 + "秒");
        holder.setText(R.id.tv_teacher, lessonsBean.getTeacher_name());
        // State 0 shows a play icon for free lessons (is_free 1) and a lock for all others;
        // tv_down is left for the download block below to set.
        if (lessonsBean.getState() == 0) {
            int resId = lessonsBean.getIs_free() == 1 ? R.drawable.neirongbofang : R.drawable.suo;
            holder.setImageResource(R.id.iv,resId);
            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_state).setVisibility(View.GONE);
        } else if(lessonsBean.getState()==1){
            holder.getView(R.id.iv).setVisibility(View.GONE);
            holder.getView(R.id.tv_down).setVisibility(View.GONE);
            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_state,"正在直播");
        } else if(lessonsBean.getState()==2){
            long timeStamp = TimeUtils.timeStamp();
            long date2TimeStamp = TimeUtils.date2TimeStamp(lessonsBean.getZb_stime());
            if(timeStamp>=date2TimeStamp){
                // Writing state 1 back into the bean sends later binds straight to the live branch
                // and drops the lesson from getDownCount; a LiveEvent is posted only when this
                // lesson is the highlighted one.
                lessonsBean.setState(1);
                if(clickPosition==lessonsBean.getId()){
                    EventBus.getDefault().post(new LiveEvent(lessonsBean));
                }
                holder.getView(R.id.iv).setVisibility(View.GONE);
                holder.getView(R.id.tv_down).setVisibility(View.GONE);
                holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_state,"正在直播");
            }else{
                holder.getView(R.id.iv).setVisibility(View.GONE);
                holder.getView(R.id.tv_down).setVisibility(View.GONE);
                holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_state,"未开播");
                // Each bind of a not-yet-started row queues a one-second tick. A tick drops the
                // other pending ones and queues the next, until a start time is reached.
                handler.sendEmptyMessageDelayed(KEEPTIME,1000);
            }
        }else if(lessonsBean.getState()==3){
            holder.getView(R.id.iv).setVisibility(View.GONE);
            holder.getView(R.id.tv_down).setVisibility(View.GONE);
            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_state,"等待上传");
        }
        // In download mode a lesson with a local GradeHour record shows download status "0" as
        // downloading, "1" as finished and any other value as a 下载 button; without a record only
        // free state-0 lessons get the button, and the rest keep what the state branch set.
        if(isDownloadState){
            if(GradeHourDaoHelper.queryGradeHourId((long) lessonsBean.getId())){
                holder.getView(R.id.iv).setVisibility(View.GONE);
                holder.getView(R.id.tv_down).setVisibility(View.GONE);
                GradeHour gradeHour = GradeHourDaoHelper.queryOneGradeHourId((long) lessonsBean.getId());
                if("0".equals(gradeHour.getDownloadStatus())){
                    holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_state,"下载中");
                }else if("1".equals(gradeHour.getDownloadStatus())){
                    holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_state,"下载完成");
                }else{
                    holder.getView(R.id.tv_state).setVisibility(View.GONE);
                    holder.getView(R.id.tv_down).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_down,"下载");
                }

            }else{
                if(lessonsBean.getIs_free()==1&&lessonsBean.getState() == 0){
                    holder.getView(R.id.iv).setVisibility(View.GONE);
                    holder.getView(R.id.tv_state).setVisibility(View.GONE);
                    holder.getView(R.id.tv_down).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_down,"下载");
                }
            }
        }else{
            // Outside download mode, free state-0 lessons get the play icon back and lose any
            // download button left by an earlier download-mode bind.
            if(lessonsBean.getIs_free()==1&&lessonsBean.getState() == 0){
                holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_state).setVisibility(View.GONE);
                holder.getView(R.id.tv_down).setVisibility(View.GONE);
            }
        }
        // The button acts only in download mode and hands the lesson to downVideoOnClickListener
        // if one is set.
        holder.getView(R.id.tv_down).setOnClickListener(v -> {
            if(isDownloadState){
                if(downVideoOnClickListener!=null){
                    downVideoOnClickListener.downVideo(lessonsBean);
                }
            }
        });
        // Row taps do nothing in download mode. A state-0 lesson with is_free 0 only shows a
        // toast; any other lesson becomes the highlighted one, the list is redrawn to move the
        // highlight, and a LessonClickEvent is posted with the lesson and the position captured at
        // bind time.
        holder.itemView.setOnClickListener(v -> {
            if(!isDownloadState){
                if (lessonsBean.getState() == 0) {
                    if (lessonsBean.getIs_free() == 0) {
                        AppToast.showToast("该课程不免费");
                    } else {
                        clickPosition = lessonsBean.getId();
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new LessonClickEvent(lessonsBean,position));
                    }
                } else{
                    clickPosition = lessonsBean.getId();
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new LessonClickEvent(lessonsBean,position));
                }
            }
        });
    }

    /**
     * Redraws all rows after switching, since convert picks icons and buttons from
     * isDownloadState.
     */
    public void downloadState(boolean b) {
        isDownloadState = b;
        notifyDataSetChanged();
    }
    /**
     * Counts every lesson in the list and divides the sum of their size fields by 1024, labelled
     * G. Sizes 512 and 1024 give 共2个/1.5G, an empty list gives 共0个/0.0G and a null list gives an
     * empty string.
     */
    public String getDownloadNuberSize(){
        if(mDatas==null){
            return "";
        }
        float size = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            size+= mDatas.get(i).size;
        }
        return "共"+mDatas.size()+"个/"+ size/1024+"G";

    }

    public interface PayVideoOnClickListener {
        void payVideo(int state, int isOnline, int isFree);
    }
    public interface DownVideoOnClickListener{
        void downVideo(LessonsBean bean);
    }

    public void setPayVideoOnClickListener(PayVideoOnClickListener payVideoOnClickListener) {
        this.payVideoOnClickListener = payVideoOnClickListener;
    }
    /**
     * Returns the smallest parsed zb_stime among lessons in state 2, using 0 both as the unset
     * starting value and as the result when there are none. For pending stamps 300 and 200 it
     * returns 200.
     */
    final long getDownCount(){
        long date2TimeStamp = 0;
        for (LessonsBean bean : mDatas) {
            if(bean.getState()==2){
                if(date2TimeStamp==0){
                    date2TimeStamp = TimeUtils.date2TimeStamp(bean.getZb_stime());
                }else{
                    long a = TimeUtils.date2TimeStamp(bean.getZb_stime());
                    if(date2TimeStamp>a){
                        date2TimeStamp = a;
                    }
                }
            }
        }
        return date2TimeStamp;
    }

    public void setDownVideoOnClickListener(DownVideoOnClickListener downVideoOnClickListener) {
        this.downVideoOnClickListener = downVideoOnClickListener;
    }

    /**
     * Takes a lesson id, not a list position, because convert and the click handler compare
     * clickPosition with getId(); it does not redraw.
     */
    public void setClickPosition(int position){
        this.clickPosition = position;
    }
    public int getClickPosition(){
        return clickPosition;
    }

    public void setClaseName(String title) {
        this.claseName = title;
    }
    public String getClaseName(){
        return claseName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
    public String getPicture(){
        return picture;
    }
}
