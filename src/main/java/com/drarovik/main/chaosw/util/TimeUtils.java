/*
 * Static helpers that turn second counts into hour/minute/second or day/hour/minute/second labels,
 * format milliseconds as HH:mm:ss in UTC, and convert the clock or a date string to Unix seconds.
 */
package com.drarovik.main.chaosw.util;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 获取剩余时间分析
     * @param _time 单位秒
     */
    public static String getLeftTime(long _time){
        String result = "";
        String hh = null;
        String mm = null;
        String ss = null;
        int _hh = 0;
        int _mm = 0;
        int _ss = 0;
        long tempTime = _time;
        // 3725 gives 1 hour with 125 left, then 2 minutes and 5 seconds: 01时02分05秒.
        _hh = (int)(tempTime / 3600);
        tempTime = tempTime - 3600 * _hh;
        _mm = (int)(tempTime / 60);
        _ss = (int)((tempTime - 60 * _mm) / 1);
        hh = _hh < 10 ? "0" + _hh : _hh + "";
        mm = _mm < 10 ? "0" + _mm : _mm + "";
        ss = _ss < 10 ? "0" + _ss : _ss + "";
        // Leading zero units are dropped: 65 gives 01分05秒, 5 gives 05秒.
        if("00".equals(hh)){
            if("00".equals(mm)){
                result = ss + "秒";
            }else{
                result = mm + "分" + ss + "秒";
            }
        }else{
            result = hh + "时" + mm + "分" + ss + "秒";
        }
        return result;
    }

    /**
     * 秒数转天、时、分、秒
     */
    public static String getLiveTime(long time){
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            sec=time;
            // 90061 seconds give 1 day with 3661 left, then 1 hour, 1 minute and 1 second.
            day = sec / (24*60*60);
            sec = sec - day*(24*60*60);
            hour = sec / (60*60);
            sec = sec - hour*(60*60);
            min = sec/60;
            sec = sec - min*60;
        } catch (Exception e) {
        }
        return day+" 天 ："+hour+" 时 ："+min+" 分 ："+sec+" 秒";
    }

    /**
     * 格式化时间戳
     */
    public static String getTime(long _time){
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
        // UTC stops the device zone shifting the value, so 3,725,000 ms prints as 01:02:05; it
        // wraps after 24 hours.
        sdf1.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String time = sdf1.format(_time);
        return time ;
    }

    /***
     * 获取当前时间戳 (10)
     */
    public static long timeStamp(){
        long time = System.currentTimeMillis();
        // Integer division drops the milliseconds, giving whole Unix seconds.
        return time/1000;
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的时间转时间戳
     */
    public static long date2TimeStamp(String time){
        // Parsed in the device's default time zone; a string that fails to parse yields 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//"yyyy-MM-dd HH:mm:ss"格式到秒10位
        try {
            return sdf.parse(time).getTime()/1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0l;
    }

}
