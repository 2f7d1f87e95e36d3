/*
 * Success and error payloads NetXutils gives listeners, each tagged with the caller's request
 * code.
 */
package com.learn.sxzjpx.bean;

public class NetResultBean {

    public static class Result {
        public int requestCode;
        public String resultString;
    }

    public static class ResultError {
        public int requestCode;
        public int errorCode;
        public String resultMessage;
    }
}
