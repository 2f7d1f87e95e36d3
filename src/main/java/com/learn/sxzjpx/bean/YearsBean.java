/*
 * Gson shape of a years reply: a status code plus year strings.
 */
package com.learn.sxzjpx.bean;

import java.util.List;

public class YearsBean {
    public int status;
    public List<String> years;
}
