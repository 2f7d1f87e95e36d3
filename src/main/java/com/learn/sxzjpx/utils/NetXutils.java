/*
 * Posts requests through xUtils and reports each one to a NetListener: onNetStart comes first,
 * then onNetSuccess or onNetError. A reply counts as a success only when its JSON status is 1.
 * Other statuses become errors carrying that status and the server's message, and transport
 * failures carry the HTTP code or ERROR_NO_NETWORK.
 */
package com.learn.sxzjpx.utils;

import com.google.gson.JsonObject;
import com.learn.sxzjpx.bean.NetResultBean.Result;
import com.learn.sxzjpx.bean.NetResultBean.ResultError;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetXutils {
    /**
     * Error code for failures that get no HTTP response; BaseActivity toasts only this one.
     */
    public static final int ERROR_NO_NETWORK = 101;
    private static final NetXutils INSTANCE = new NetXutils();

    public interface NetListener {
        void onNetStart();

        void onNetSuccess(Result result);

        void onNetError(ResultError resultError);
    }

    public static NetXutils instance() {
        return INSTANCE;
    }

    public void post(final int requestCode, RequestParams params, final NetListener listener) {
        // Runs on the caller's thread before the request is handed to xUtils.
        listener.onNetStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JsonObject body = GsonUtils.gson().fromJson(json, JsonObject.class);
                // A body without a status, or without a message when status is not 1, throws here.
                int status = body.get("status").getAsInt();
                if (status == 1) {
                    Result result = new Result();
                    result.requestCode = requestCode;
                    result.resultString = json;
                    listener.onNetSuccess(result);
                } else {
                    error(status, body.get("message").getAsString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A server answering 400 gives errorCode 400 with the exception's message. A
                // refused connection is not an HttpException, so it gives 101 with the fixed
                // no-network text.
                int code = ex instanceof HttpException ? ((HttpException) ex).getCode() : ERROR_NO_NETWORK;
                error(code, code == ERROR_NO_NETWORK ? "网络连接失败，请检查网络" : ex.getMessage());
            }

            void error(int errorCode, String message) {
                ResultError resultError = new ResultError();
                resultError.requestCode = requestCode;
                resultError.errorCode = errorCode;
                resultError.resultMessage = message;
                listener.onNetError(resultError);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
