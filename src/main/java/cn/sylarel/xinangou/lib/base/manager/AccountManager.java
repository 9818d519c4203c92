package cn.sylarel.xinangou.lib.base.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.sylarel.xinangou.lib.base.enums.AccountType;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.model.response.BuyerInfo;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The session, kept in the "account" preferences where sign-in leaves it: the token, the account
 * type, the identity-switch flag and the buyer's profile. Observers hear of every sign-in, sign-out
 * and account-type switch.
 */
public class AccountManager {
    private static final String PREFS_NAME = "account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT_TYPE = "account_type";
    private static final String KEY_CHANGE = "change";
    private static final String KEY_BUYER_INFO = "buyer_info";

    private static final AccountManager INSTANCE = new AccountManager();

    private final SessionObservable mObservable = new SessionObservable();
    private SharedPreferences mPrefs;
    private Preference<BuyerInfo> mBuyerPreference;

    // Kept in a field: SharedPreferences holds its listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener mTokenListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                    if (KEY_TOKEN.equals(key)) {
                        mObservable.changed();
                    }
                }
            };

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (mPrefs != null) {
            mPrefs.unregisterOnSharedPreferenceChangeListener(mTokenListener);
        }
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mPrefs.registerOnSharedPreferenceChangeListener(mTokenListener);
        mBuyerPreference = RxSharedPreferences.create(mPrefs).getObject(KEY_BUYER_INFO, new BuyerInfoAdapter());
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return mPrefs.getString(KEY_TOKEN, "");
    }

    /** Whether the user has just switched identity and has not yet been told so. */
    public boolean getChange() {
        return mPrefs.getBoolean(KEY_CHANGE, false);
    }

    public void saveChange(boolean change) {
        mPrefs.edit().putBoolean(KEY_CHANGE, change).apply();
    }

    public AccountType getCurrentAccountType() {
        String name = mPrefs.getString(KEY_ACCOUNT_TYPE, null);
        for (AccountType type : AccountType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return AccountType.PURCHASING;
    }

    public void addObserver(Observer observer) {
        mObservable.addObserver(observer);
    }

    public void removeObserver(Observer observer) {
        mObservable.deleteObserver(observer);
    }

    /** The buyer's profile; it holds null while signed out. */
    public Preference<BuyerInfo> getBuyerPreference() {
        return mBuyerPreference;
    }

    /**
     * Fetches the buyer's profile and stores it in the buyer preference; the subscriber hears on
     * the main thread.
     */
    public void refreshBuyerInfo(Subscriber<BuyerInfo> subscriber) {
        Map<String, Object> params = ParamsManager.composeParams("mtop.user.getBuyerInfo", new HashMap<String, Object>());
        HttpClientManager.getInstance().getApiService().getBuyerInfo(params)
                .subscribeOn(Schedulers.io())
                .flatMap(new HttpResultFunc<BuyerInfo>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BuyerInfo>() {
                    @Override
                    public void call(BuyerInfo buyerInfo) {
                        mBuyerPreference.set(buyerInfo);
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * Brings the buyer preference up to date in the background: fetched when signed in, emptied
     * when signed out. Failures are left silent.
     */
    public void refreshUserInfo() {
        if (!isLogin()) {
            mBuyerPreference.delete();
            return;
        }
        refreshBuyerInfo(new Subscriber<BuyerInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BuyerInfo buyerInfo) {
            }
        });
    }

    /**
     * Asks the backend to switch the account to accountType (its code for type); on success the
     * new type is stored. Answers on the main thread.
     */
    public rx.Observable<Object> changeAccountType(final AccountType type, String accountType) {
        Map<String, Object> data = new HashMap<>();
        data.put("accountType", accountType);
        Map<String, Object> params = ParamsManager.composeParams("mtop.user.changeAccountType", data);
        return HttpClientManager.getInstance().getApiService().changeAccountType(params)
                .subscribeOn(Schedulers.io())
                .flatMap(new HttpResultFunc<Object>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        mPrefs.edit().putString(KEY_ACCOUNT_TYPE, type.name()).apply();
                        mObservable.changed();
                    }
                });
    }

    /** Ends the session on this device; observers hear of it through the token's removal. */
    public void logout() {
        mPrefs.edit().remove(KEY_TOKEN).remove(KEY_ACCOUNT_TYPE).apply();
        mBuyerPreference.delete();
    }

    private static class SessionObservable extends Observable {
        void changed() {
            setChanged();
            notifyObservers();
        }
    }

    /** Stores the profile as Gson JSON. */
    private static class BuyerInfoAdapter implements Preference.Adapter<BuyerInfo> {
        private final Gson mGson = new Gson();

        @Override
        public BuyerInfo get(String key, SharedPreferences preferences) {
            return mGson.fromJson(preferences.getString(key, null), BuyerInfo.class);
        }

        @Override
        public void set(String key, BuyerInfo value, SharedPreferences.Editor editor) {
            editor.putString(key, mGson.toJson(value));
        }
    }
}
