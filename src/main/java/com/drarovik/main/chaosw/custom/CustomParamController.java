package com.drarovik.main.chaosw.custom;

import com.blankj.utilcode.util.Utils;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.util.UpdateApp;

import java.util.HashMap;
import java.util.Map;

/**
 * The request parameters of the shared screens. The interceptor adds agency_id, token and sign to
 * every request; these maps hold what the screen sends.
 */
public class CustomParamController {

    /**
     * Fields this build adds to every map; it has none beyond what the interceptor adds.
     */
    public static void addCommonMap(Map<String, Object> map) {
    }

    public static void getRegistAndLoginMap(Map<String, Object> map) {
        // The map is filled in place, so the caller's own entries are kept.
        addCommonMap(map);
    }

    public static Map<String, Object> getCommonMap() {
        // Each call returns a fresh map, so callers can add to it without affecting other
        // requests.
        Map<String, Object> map = new HashMap<>();
        addCommonMap(map);
        return map;
    }

    public static Map<String, Object> getExamMap() {
        return getCommonMap();
    }

    /**
     * The installed version code: the server answers an update only when it has a newer one.
     */
    public static Map<String, Object> getCheckVersionMap() {
        Map<String, Object> map = getCommonMap();
        map.put("version", UpdateApp.getVersionCode(Utils.getApp()));
        return map;
    }

    public static Map<String, Object> getFeedBackMap(String phone, String content) {
        Map<String, Object> map = getCommonMap();
        map.put("mobile", phone);
        map.put("content", content);
        return map;
    }

    public static Map<String, Object> getHomeCourseMap(String subjectId, int page) {
        // This builds on the question map, so the request carries exam_id and page as well as
        // subject_id.
        Map<String, Object> map = getHomeQuestionMap(page);
        map.put("subject_id", subjectId);
        return map;
    }

    public static Map<String, Object> getHomeQuestionMap(int page) {
        Map<String, Object> map = getCommonMap();
        // exam_id is read on every call, so it follows the exam saved most recently.
        map.put("exam_id", UserDaoHelper.getExamId());
        map.put("page", page);
        return map;
    }

    public static Map<String, Object> getMoreHotMealsMap(int page) {
        // Sends the same fields as the question map.
        return getHomeQuestionMap(page);
    }
}
