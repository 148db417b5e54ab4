/*
 * Flat record of identity, display text, pricing, counts and classification fields, each with a
 * plain getter and setter pair. No method transforms values, so getters return the stored field
 * unchanged. desc, year and original_price start as empty strings and type_id and lesson_num as 0,
 * so those read non-null or zero when never set. The other String fields read null until set.
 */
package com.drarovik.main.chaosw.mvp.model;

public class PackageCoursBean {

    private int id;
    private String uuid;
    private String name;
    private String desc = "";
    private String img;
    private String teachers;
    /**
     * rating and rating_int are separate ints with independent setters, and nothing keeps them in
     * step.
     */
    private int rating;
    /**
     * price, guide_price and original_price are all strings, so comparing or summing them requires
     * parsing. Only original_price starts as ""; the other two start as null.
     */
    private String price;
    private String target_type;
    private int member_num;
    private String year = "";
    private int sort;
    /**
     * Stored as an int, so it cannot hold values above Integer.MAX_VALUE (2147483647), unlike the
     * String times used elsewhere in this package.
     */
    private int create_time;
    private int type_id = 0;
    private String target_type_name;
    private int lesson_num = 0;
    private int rating_int;
    private String guide_price;
    /**
     * Kept as a raw int with no boolean view, unlike the getters in PaperBean and SectionBean that
     * treat 1 as true.
     */
    private int free_listen;
    private String original_price = "";
    /**
     * subject_id is a String here, while TopicRecordBean stores subject_id as an int, so matching
     * them across beans needs a conversion.
     */
    private String subject_id;

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFree_listen() {
        return free_listen;
    }

    public void setFree_listen(int free_listen) {
        this.free_listen = free_listen;
    }

    public String getGuide_price() {
        return guide_price;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(int lesson_num) {
        this.lesson_num = lesson_num;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getRating_int() {
        return rating_int;
    }

    public void setRating_int(int rating_int) {
        this.rating_int = rating_int;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getTarget_type_name() {
        return target_type_name;
    }

    public void setTarget_type_name(String target_type_name) {
        this.target_type_name = target_type_name;
    }

    public String getTeachers() {
        return teachers;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
