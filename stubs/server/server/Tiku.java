// Backend stand-in: the question bank (chapters, papers, questions, practice records, favourites,
// wrong questions, error reports), worked on the Store's state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static server.Store.Fail;
import static server.Store.filter;
import static server.Store.num;
import static server.Store.str;

class Tiku {
    private final Store store;

    Tiku(Store store) {
        this.store = store;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private JsonArray mineOf(String list, JsonObject u) {
        return filter(store.list(list), "user_id", u == null ? "-" : str(u, "id"));
    }

    /** The user's newest record of a chapter ("knowledge") or paper. */
    private JsonObject lastRecord(JsonObject u, String kind, String id, boolean openOnly) {
        JsonObject last = null;
        for (JsonElement e : filter(mineOf("records", u), "kind", kind)) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "id").equals(id) && (!openOnly || num(str(r, "status"), 0) == 0)) last = r;
        }
        return last;
    }

    private JsonObject item(String id) {
        return store.find("items", "id", id);
    }

    /** A question as the app reads it, with the user's favourite mark and, when given, the record's answer. */
    private JsonObject topic(JsonObject item, JsonObject u, JsonObject record) {
        JsonObject t = item.deepCopy();
        t.addProperty("favorite", filter(mineOf("favorites", u), "item_id", str(item, "id")).size() > 0);
        if (record != null) {
            t.addProperty("record_id", str(record, "record_id"));
            JsonObject a = record.getAsJsonObject("answers").getAsJsonObject(str(item, "id"));
            if (a != null) {
                t.addProperty("u_answer", str(a, "answer"));
                t.addProperty("u_score", str(a, "score"));
                t.addProperty("u_correct", num(str(a, "correct"), 0));
            }
        }
        return t;
    }

    private JsonArray items(String key, String value) {
        return filter(store.list("items"), key, value);
    }

    JsonArray knowledge(Map<String, String> p) {
        JsonObject u = store.optUser(p);
        JsonArray roots = new JsonArray();
        JsonArray chapters = filter(store.list("chapters"), "subject_id", p.getOrDefault("subjectId", ""));
        for (JsonElement e : chapters) {
            if (num(str(e.getAsJsonObject(), "pid"), 0) == 0) roots.add(section(e.getAsJsonObject(), chapters, u));
        }
        return roots;
    }

    private JsonObject section(JsonObject chapter, JsonArray chapters, JsonObject u) {
        JsonObject s = chapter.deepCopy();
        JsonArray list = new JsonArray();
        int itemNum = items("know_id", str(chapter, "id")).size(), done = 0;
        JsonObject r = lastRecord(u, "knowledge", str(chapter, "id"), false);
        if (r != null) done = r.getAsJsonObject("answers").size();
        for (JsonElement c : filter(chapters, "pid", str(chapter, "id"))) {
            JsonObject child = section(c.getAsJsonObject(), chapters, u);
            itemNum += num(str(child, "item_num"), 0);
            done += num(str(child, "done_num"), 0);
            list.add(child);
        }
        s.addProperty("item_num", itemNum);
        s.addProperty("done_num", done);
        s.add("list", list);
        return s;
    }

    JsonArray chapterItems(Map<String, String> p) {
        JsonObject u = store.user(p);
        JsonObject r = num(p.get("isRedo"), 0) == 1 ? null : lastRecord(u, "knowledge", p.getOrDefault("id", ""), true);
        JsonArray out = new JsonArray();
        for (JsonElement e : items("know_id", p.getOrDefault("id", ""))) out.add(topic(e.getAsJsonObject(), u, r));
        return out;
    }

    private JsonObject paper(String id) {
        JsonObject paper = store.find("papers", "id", id);
        if (paper == null) throw new Fail(400, "试卷不存在");
        JsonObject b = paper.deepCopy();
        b.addProperty("item_num", items("paper_id", id).size());
        return b;
    }

    JsonObject paperList(Map<String, String> p) {
        JsonObject u = store.optUser(p);
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(filter(store.list("papers"), "subject_id", p.get("subjectId")), "type", p.get("typeId"))) {
            JsonObject b = paper(str(e.getAsJsonObject(), "id"));
            JsonObject r = lastRecord(u, "paper", str(b, "id"), false);
            if (r != null) {
                b.addProperty("record_id", str(r, "record_id"));
                b.addProperty("user_score", num(str(r, "score"), 0));
                b.addProperty("right_num", num(str(r, "right_num"), 0));
            }
            out.add(b);
        }
        return Store.page(out, num(p.get("page"), 1), num(p.get("limit"), 20));
    }

    JsonObject paperDetail(Map<String, String> p) {
        return paper(p.getOrDefault("paper_id", ""));
    }

    JsonArray paperItems(Map<String, String> p) {
        JsonObject u = store.user(p);
        JsonObject paper = paper(p.getOrDefault("paperId", ""));
        JsonArray out = new JsonArray();
        for (JsonElement e : items("paper_id", str(paper, "id"))) {
            JsonObject t = topic(e.getAsJsonObject(), u, null);
            t.addProperty("paper_name", str(paper, "name"));
            t.addProperty("paper_type", num(str(paper, "type"), 0));
            t.addProperty("paper_score", str(paper, "score"));
            t.addProperty("paper_time", num(str(paper, "time"), 0));
            out.add(t);
        }
        return out;
    }

    /** chapter/submit and paper/submit: keeps the answers in the user's record, wrong ones in the wrong-question book. */
    JsonObject submit(Map<String, String> p, boolean isPaper) {
        JsonObject u = store.user(p);
        String kind = isPaper ? "paper" : "knowledge";
        String source = p.getOrDefault(isPaper ? "paper_id" : "know_id", "");
        JsonObject r = null;
        for (JsonElement e : filter(mineOf("records", u), "record_id", p.getOrDefault("id", "-"))) r = e.getAsJsonObject();
        if (r == null && !isPaper) r = lastRecord(u, kind, source, true);
        if (r == null) {
            r = new JsonObject();
            int id = 0;
            for (JsonElement e : store.list("records")) id = Math.max(id, num(str(e.getAsJsonObject(), "record_id"), 0));
            r.addProperty("record_id", id + 1);
            r.addProperty("user_id", str(u, "id"));
            r.addProperty("kind", kind);
            r.addProperty("id", num(source, 0));
            r.add("answers", new JsonObject());
            store.list("records").add(r);
        }
        JsonObject paper = isPaper ? paper(source) : null;
        r.addProperty("name", isPaper ? str(paper, "name") : p.getOrDefault("lx_name", ""));
        r.addProperty("type", isPaper ? num(str(paper, "type"), 0) : 0);
        r.addProperty("subject_id", num(isPaper ? str(paper, "subject_id") : p.get("subject_id"), 0));
        r.addProperty("status", num(p.get("status"), 1));
        r.addProperty("item_num", isPaper ? num(str(paper, "item_num"), 0) : items("know_id", source).size());
        r.addProperty("time", num(p.get("use_time"), 0));
        r.addProperty("create_time", now());
        JsonObject answers = r.getAsJsonObject("answers");
        for (JsonElement e : JsonParser.parseString(p.getOrDefault("data", "[]")).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            answers.add(str(a, "item_id"), a);
            if (num(str(a, "correct"), 0) != 1 && filter(mineOf("wrong_items", u), "item_id", str(a, "item_id")).size() == 0) {
                JsonObject w = new JsonObject();
                w.addProperty("id", store.list("wrong_items").size() + 1);
                w.addProperty("user_id", str(u, "id"));
                w.addProperty("item_id", str(a, "item_id"));
                w.addProperty("type", num(str(r, "type"), 0));
                store.list("wrong_items").add(w);
            }
        }
        int right = 0;
        double score = 0;
        for (String k : answers.keySet()) {
            right += num(str(answers.getAsJsonObject(k), "correct"), 0);
            score += Double.parseDouble("0" + str(answers.getAsJsonObject(k), "score"));
        }
        r.addProperty("done_num", answers.size());
        r.addProperty("right_num", right);
        r.addProperty("score", isPaper ? String.valueOf((int) score) : "");
        r.addProperty("u_score", String.valueOf((int) score));
        JsonObject out = new JsonObject();
        if (isPaper) out.add("info", ranking(paper, r));
        out.add("recommend", recommend(str(r, "subject_id")));
        return out;
    }

    private JsonObject ranking(JsonObject paper, JsonObject mine) {
        JsonObject info = new JsonObject();
        int max = 0, count = 0, down = 0;
        for (JsonElement e : filter(filter(store.list("records"), "kind", "paper"), "id", str(paper, "id"))) {
            int s = num(str(e.getAsJsonObject(), "score"), 0);
            max = Math.max(max, s);
            count++;
            if (s <= num(str(mine, "score"), 0)) down++;
        }
        info.addProperty("title", str(paper, "name"));
        info.addProperty("max_score", String.valueOf(max));
        info.addProperty("count_num", count);
        info.addProperty("down", down);
        return info;
    }

    private JsonArray recommend(String subject) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(store.list("classes"), "subject_id", subject)) {
            JsonObject c = e.getAsJsonObject(), b = new JsonObject();
            for (String k : new String[]{"id", "name", "img", "price", "rating", "subject_id"}) b.add(k, c.get(k));
            b.addProperty("target_type", "class");
            out.add(b);
        }
        return out;
    }

    JsonObject statistics(Map<String, String> p) {
        JsonObject u = store.user(p);
        JsonObject r = null;
        for (JsonElement e : filter(filter(mineOf("records", u), "kind", p.get("type")), "record_id", p.getOrDefault("id", "-"))) r = e.getAsJsonObject();
        if (r == null) throw new Fail(400, "记录不存在");
        boolean isPaper = "paper".equals(str(r, "kind"));
        JsonArray items = new JsonArray();
        JsonArray site = new JsonArray();
        Map<String, JsonObject> sites = new java.util.LinkedHashMap<>();
        for (JsonElement e : items(isPaper ? "paper_id" : "know_id", str(r, "id"))) {
            JsonObject t = topic(e.getAsJsonObject(), u, r);
            items.add(t);
            JsonObject s = sites.computeIfAbsent(str(t, "knowledge_name"), n -> {
                JsonObject o = new JsonObject();
                o.addProperty("name", n);
                o.addProperty("item_num", 0);
                o.addProperty("right_num", 0);
                site.add(o);
                return o;
            });
            s.addProperty("item_num", num(str(s, "item_num"), 0) + 1);
            s.addProperty("right_num", num(str(s, "right_num"), 0) + num(str(t, "u_correct"), 0));
        }
        JsonObject complete = new JsonObject();
        complete.addProperty("item_num", num(str(r, "item_num"), 0));
        complete.addProperty("right_num", num(str(r, "right_num"), 0));
        complete.addProperty("error_num", num(str(r, "done_num"), 0) - num(str(r, "right_num"), 0));
        complete.addProperty("time", num(str(r, "time"), 0));
        complete.addProperty("u_score", str(r, "u_score"));
        complete.addProperty("score", isPaper ? str(paper(str(r, "id")), "score") : String.valueOf(items.size()));
        JsonObject out = new JsonObject();
        out.add("complete", complete);
        out.add("items", items);
        out.add("site", site);
        if (isPaper) out.add("info", ranking(paper(str(r, "id")), r));
        out.add("recommend", recommend(str(r, "subject_id")));
        return out;
    }

    JsonObject records(Map<String, String> p, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(mineOf("records", store.user(p)), "kind", kind)) out.add(Store.copy(e.getAsJsonObject(), "answers", "user_id", "kind"));
        return Store.page(out, num(p.get("page"), 1), 20);
    }

    void deleteRecords(Map<String, String> p) {
        JsonObject u = store.user(p);
        for (String id : p.getOrDefault("ids", "").split(",")) {
            if (!id.trim().isEmpty()) for (JsonElement e : filter(filter(mineOf("records", u), "kind", p.get("type")), "record_id", id.trim())) store.list("records").remove(e);
        }
    }

    void favorite(Map<String, String> p, boolean add) {
        JsonObject u = store.user(p);
        JsonArray mine = filter(mineOf("favorites", u), "item_id", p.getOrDefault("item_id", ""));
        if (add && mine.size() == 0) {
            if (item(p.getOrDefault("item_id", "")) == null) throw new Fail(400, "试题不存在");
            JsonObject f = new JsonObject();
            f.addProperty("user_id", str(u, "id"));
            f.addProperty("item_id", p.get("item_id"));
            f.addProperty("time", now());
            store.list("favorites").add(f);
        }
        if (!add) for (JsonElement e : mine) store.list("favorites").remove(e);
    }

    JsonObject favorites(Map<String, String> p) {
        JsonObject u = store.user(p);
        JsonArray out = new JsonArray();
        for (JsonElement e : mineOf("favorites", u)) {
            JsonObject t = topic(item(str(e.getAsJsonObject(), "item_id")), u, null);
            t.addProperty("time", str(e.getAsJsonObject(), "time"));
            out.add(t);
        }
        return Store.page(out, num(p.get("page"), 1), 20);
    }

    private static final String[] WRONG_NAMES = {"章节练习错题", "历年真题错题", "模拟考试错题"};

    JsonArray wrongCount(Map<String, String> p) {
        JsonArray mine = mineOf("wrong_items", store.user(p));
        JsonArray out = new JsonArray();
        for (int type = 0; type < WRONG_NAMES.length; type++) {
            JsonObject c = new JsonObject();
            c.addProperty("type", type);
            c.addProperty("name", WRONG_NAMES[type]);
            c.addProperty("error_count", filter(mine, "type", String.valueOf(type)).size());
            out.add(c);
        }
        return out;
    }

    JsonObject wrongList(Map<String, String> p) {
        JsonObject u = store.user(p);
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(mineOf("wrong_items", u), "type", p.getOrDefault("type", "0"))) {
            JsonObject t = topic(item(str(e.getAsJsonObject(), "item_id")), u, null);
            t.addProperty("error_id", num(str(e.getAsJsonObject(), "id"), 0));
            out.add(t);
        }
        return Store.page(out, num(p.get("page"), 1), 20);
    }

    void removeWrong(Map<String, String> p) {
        JsonArray mine = filter(mineOf("wrong_items", store.user(p)), "id", p.getOrDefault("id", "-"));
        if (mine.size() == 0) throw new Fail(400, "错题不存在");
        store.list("wrong_items").remove(mine.get(0));
    }

    private static final String[] ERROR_TYPES = {"", "错别字", "答案错误", "解析错误", "题干错误", "图片错误", "其他"};

    void recovery(Map<String, String> p, Map<String, byte[]> files) {
        JsonObject u = store.user(p);
        if (item(p.getOrDefault("item_id", "")) == null) throw new Fail(400, "试题不存在");
        int type = num(p.get("error_type"), 6);
        JsonObject c = new JsonObject();
        c.addProperty("user_id", str(u, "id"));
        c.addProperty("item_id", p.get("item_id"));
        c.addProperty("feedbacktypename", "反馈类型：" + ERROR_TYPES[type > 0 && type < 7 ? type : 6]);
        c.addProperty("feedbackcontent", p.getOrDefault("content", ""));
        c.addProperty("files", files.size());
        c.addProperty("date", now());
        c.addProperty("isprocess", false);
        store.list("corrections").add(c);
    }

    JsonObject corrections(Map<String, String> p) {
        JsonObject u = store.user(p);
        JsonArray out = new JsonArray();
        for (JsonElement e : mineOf("corrections", u)) {
            JsonObject c = Store.copy(e.getAsJsonObject(), "user_id", "item_id", "files");
            c.add("item", topic(item(str(e.getAsJsonObject(), "item_id")), u, null));
            out.add(c);
        }
        return Store.page(out, num(p.get("page"), 1), num(p.get("limit"), 20));
    }

    JsonObject myTiku(Map<String, String> p) {
        JsonObject u = store.user(p);
        JsonObject out = new JsonObject();
        JsonArray products = new JsonArray();
        int total = 0;
        for (JsonElement e : mineOf("bought_tiku", u)) {
            JsonObject b = store.find("products", "id", str(e.getAsJsonObject(), "product_id")).deepCopy();
            b.addProperty("end_time", str(e.getAsJsonObject(), "end_time"));
            b.addProperty("buy", 1);
            total += items("subject_Id", str(b, "subject_id")).size();
            int rightNumber = 0;
            for (JsonElement r : filter(mineOf("records", u), "subject_id", str(b, "subject_id"))) rightNumber += num(str(r.getAsJsonObject(), "right_num"), 0);
            b.addProperty("right_number", rightNumber);
            products.add(b);
        }
        int done = 0, right = 0;
        for (JsonElement e : mineOf("records", u)) {
            done += num(str(e.getAsJsonObject(), "done_num"), 0);
            right += num(str(e.getAsJsonObject(), "right_num"), 0);
        }
        out.addProperty("rightNumber", right);
        out.addProperty("doneNumber", done);
        out.addProperty("totalNumber", total);
        out.add("products", products);
        return out;
    }
}
