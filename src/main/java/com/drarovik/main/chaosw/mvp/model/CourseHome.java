/*
 * Holds the course home data: a banner list, one paged block of classes, a subject list and a
 * package list. Gson fills most fields by name. The JSON keys "class" and "package" are Java
 * keywords, so @SerializedName binds them to classX and packageX instead. ClassBean is a count, a
 * page total and a list of ListBean, and SubjectBean carries an extra isCheck flag alongside its
 * data fields.
 */
package com.drarovik.main.chaosw.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseHome implements Serializable {

    /**
     * Stays null if the data has no banner entry, so check for null before iterating.
     */
    private List<BannerBean> banner;

    /**
     * "class" is a reserved word in Java, so no field can use that name; the annotation makes Gson
     * read and write the "class" key through classX. Unlike the other three fields, this one is a
     * single paging object, not a list.
     */
    @SerializedName("class")
    private ClassBean classX;
    private List<SubjectBean> subject;
    /**
     * For the same reason as classX, "package" cannot be a field name, so Gson maps that key to
     * packageX, a list of PackageCoursBean.
     */
    @SerializedName("package")
    private List<PackageCoursBean> packageX;

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Returns the field as it is; a missing "class" key leaves it null.
     */
    public ClassBean getClassX() {
        return classX;
    }

    public List<PackageCoursBean> getPackageX() {
        return packageX;
    }

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setClassX(ClassBean classX) {
        this.classX = classX;
    }

    public void setPackageX(List<PackageCoursBean> packageX) {
        this.packageX = packageX;
    }

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }

    /**
     * SubjectBean and ClassBean are Serializable like CourseHome, so a CourseHome holding a
     * non-null classX, or a subject list with elements, can be Java-serialized.
     */
    public static class SubjectBean implements Serializable {

        private int id;
        private int pid;
        private int code;
        private String name;
        /**
         * title, keywords and description are typed Object, so Gson picks the runtime type from
         * the JSON value. A string becomes a String, a number a Double, a JSON object a map, and a
         * JSON null stays null, so callers must check the type before casting.
         */
        private Object title;
        private Object keywords;
        private Object description;
        private int item_num;
        private int total_points;
        private int orderno;
        private String uuid;
        /**
         * A string here, unlike the int time fields in ListBean.
         */
        private String delete_time;
        /**
         * Starts as false because Gson uses the implicit no-arg constructor, which runs field
         * initializers. setCheck changes it, and so would an "isCheck" key in the JSON itself.
         */
        private boolean isCheck=false;

        public int getCode() {
            return code;
        }

        public String getDelete_time() {
            return delete_time;
        }

        public Object getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getItem_num() {
            return item_num;
        }

        public Object getKeywords() {
            return keywords;
        }

        public String getName() {
            return name;
        }

        public int getOrderno() {
            return orderno;
        }

        public int getPid() {
            return pid;
        }

        public Object getTitle() {
            return title;
        }

        public int getTotal_points() {
            return total_points;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDelete_time(String delete_time) {
            this.delete_time = delete_time;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItem_num(int item_num) {
            this.item_num = item_num;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderno(int orderno) {
            this.orderno = orderno;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setTotal_points(int total_points) {
            this.total_points = total_points;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Paged wrapper for the classes block. count and page_total are stored as given and are not
     * checked against list.size(), and list stays null until set.
     */
    public static class ClassBean implements Serializable {

        private int count;
        private int page_total;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPage_total() {
            return page_total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        /**
         * One class in the paged list. price and guide_price are strings, subject_id is a string,
         * and teachers is a single string rather than a list.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String name;
            private String img;
            private String subject_id;
            /**
             * rating is a double and rating_int a separate int. Neither is computed from the other
             * here, so both must be filled independently.
             */
            private double rating;
            private String teachers;
            private int free_listen;
            private String guide_price;
            private String price;
            /**
             * An int here, while delete_time in SubjectBean is a string.
             */
            private int create_time;
            private String uuid;
            private int rating_int;
            private String target_type;
            private String target_type_name;
            /**
             * sort and member_num are plain ints that stay 0 when their keys are missing.
             */
            private int sort;
            private int member_num;

            public int getCreate_time() {
                return create_time;
            }

            public int getFree_listen() {
                return free_listen;
            }

            public String getGuide_price() {
                return guide_price;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getMember_num() {
                return member_num;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public double getRating() {
                return rating;
            }

            public int getRating_int() {
                return rating_int;
            }

            public int getSort() {
                return sort;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getTarget_type() {
                return target_type;
            }

            public String getTarget_type_name() {
                return target_type_name;
            }

            public String getTeachers() {
                return teachers;
            }

            public String getUuid() {
                return uuid;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setFree_listen(int free_listen) {
                this.free_listen = free_listen;
            }

            public void setGuide_price(String guide_price) {
                this.guide_price = guide_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMember_num(int member_num) {
                this.member_num = member_num;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRating(double rating) {
                this.rating = rating;
            }

            public void setRating_int(int rating_int) {
                this.rating_int = rating_int;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

            public void setTarget_type(String target_type) {
                this.target_type = target_type;
            }

            public void setTarget_type_name(String target_type_name) {
                this.target_type_name = target_type_name;
            }

            /**
             * Stores the whole teachers text as one string; no splitting into names happens here.
             */
            public void setTeachers(String teachers) {
                this.teachers = teachers;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
