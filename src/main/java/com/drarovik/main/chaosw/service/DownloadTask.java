/*
 * Downloads one GradeHour's file over HTTP in byte ranges, each range run by a DownloadThread on
 * the service's shared thread pool and written into the same local file at its own offset.
 * download() loads the ranges saved in the database or, on a first run, splits the length evenly
 * and stores them, then starts every thread. Threads add to one shared byte count, post sticky
 * progress events, and on pause or error save their own progress and mark the GradeHour state
 * "-1". When every thread has finished, checkAllThread marks the state "1" and deletes the saved
 * ranges.
 */
package com.drarovik.main.chaosw.service;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.ThreadInforDaoHelper;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.db.entity.ThreadInfor;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadTask {
    private Context context;
    private  GradeHour gradeHour;
    private int threadCount;
    private List<DownloadThread> downloadThreads;
    private boolean isAll=false;
    /**
     * Bytes written across all threads, including bytes already written by earlier runs, which
     * each thread adds when its request succeeds.
     */
    private Long mFinishd=0l;
    /**
     * Shared by all threads of this task and read after each written chunk, so setting it stops
     * every thread at its next chunk.
     */
    public boolean isPause=false;
    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public DownloadTask(GradeHour gradeHour, int threadCount, Context context ) {
        this.gradeHour = gradeHour;
        this.threadCount = threadCount;
        this.context=context;
    }

    /**
     * Synchronized so the finish checks run one at a time; it reports completion only when every
     * listed thread has isFinish set.
     */
    public synchronized void checkAllThread(ThreadInfor inforThread){
              boolean isAll=true;
              for (DownloadThread downloadThread: downloadThreads) {
                  if (!downloadThread.isFinish){
                      isAll=false;
                      break;
                  }
              }
              if (isAll){
                  this.isAll=true;
                  GradeHourDaoHelper.updateGradeHourFinish(mFinishd,gradeHour.getGradeHourID(),gradeHour.getUserID(),"1");
                  ThreadInforDaoHelper.deleteThread(gradeHour.getGradeHourID(),gradeHour.getUserID());
                  LogUtils.d("下载完成"+mFinishd+"\n状态变更1"+"\n删除线程"+inforThread.getFinish());
                  sendEventBus(new EventBusMess(),mFinishd,gradeHour.getGradeHourID(),"1");
              }
    }
    public void download(){
        // Ranges saved by an earlier run are resumed as they are; new ranges are made only when
        // none are stored.
        List<ThreadInfor> threads = ThreadInforDaoHelper.getThreads(gradeHour.getGradeHourID(), gradeHour.getUserID());
        LogUtils.d("查询线程个数"+threads.size());
        if (threads.size()==0){ //按照线程数量均分长度
            LogUtils.d("长度"+gradeHour.getLenght());
            // With a length of 1000 and one thread, tempLong is 1000 and the single range runs
            // from byte 0 to byte 999 with nothing finished yet.
            Long tempLong=gradeHour.getLenght()/threadCount;
            for (int i=0;i<threadCount;i++){

                // The thread ID is the current time plus i, so ranges made in one split get
                // different IDs.
                ThreadInfor threadInfor=new ThreadInfor(System.currentTimeMillis()+i,UserDaoHelper.getLongUserId(),
                        gradeHour.getGradeHourID(),gradeHour.getUrl(),tempLong*(i+1)-1,
                        tempLong*i,0l);
                if(i==threadCount){
                    threadInfor.setEnd(gradeHour.getLenght());
                }
                 threads.add(threadInfor);
            }
        }
        downloadThreads=new ArrayList<>();
        for (ThreadInfor threadInfor: threads) {
            LogUtils.d("添加"+threads.size());
            LogUtils.d("添加"+threadInfor.getThreadId());
            DownloadThread downloadThread=new DownloadThread(threadInfor);
            // A range is inserted only if it is not stored yet, so resumed ranges are not added
            // twice.
            boolean exist = ThreadInforDaoHelper.isExist(threadInfor.getThreadId(), threadInfor.getUserID());
            if(!exist){
                ThreadInforDaoHelper.increaseThread(threadInfor);
                LogUtils.d("插入线程");
            }
            ThreadInforDaoHelper.updateThread(gradeHour.getUrl(),threadInfor.getThreadId(),threadInfor.getUserID());
            downloadThreads.add(downloadThread);
        }
        // Every thread is listed before any starts, so checkAllThread sees them all.
        for (DownloadThread downloadThread: downloadThreads) {
            try {
                DownloadService.threadPoolExecutor.execute(downloadThread);
            }catch (Exception e){
                LogUtils.d(e.getMessage().toString()+"");
            }
        }
    }
    /**
     * Downloads one saved range and keeps its finished count in threadInfor so a later run can
     * resume from there.
     */
    public class DownloadThread extends Thread{
        private ThreadInfor threadInfor;
        private boolean isFinish=false;
        public DownloadThread(ThreadInfor threadInfor) {
              this.threadInfor=threadInfor;
        }

        @Override
        public void run() {
            HttpURLConnection httpURLConnection=null;
            BufferedInputStream bufferedInputStream = null;
            RandomAccessFile randomAccessFile = null;
            try {
                 URL url=new URL(gradeHour.getUrl());
                 httpURLConnection=(HttpURLConnection)url.openConnection();
                 httpURLConnection.setConnectTimeout(3000);
                 httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Referer","http://www.site.example");
                 // The request resumes after the bytes this range already has; start 0, finish 400
                 // and end 999 gives "bytes=400-999".
                 httpURLConnection.setRequestProperty("Range","bytes="+(threadInfor.getStart()+threadInfor.getFinish())+"-"+threadInfor.getEnd());
                LogUtils.d("bytes="+(threadInfor.getStart()+threadInfor.getFinish())+"-"+threadInfor.getEnd());
                LogUtils.d(httpURLConnection.getResponseCode()+"");

                // Only a 206 partial response is written; a 416 for a range already fully written
                // marks it finished, and any other code is handled as a failure.
                if (httpURLConnection.getResponseCode()==206){
                    // Adds the bytes this range wrote in earlier runs so the shared count reflects
                    // the whole file.
                    mFinishd=mFinishd+threadInfor.getFinish();
                    long time=System.currentTimeMillis();
                    File file= new File(UserDaoHelper.getUseDownFile(gradeHour.getUserID()), gradeHour.getGradeHourName()+gradeHour.getGradeHourID()+ FileUtil.getUrlSuffix(gradeHour.getUrl()));
                    bufferedInputStream=new BufferedInputStream(httpURLConnection.getInputStream());
                    // Mode "rwd" writes content to storage on each write, and the seek puts new
                    // bytes right after those already written for this range.
                    randomAccessFile=new RandomAccessFile(file,"rwd");
                    randomAccessFile.seek(threadInfor.getStart()+threadInfor.getFinish());
                    byte[] bytes=new byte[4096];
                    int length;
                    EventBusMess eventBusMess=new EventBusMess();
                    while (true){
                        length= bufferedInputStream.read(bytes);
                        if(length==-1){
                            break;
                        }
                        randomAccessFile.write(bytes,0,length);
                        mFinishd=mFinishd+length;
                        threadInfor.setFinish(threadInfor.getFinish()+length);
                        // Progress events are posted at most about once every 1.2 seconds instead
                        // of after each 4096-byte chunk.
                        if (System.currentTimeMillis()-time>1200){
                            time=System.currentTimeMillis();
                            sendEventBus(eventBusMess,mFinishd,gradeHour.getGradeHourID(),"0");

                        }
                        // On pause the range's progress and the total are saved and the thread
                        // returns without setting isFinish, so its stored range stays for
                        // resuming.
                        if (isPause){
                            ThreadInforDaoHelper.updateThread(threadInfor.getThreadId(),gradeHour.getUserID(),threadInfor.getFinish());
                            GradeHourDaoHelper.updateGradeHourFinish(mFinishd,gradeHour.getGradeHourID(),gradeHour.getUserID(),"-1");
                            sendEventBus(eventBusMess,mFinishd,gradeHour.getGradeHourID(),"-1");
                            LogUtils.d("暂停更新此线程完成长度"+threadInfor.getFinish()+"\n状态变更-1"+"\n暂停更新此课程完成长度"+String.valueOf(mFinishd));
                            return;
                        }
                    }
                    isFinish=true;
                    checkAllThread(threadInfor);
                }else if (httpURLConnection.getResponseCode()==416&&threadInfor.getStart()+threadInfor.getFinish()>threadInfor.getEnd()){
                    mFinishd=mFinishd+threadInfor.getFinish();
                    isFinish=true;
                    checkAllThread(threadInfor);
                }else {
                    throw new IOException("HTTP "+httpURLConnection.getResponseCode());
                }
            }catch (Exception e){
                // Setting the shared pause flag makes sibling threads stop at their next chunk and
                // save their own progress too.
                isPause=true;
                ThreadInforDaoHelper.updateThread(threadInfor.getThreadId(),gradeHour.getUserID(),threadInfor.getFinish());
                GradeHourDaoHelper.updateGradeHourFinish(mFinishd,gradeHour.getGradeHourID(),gradeHour.getUserID(),"-1");
                EventBusMess eventBusMess=new EventBusMess();
                sendEventBus(eventBusMess,mFinishd,gradeHour.getGradeHourID(),"-1");
                LogUtils.d("暂停更新此线程完成长度"+threadInfor.getFinish()+"\n状态变更-1"+"\n暂停更新此课程完成长度"+String.valueOf(mFinishd));
                e.printStackTrace();
            }finally {
                // Both streams are closed only when both were opened.
                if (randomAccessFile!=null&&bufferedInputStream!=null){
                    try {
                        randomAccessFile.close();
                        bufferedInputStream .close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Posted sticky so a subscriber that registers later still gets the latest progress; state "0"
     * is progress, "1" done and "-1" paused or failed.
     */
    public void  sendEventBus(EventBusMess eventBusMess, Long finish, Long gradeHourId, String state){
        eventBusMess.code=1;
        eventBusMess.progress=finish;
        eventBusMess.Id=gradeHourId;
        eventBusMess.state=state;
        EventBus.getDefault().postSticky(eventBusMess);
     }
}
