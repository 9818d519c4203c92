/*
 * Loads the province list from the bundled "area.json" asset. It exposes the list as an RxJava
 * Observable from one eagerly built shared instance. Each subscription reads the asset and parses
 * it with Gson into ProvinceResult. It then emits the province list once and completes, or reports
 * any failure through onError.
 */
package cn.sylarel.xinangou.app.purchaser.utils.address;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ProvinceParser {

    private static final ProvinceParser INSTANCE = new ProvinceParser();

    public static ProvinceParser getInstance() {
        return INSTANCE;
    }

    /**
     * The work runs only when subscribed and on the subscriber's thread, and it repeats the asset
     * read for each subscription.
     */
    public Observable<List<Province>> initProvince(final Context context) {
        return Observable.create(new Observable.OnSubscribe<List<Province>>() {
            @Override
            public void call(Subscriber<? super List<Province>> subscriber) {
                try {
                    InputStream is = context.getAssets().open("area.json");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                    // Only the first line is read, so the whole JSON must sit on a single line. An
                    // empty file yields null here.
                    String result = bufferedReader.readLine();
                    bufferedReader.close();
                    is.close();

                    Gson gson = new Gson();
                    // Gson returns null for null input, which sends control to the error branch
                    // below.
                    ProvinceResult provinceResult = gson.fromJson(result, ProvinceResult.class);

                    if (provinceResult != null) {
                        subscriber.onNext(provinceResult.getProvince());
                        subscriber.onCompleted();
                    } else {
                        // A null parse result is reported as an AssertionError, not as an empty
                        // list.
                        subscriber.onError(new AssertionError());
                    }

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
