/*
 * Provides static helpers for a question session. handleTopic resets a client and loads a fetched
 * question list into it. contrast grades one selection of options against another. forTopic walks
 * the TopicClient singleton's current questions to count answers, errors, scores and per-knowledge
 * totals, then builds the submission JSON through getSubmitJson. The singleton's mode picks the
 * path at each step: modes 0, 1 and 10 to 12 each get their own answer selection and request
 * fields. Any other mode submits an empty array and serialises an empty map. The remaining helpers
 * list wrong answers, count unanswered questions and format times and percentages.
 */
package com.drarovik.main.chaosw.topic;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.HttpClient;
import com.drarovik.main.chaosw.net.NetWorkUtIl;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TopicUtil {
    /**
     * These are option labels indexed from 0, so index 0 maps to A and index 25 to Z.
     */
    public static String[] opts = {
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z"
    };

    public static String id2list(List<TopicOption> list) {
        // A null or empty list gives an empty string.
        if (ObjectUtil.isNullOrEmpty(list)) return "";
        StringBuilder sb = new StringBuilder("");
        // Ids are joined with commas and no trailing separator; for example, ids 3 and 7 give
        // "3,7".
        for (int i = 0; i < list.size(); i++) {
            if (i == (list.size() - 1)) {
                sb.append(list.get(i).getId());
            } else {
                sb.append(list.get(i).getId()).append(",");
            }
        }
        return sb.toString();
    }

    public static String opt2list(List<TopicOption> list) {
        if (ObjectUtil.isNullOrEmpty(list)) return "";
        StringBuilder sb = new StringBuilder("");
        // Option labels are joined with single spaces; for example, A and C give "A C".
        for (int i = 0; i < list.size(); i++) {
            if (i == (list.size() - 1)) {
                sb.append(list.get(i).getOpt());
            } else {
                sb.append(list.get(i).getOpt()).append(" ");
            }
        }
        return sb.toString();
    }

    public static String transferTime(int time) {
        // The seconds are split into hours, minutes and seconds, and leading zero units are
        // dropped without zero-padding. For example, 3725 gives 1:2'5", 65 gives 1'5", and 0 gives
        // 0".
        int h = time/3600;
        int m = time/60%60;
        int s = time%60;
        if(h>0) return h +":"+ m +"\'"+ s +"\"";
        else if (m>0) return m +"\'"+ s +"\"";
        else return s +"\"";
    }
    /**
     * 比较答案
     * @return 1：正确 0：部分正确 -1：错误
     */
    public static int contrast(List<TopicOption> o, List<TopicOption>u){
        // When u has more entries than o, the result is -1 at once, before any comparison.
        if(u.size()>o.size()){
            return -1;
        }
        boolean a;
        // With equal sizes, both lists are sorted in place, so callers see them reordered, and
        // then compared pairwise with equals. For example, o=[A,C] and u=[C,A] sort to the same
        // order and give 1. Two empty lists also give 1.
        if(u.size()==o.size()){
            Collections.sort(u);
            Collections.sort(o);
            a= true;
            for(int i=0;i<o.size();i++){
                if(!o.get(i).equals(u.get(i))){
                    a=false;
                    break;
                }
            }
            if(a) return 1;
            else return -1;
        }else{
            // When u is smaller, the result is 0 if indexOf finds every entry of u in o, and -1
            // otherwise. For example, o=[A,C] with u=[A] gives 0. An empty u with a non-empty o
            // also gives 0.
            a=true;
            for(TopicOption t:u){
                if(-1==o.indexOf(t)){
                    a=false;
                    break;
                }
            }
            if(a) return 0;
            else return -1;
        }
    }

    /**
     * 提交处理
     */
    public static TopicResultEvent forTopic(long s_time,int status){
        TopicResultEvent event = new TopicResultEvent();
        // Each selected question's JSON is followed by a comma, and the trailing comma is turned
        // into the closing bracket after the loop.
        StringBuilder sb = new StringBuilder("[");
        List<SiteBean> siteBeans = new ArrayList<>();
        SiteBean siteBean;
        event.setScore(TopicClient.getInstance().getScore());
        // A timer of 0 leaves the user time unset. Otherwise (timer - s_time) / 1000 is stored;
        // for example, a timer of 1800000 and an s_time of 600000 give 1200.
        if(TopicClient.getInstance().getTimer()!=0) event.setUser_time((TopicClient.getInstance().getTimer() - s_time) / 1000);
        List<TopicBean> topics = TopicClient.getInstance().getTopic();
        for (int i = 0; i < topics.size(); i++) {
            // Only answered questions add to total, to error when incorrect, and to user_score.
            // The score string is parsed with Double.valueOf, which throws NumberFormatException
            // on text that is not a number.
            if (!ObjectUtil.isNullOrEmpty(topics.get(i).getUser_answer())) {
                event.setTotal(event.getTotal() + 1);//记录已答题数
                if (!topics.get(i).isCorrect()){
                    event.setError(event.getError() + 1);//记录所有错题
                }
                event.setUser_score(event.getUser_score() + Double.valueOf(topics.get(i).getUser_score()));//总分数
            }
            // Questions are grouped by knowledge name whether or not they were answered. indexOf
            // finds an existing group through SiteBean.equals and bumps its item count, and its
            // correct count when the question is correct. Otherwise the new bean's counts are
            // incremented once and the bean is added.
            if (!ObjectUtil.isNullOrEmpty(topics.get(i).getKnowledge_name())) {
                siteBean = new SiteBean();
                siteBean.setName(topics.get(i).getKnowledge_name());
                int postion = siteBeans.indexOf(siteBean);
                if (postion != -1) {
                    siteBeans.get(postion).setItem_num(siteBeans.get(postion).getItem_num() + 1);
                    if (topics.get(i).isCorrect()) {
                        siteBeans.get(postion).setCorrect(siteBeans.get(postion).getCorrect() + 1);
                    }
                } else {
                    siteBean.setItem_num(siteBean.getItem_num() + 1);
                    if (topics.get(i).isCorrect()) {
                        siteBean.setCorrect(siteBean.getCorrect() + 1);
                    }
                    siteBeans.add(siteBean);
                }
            }
            // Mode 0 sends toJson1 only for answered questions that were not restored from
            // history. Modes 10 to 12 send toJson3 for every question. Mode 1 sends toJson2 for
            // answered questions only.
            switch (TopicClient.getInstance().getMode()) {
                case 0:
                    if (!ObjectUtil.isNullOrEmpty(topics.get(i).getUser_answer()) && !topics.get(i).is_readHis()) {
                        sb.append(topics.get(i).toJson1());
                        sb.append(",");
                    }
                    break;
                case 10:
                case 11:
                case 12:
                    sb.append(topics.get(i).toJson3());
                    sb.append(",");
                    break;
                case 1:
                    if (!ObjectUtil.isNullOrEmpty(topics.get(i).getUser_answer())) {
                        sb.append(topics.get(i).toJson2());
                        sb.append(",");
                    }
                    break;
                default:
                    break;

            }
            // Every question is flagged to show its analysis once it has been submitted, whatever
            // the mode.
            topics.get(i).setIs_show_Analysis(true);
        }
        // A length above 1 means at least one entry was added, so the last comma becomes "]".
        // Otherwise the lone "[" becomes "[]".
        if (sb.length() > 1) {
            sb.replace(sb.length() - 1, sb.length(), "]");
        } else {
            sb.append("]");
        }
        event.setStatus(status);
        // Status, total and user_score are all set before this call, because getSubmitJson reads
        // them into the request map.
        event.setData(getSubmitJson(event, sb.toString()));
        event.setSiteBeans(siteBeans);
        return event;
    }

    /**
     * 提交处理
     */
    public static TopicResultEvent forTopic(long s_time){
        // Uses status 1 when the caller gives none.
        return forTopic(s_time,1);
    }

    /**
     * 错题处理
     */
    public static List<TopicBean> forError(){
        // Collects answered questions marked incorrect, in list order. Unanswered questions are
        // never counted as errors.
        List<TopicBean> list = new ArrayList<>();
        List<TopicBean> topics = TopicClient.getInstance().getTopic();
        for (TopicBean topic : topics) {
            if (!ObjectUtil.isNullOrEmpty(topic.getUser_answer()) && !topic.isCorrect()) {
                list.add(topic);
            }
        }
        return list;
    }

    /**
     * 未做题数量
     */
    public static int forNoDone(){
        // Counts the questions whose user answer is null or empty.
        int i = 0;
        List<TopicBean> topics = TopicClient.getInstance().getTopic();
        for (TopicBean topic : topics) {
            if (ObjectUtil.isNullOrEmpty(topic.getUser_answer())) {
                i++;
            }
        }
        return i;
    }

    public static String getPercent(int x, int total) {
        String result = "0%";
        // A zero x or a zero total gives "0%". Otherwise x/total*100 is formatted with at most two
        // decimals, rounding half up; for example, 2 of 3 gives 66.67%. NumberFormat.getInstance
        // follows the default locale, so separators depend on it.
        if (total != 0 &&x!= 0) {
            DecimalFormat df1 = (DecimalFormat) NumberFormat.getInstance();
            df1.setMaximumFractionDigits(2);
            df1.setRoundingMode(java.math.RoundingMode.HALF_UP);
            result = df1.format((double) x / total * 100.0) + "%";
        }
        return result;
    }
    public static String getPercent(double x, double total) {
        String result = "0%";
        // Follows the same rules for doubles; for example, 7.5 of 10 formats as 75%.
        if (total != 0 &&x!= 0) {
            DecimalFormat df1 = (DecimalFormat) NumberFormat.getInstance();
            df1.setMaximumFractionDigits(2);
            df1.setRoundingMode(java.math.RoundingMode.HALF_UP);
            result = df1.format(x / total * 100) + "%";
        }
        return result;
    }

    /**
     * 处理提交结果
     *
     * @param topicResultEvent 结果对象
     */
    public static void handleTopicResult(TopicResultEvent topicResultEvent){
        // Mode 0 marks the result as not a paper. Mode 1 marks it as a paper and clears info in
        // practice mode, or clears the knowledge breakdown otherwise. Mode 10 sets the stored
        // user's first_evaluation to true when isFirstEvaluation reports false.
        switch (TopicClient.getInstance().getMode()){
            case 0:
                topicResultEvent.setIs_paper(false);
                break;
            case 1:
                topicResultEvent.setIs_paper(true);
                if(TopicClient.getInstance().isPracticeMode()){
                    topicResultEvent.setInfo(null);
                }else topicResultEvent.setSiteBeans(null);
                break;
            case 10:
                if(!UserDaoHelper.isFirstEvaluation()){
                    LoginBean user = UserDaoHelper.readUser();
                    user.setFirst_evaluation(true);
                    UserDaoHelper.updateUser(user);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理试题
     *
     * @param client client
     * @param topics topics
     */
    public static void handleTopic(TopicClient client,List<TopicBean> topics){
        // The client is reset before any loading, so a null or empty list leaves it cleared, at
        // index 0, with no new question list.
        client.clear();
        client.setCurrentIndex(0);
        client.setBehindTopic(null);
        if(!ObjectUtil.isNullOrEmpty(topics)){
            List<TopicBean> topicBeans = new ArrayList<>();
            // The subject id is taken from the first question only when the client has none. The
            // record id is taken from it only when the current one is the string "0".
            if(ObjectUtil.isNullOrEmpty(client.getSubjectId())) client.setSubjectId(topics.get(0).getSubject_Id());
            if("0".equals(client.getRecordId())) client.setRecordId(topics.get(0).getRecord_id());
            switch (client.getMode()){
                case 0:
                case 1:
                case 4:
                case 5:
                case 7:
                case 8:
                    break;
                case 10:
                case 11:
                case 12:
                    // Modes 10 to 12 read the paper details from the first question. paper_time is
                    // multiplied by 60*1000 for the timer, so 90 gives 5400000. The dialog flag
                    // follows whether a submit URL is set, and an existing CnID is kept.
                    client.setDialog(!ObjectUtil.isNullOrEmpty(client.getSubmit_url()))
                            .setScore(topics.get(0).getPaper_score())
                            .setRealType(topics.get(0).paper_type)
                            .setCnName(topics.get(0).getPaper_name())
                            .setTimer(topics.get(0).paper_time*60*1000)
                            .setCnID(ObjectUtil.isNullOrEmpty(client.getCnID())?String.valueOf(topics.get(0).getPaper_id()):client.getCnID());
                    break;
                default:
                    break;

            }
            for (int i = 0; i < topics.size(); i++) {
                // Type 4 questions with no options get two options appended: ids "0" and "1",
                // order numbers 1 and 2, and the texts "A 错误" and "B 正确".
                if(topics.get(i).getType()==4) if(ObjectUtil.isNullOrEmpty(topics.get(i).getOptions())){
                    for (int j = 0; j <2 ; j++) {
                        TopicOption option = new TopicOption();
                        option.setOrderno(j+1);
                        option.setId(String.valueOf(j));
                        option.setContent(j==0 ? "A 错误" : "B 正确");
                        topics.get(i).getOptions().add(option);
                    }
                }
                // Answer, score and correctness are reset first. When continuing and a previous
                // answer exists, those values are restored from it and the question is marked as
                // read from history.
                topics.get(i).setUser_answer(null);
                topics.get(i).setUser_score("0");
                topics.get(i).setCorrect(false);
                if(client.isContinue()&& !ObjectUtil.isNullOrEmpty(topics.get(i).getU_answer())){

                    topics.get(i).setUser_answer(topics.get(i).getU_answer());
                    topics.get(i).setUser_score(topics.get(i).getU_score());
                    topics.get(i).setCorrect(topics.get(i).getU_correct() == 1);
                    topics.get(i).setIs_readHis(true);
                    // With location on, the index moves just past the last restored question, or
                    // stays on it when it is the final question. For example, restored answers at
                    // 0 to 2 out of 10 leave the index at 3.
                    if(client.isLocation()) client.setCurrentIndex(i != topics.size() - 1 ?i + 1:i);
                }
                // isUnified 1 forces analysis on and -1 forces it off. Any other value shows
                // analysis only for restored questions, and only when isOldShowAnswer is false.
                switch (client.isUnified()){
                    case 1:
                        topics.get(i).setIs_show_Analysis(true);
                        break;
                    case -1:
                        topics.get(i).setIs_show_Analysis(false);
                        break;
                    default:
                        if(!client.isOldShowAnswer()&& topics.get(i).is_readHis()) {
                            topics.get(i).setIs_show_Analysis(true);
                        }else{
                            topics.get(i).setIs_show_Analysis(false);
                        }
                        break;
                }
                // The previous-answer fields are cleared after being copied, so these same beans
                // carry no saved answer into a later handleTopic call.
                topics.get(i).setU_answer(null);
                topics.get(i).setU_correct(0);
                topics.get(i).setU_score(null);
                topicBeans.add(topics.get(i));

            }
            client.setmTopic(topicBeans);
        }
    }

    public static String getSubmitJson(TopicResultEvent event,String data){
        HashMap<String,Object> map = new HashMap<>();
        // The mode picks the request fields, and each map is signed by NetWorkUtIl.Signature
        // before Gson serialises it. For any other mode, an empty map is serialised as {}.
        switch (TopicClient.getInstance().getMode()){
            case 0:
                map.put("token", UserDaoHelper.getUserToken());
                map.put("exam_id", UserDaoHelper.getExamId());
                map.put("lx_name", TopicClient.getInstance().getCnName());
                map.put("id", TopicClient.getInstance().getRecordId());
                map.put("subject_id", TopicClient.getInstance().getSubjectId());
                map.put("know_id", TopicClient.getInstance().getCnID());
                map.put("num",TopicClient.getInstance().getTopic().size());
                map.put("status", event.getStatus());
                // Mode 0 always sends use_time as 0, and sends the question count as num.
                map.put("use_time", 0);
                map.put("right_num",event.getCorrect());
                map.put("done_num",event.getTotal());
                map.put("data", data);
                map = NetWorkUtIl.getInstance().Signature(map);
                break;
            case 1:
                // Mode 1 sends the paper id and type, the elapsed user time, and the score as a
                // string.
                map.put("token", UserDaoHelper.getUserToken());
                map.put("exam_id", UserDaoHelper.getExamId());
                map.put("id", TopicClient.getInstance().getRecordId());
                map.put("subject_id", TopicClient.getInstance().getSubjectId());
                map.put("paper_id", TopicClient.getInstance().getCnID());
                map.put("paper_type", TopicClient.getInstance().getRealType());
                map.put("status", event.getStatus());
                map.put("use_time", event.getUser_time());
                map.put("right_num",event.getCorrect());
                map.put("score", String.valueOf(event.getUser_score()));
                map.put("data", data);
                map = NetWorkUtIl.getInstance().Signature(map);
                break;
            case 10:
            case 11:
            case 12:
                // Modes 10 to 12 send no record id and no status, and add the paper's total score.
                map.put("token", UserDaoHelper.getUserToken());
                map.put("exam_id", UserDaoHelper.getExamId());
                map.put("subject_id", TopicClient.getInstance().getSubjectId());
                map.put("paper_id", TopicClient.getInstance().getCnID());
                map.put("paper_type", TopicClient.getInstance().getRealType());
                map.put("paper_score", TopicClient.getInstance().getScore());
                map.put("use_time", event.getUser_time());
                map.put("right_num",event.getCorrect());
                map.put("score", String.valueOf(event.getUser_score()));
                map.put("data", data);
                map = NetWorkUtIl.getInstance().Signature(map);
                break;
            default:
                break;
        }
        // The map serialised here is the one Signature returned, not the one built before signing.
        return HttpClient.mGson.toJson(map);
    }
}
