/*
 * Login reply parsed by Gson, holding the user's numeric id and uuid.
 */
package com.learn.sxzjpx.bean;

public class LoginBean {
    public User user;

    public static class User {
        public int user_id;
        public String uuid;
    }
}
