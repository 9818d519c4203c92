package cn.sylarel.xinangou.lib.base.http;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulersCompat {

    /**
     * Requests run on the io scheduler and answer on the main thread. Raw, so that it composes
     * onto any stream the callers hand it.
     */
    @SuppressWarnings("rawtypes")
    public static <T> Observable.Transformer applyIoSchedulers() {
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                return ((Observable<?>) observable).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
