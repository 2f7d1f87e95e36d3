package com.learn.sxzjpx.bean;

public class NetResultBean {

    public static class Result {
        public int requestCode;
        public String resultString;

        public Result(int requestCode, String resultString) {
            this.requestCode = requestCode;
            this.resultString = resultString;
        }
    }

    public static class ResultError {
        public int requestCode;
        public int errorCode;
        public String resultMessage;

        public ResultError(int requestCode, int errorCode, String resultMessage) {
            this.requestCode = requestCode;
            this.errorCode = errorCode;
            this.resultMessage = resultMessage;
        }
    }
}
