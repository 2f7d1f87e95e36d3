/*
 * Gson-mapped course record: its courseware location and course number.
 */
package com.learn.sxzjpx.bean;

public class CourseBean {
    public String courseware_url;
    public String course_no;
}
