package cn.sylarel.xinangou.lib.base.http;

import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps the gateway's answer: its data on success (null included), else an error with the
 * backend's message.
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, Observable<T>> {

    @Override
    public Observable<T> call(HttpResult<T> result) {
        if (result.getCode() != HttpResult.CODE_SUCCESS) {
            return Observable.error(new ApiException(result.getCode(), result.getMsg()));
        }
        return Observable.just(result.getData());
    }

    public static class ApiException extends RuntimeException {
        private final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
