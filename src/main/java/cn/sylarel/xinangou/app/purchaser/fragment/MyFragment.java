/*
 * Builds the buyer's personal-center screen and keeps it in step with the account's stored buyer
 * data. assignViews subscribes to the AccountManager buyer preference, and every value it emits
 * rebinds the whole screen: a null value shows a logged-out state whose entries all open the login
 * route, while a non-null value fills in the profile, counts, order badges, verification state and
 * points. Refreshes are triggered by pull-to-refresh, doAction, onResume, becoming visible and
 * hide/show changes, and the preference subscription carries the results back to the screen. The
 * presenter answers through showImage for the share banner and through gotoDuiba for the
 * points-mall link. The subscription is cleared in onDestroyView, and the AccountManager observer
 * registration is removed in onDestroy.
 */
package cn.sylarel.xinangou.app.purchaser.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylarel.android.utils.IntentUtils;
import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.activity.MySettingActivity;
import cn.sylarel.xinangou.app.purchaser.model.request.BuyerInfoRequest;
import cn.sylarel.xinangou.app.purchaser.presenter.MyContract;
import cn.sylarel.xinangou.app.purchaser.presenter.MyPresenter;
import cn.sylarel.xinangou.app.purchaser.widget.MessageImageView;
import cn.sylarel.xinangou.appstub.PropertiesManager;
import cn.sylarel.xinangou.lib.base.BaseFragment;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.model.response.BuyerInfo;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.LoginInterceptor;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.base.widgets.FlowIconLayout;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullRefreshLayoutBase;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullToRefreshLayout;
import cn.sylarel.xinangou.lib.statistics.AnalyticsManager;

import com.f2prateek.rx.preferences.Preference;

import java.util.Observable;
import java.util.Observer;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 个人中心
 */

public class MyFragment extends BaseFragment<MyPresenter> implements MyContract
        .View, OnClickListener, Observer {
    /**
     * View references found in assignViews. They are only valid between assignViews and
     * onDestroyView, which is why the buyer subscription that writes to them is cleared in
     * onDestroyView.
     */
    private PullToRefreshLayout mPullToRefreshLayout;
    private ImageView mIvMySetting;
    private MessageImageView mIvMyMessage;
    private ImageView mIvIcon;
    private FrameLayout mFlMyIcon;
    private LinearLayout mLlMyShop;
    private TextView mTvMyShop;
    private LinearLayout mLlMyGoods;
    private TextView mTvMyGoods;
    private TextView tv_use_translate;
    private RelativeLayout mRlMyIdentity;
    private RelativeLayout mRlMyPhone;
    private RelativeLayout mRlMyQq;

    BuyerInfoRequest mBuyerInfoRequest;
    /**
     * Source of the BuyerInfo shown on screen. Its observable emits the current value when
     * subscribed and then each later change, so one subscriber handles both the first render and
     * every refresh.
     */
    private Preference<BuyerInfo> mBuyerPreference;
    /**
     * Created once in the constructor, so it outlives view recreation. onDestroyView calls
     * clear(), which unsubscribes everything but leaves the composite usable, so a recreated view
     * can add a fresh subscription in assignViews.
     */
    private CompositeSubscription mCompositeSubscription;
    private TextView mTvName;
    private TextView mTvDesc;
    private LinearLayout mLlHeader;
    private ImageView mIvMyshare;
    private TextView mTvVerify;
    private RelativeLayout mRlBar;
    private TextView mTvMyQq;
    private FlowIconLayout mFilBuyerIcons;
    private LinearLayout mLlMyPurchase;
    private TextView mTvMyPurchasenum;
    private TextView mTvMyPurshase;
    private TextView mTvMyShopnum;
    private TextView mTvMyGoodsnum;
    private RelativeLayout mRlMyOrder;
    private FrameLayout mFlOrderZhifu;
    private TextView mTvOrderZhifu;
    private FrameLayout mFlOrderFahuo;
    private TextView mTvOrderFahuo;
    private FrameLayout mFlOrderShouhuo;
    private TextView mTvOrderShouhuo;
    private FrameLayout mFlOrderPingjia;
    private TextView mTvOrderPingjia;
    private TextView mTvMyjifen;
    private RelativeLayout mRlDuiba;


    /**
     * Both objects are built per fragment instance, not per view, so they exist before assignViews
     * first runs.
     */
    public MyFragment() {
        mBuyerInfoRequest = new BuyerInfoRequest();
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Uses an empty Bundle, since getExtras reads nothing.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    /**
     * Looks up every view, wires pull-to-refresh, subscribes to the buyer preference and sets the
     * first state of the share icon. It runs on each view creation, and each run adds one
     * subscription to mCompositeSubscription.
     */
    @Override
    protected void assignViews(View view) {
        mPullToRefreshLayout = view.findViewById(R.id
                .pull_to_refresh);
        mIvMySetting = view.findViewById(R.id.iv_my_setting);
        mIvMyMessage = view.findViewById(R.id.iv_my_message);
        mFlMyIcon = view.findViewById(R.id.fl_my_icon);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mLlMyShop = view.findViewById(R.id.ll_my_shop);
        mTvMyShop = view.findViewById(R.id.tv_my_shop);
        mLlMyGoods = view.findViewById(R.id.ll_my_goods);
        mTvMyGoods = view.findViewById(R.id.tv_my_goods);
        tv_use_translate = view.findViewById(R.id.tv_use_translate);
        mRlMyIdentity = view.findViewById(R.id.rl_my_identity);
        mRlMyPhone = view.findViewById(R.id.rl_my_phone);
        mRlMyQq = view.findViewById(R.id.rl_my_qq);
        mTvMyQq = view.findViewById(R.id.tv_my_qq);
        mTvName = view.findViewById(R.id.tv_my_name);
        mTvDesc = view.findViewById(R.id.tv_my_desc);
        mLlHeader = view.findViewById(R.id.ll_my_head);
        mIvMyshare = view.findViewById(R.id.iv_my_share);
        mTvVerify = view.findViewById(R.id.tv_verify);
        mRlBar = view.findViewById(R.id.rl_bar);
        mFilBuyerIcons = view.findViewById(R.id.fil_buyer_icons);
        mLlMyPurchase = view.findViewById(R.id.ll_my_purchase);
        mTvMyPurchasenum = view.findViewById(R.id.tv_my_purchasenum);
        mTvMyPurshase = view.findViewById(R.id.tv_my_purshase);
        mLlMyShop = view.findViewById(R.id.ll_my_shop);
        mTvMyShopnum = view.findViewById(R.id.tv_my_shopnum);
        mTvMyShop = view.findViewById(R.id.tv_my_shop);
        mLlMyGoods = view.findViewById(R.id.ll_my_goods);
        mTvMyGoodsnum = view.findViewById(R.id.tv_my_goodsnum);
        mTvMyGoods = view.findViewById(R.id.tv_my_goods);
        mRlMyOrder = view.findViewById(R.id.rl_my_order);
        mFlOrderZhifu = view.findViewById(R.id.fl_order_zhifu);
        mTvOrderZhifu = view.findViewById(R.id.tv_order_zhifu);
        mFlOrderFahuo = view.findViewById(R.id.fl_order_fahuo);
        mTvOrderFahuo = view.findViewById(R.id.tv_order_fahuo);
        mFlOrderShouhuo = view.findViewById(R.id.fl_order_shouhuo);
        mTvOrderShouhuo = view.findViewById(R.id.tv_order_shouhuo);
        mFlOrderPingjia = view.findViewById(R.id.fl_order_pingjia);
        mTvOrderPingjia = view.findViewById(R.id.tv_order_pingjia);
        mTvMyjifen = view.findViewById(R.id.tv_my_jifen);
        mRlDuiba = view.findViewById(R.id.rl_my_duiba);

        // A pull asks AccountManager to refresh the buyer info. The value in onNext is ignored
        // because the new data reaches the screen through the buyer preference subscription below.
        // Both completion and error end the spinner.
        mPullToRefreshLayout.setOnRefreshListener(new PullRefreshLayoutBase
                .OnRefreshListener() {
            @Override
            public void onRefresh() {
                AccountManager.getInstance().refreshBuyerInfo(new
                        BaseSubscriber<BuyerInfo>() {
                            @Override
                            public void onNext(BuyerInfo myResponse) {

                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                MyFragment.this.onRefreshComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onRefreshComplete runs before super.onError, so the spinner
                                // stops and the share image is re-requested whatever the base
                                // error handling does.
                                MyFragment.this.onRefreshComplete();
                                super.onError(e);
                            }
                        });

            }

            // Left empty: this screen has no paging, so load-more has nothing to fetch.
            @Override
            public void onLoadMore() {

            }
        });
        mBuyerPreference = AccountManager.getInstance().getBuyerPreference();
        // Every emission rebinds all views, so values from an earlier emission only survive where
        // a branch below skips a view.
        mCompositeSubscription.add(mBuyerPreference
                .asObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BuyerInfo>() {
                    @Override
                    public void onNext(final BuyerInfo myResponse) {
                        // Null means no buyer is stored. Every counter is reset to 0, badges are
                        // cleared, and each order, identity and points entry is pointed at the
                        // login route, replacing any listeners set while logged in.
                        if (myResponse == null) {
                            mIvIcon.setImageResource(R.drawable.img_user_head);
                            mTvName.setText("点击登录");
                            mFilBuyerIcons.setImages(null);
                            mTvDesc.setText("完善个人资料，让供应商更信任你～");
                            mTvVerify.setText("认证后权益更多");
                            mTvMyPurchasenum.setText("0");
                            mTvMyShopnum.setText("0");
                            mTvMyGoodsnum.setText("0");
                            mRlMyIdentity.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Routers.open("sylarel://userLogin", MyFragment.this.getContext());
                                }
                            });
                            // Order-count badges are hidden as INVISIBLE rather than GONE, so the
                            // order icons keep their layout space.
                            mTvOrderZhifu.setVisibility(View.INVISIBLE);
                            mFlOrderZhifu.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Routers.open("sylarel://userLogin", MyFragment.this.getContext());
                                }
                            });

                            mTvOrderFahuo.setVisibility(View.INVISIBLE);
                            mFlOrderFahuo.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Routers.open("sylarel://userLogin", MyFragment.this.getContext());
                                }
                            });
                            mTvOrderShouhuo.setVisibility(View.INVISIBLE);
                            mFlOrderShouhuo.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Routers.open("sylarel://userLogin", MyFragment.this.getContext());
                                }
                            });
                            mTvOrderPingjia.setVisibility(View.INVISIBLE);
                            mFlOrderPingjia.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Routers.open("sylarel://userLogin", MyFragment.this.getContext());
                                }
                            });
                            mRlMyOrder.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Routers.open("sylarel://userLogin", MyFragment.this.getContext());
                                }
                            });

                            mTvMyjifen.setText(" 未登录 >");
                            mTvMyjifen.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Routers.open("sylarel://userLogin", MyFragment.this.getContext());

                                }
                            });
                        } else {
                            // Logged-in state: everything after this point comes from this one
                            // BuyerInfo. The final parameter is what lets the points listener
                            // below capture it.
                            ImageHelper.loadImage(MyFragment.this.getActivity(), myResponse.getHeadIcon(), mIvIcon);
                            mTvName.setText(myResponse.getNickname());

                            // With no description, an edit icon and the completeness text are
                            // shown instead; for example, a percent of 60 gives "资料完善度 60 %
                            // ,立即完善资料". setBounds is required because setCompoundDrawables draws
                            // the drawable at its own bounds, and without them nothing would show.
                            if (TextUtils.isEmpty(myResponse.getDescribe())) {
                                Drawable drawable = MyFragment.this.getResources().getDrawable(R.drawable
                                        .ic_edited);
                                drawable.setBounds(0, 0, drawable
                                                .getMinimumWidth(),
                                        drawable.getMinimumHeight());
                                mTvDesc.setCompoundDrawables(drawable,
                                        null, null, null);
                                mTvDesc.setCompoundDrawablePadding(12);
                                mTvDesc.setText("资料完善度 " + myResponse.getPercent() + " % ,立即完善资料");

                            } else {
                                mTvDesc.setText(myResponse.getDescribe());
                                // Clears the edit icon, so an icon left by an earlier emission
                                // without a description does not linger next to real text.
                                mTvDesc.setCompoundDrawables(null,null,null,null);
                            }
                            mFilBuyerIcons.setImages(myResponse.getBuyerBadges());
                            // When getLike is null the three counters are not touched and keep the
                            // text from the previous emission (for example "0" after logout).
                            if (myResponse.getLike() != null) {
                                mTvMyPurchasenum.setText("" + myResponse.getLike().getSubjectCount());
                                mTvMyShopnum.setText("" + myResponse.getLike().getFavorShopCount());
                                mTvMyGoodsnum.setText("" + myResponse.getLike().getFavorProdCount());
                            }
                            // Each order count controls its own badge: 0 hides it, and any other
                            // value shows the number, so a getWaitPayCount of 3 shows "3" on the
                            // payment entry. The status query values used by the listeners are 1
                            // (pay), 2 (ship), 3 (receive), 4 (evaluate) and 0 (all orders).
                            if (myResponse.getOrder() != null) {
                                if (myResponse.getOrder().getWaitPayCount() == 0) {
                                    mTvOrderZhifu.setVisibility(View.INVISIBLE);
                                } else {
                                    mTvOrderZhifu.setVisibility(View.VISIBLE);
                                    mTvOrderZhifu.setText("" + myResponse.getOrder().getWaitPayCount());
                                }

                                if (myResponse.getOrder().getWaitTranCount() == 0) {
                                    mTvOrderFahuo.setVisibility(View.INVISIBLE);
                                } else {
                                    mTvOrderFahuo.setVisibility(View.VISIBLE);
                                    mTvOrderFahuo.setText("" + myResponse.getOrder().getWaitTranCount());

                                }
                                if (myResponse.getOrder().getWaitReceiveCount() == 0) {
                                    mTvOrderShouhuo.setVisibility(View.INVISIBLE);
                                } else {
                                    mTvOrderShouhuo.setVisibility(View.VISIBLE);
                                    mTvOrderShouhuo.setText("" + myResponse.getOrder().getWaitReceiveCount());
                                }

                                if (myResponse.getOrder().getWaitEvalCount() == 0) {
                                    mTvOrderPingjia.setVisibility(View.INVISIBLE);
                                } else {
                                    mTvOrderPingjia.setVisibility(View.VISIBLE);
                                    mTvOrderPingjia.setText("" + myResponse.getOrder().getWaitEvalCount());
                                }

                                // Each order entry first logs its analytics event, then opens the
                                // order list filtered by its status value.
                                mFlOrderZhifu.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AnalyticsManager.onEvent(MyFragment.this.getActivity(), "c_tobepay");
                                        Routers.open("sylarel://buyerorderlist?status=1", MyFragment.this.getContext());
                                    }
                                });

                                mFlOrderFahuo.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AnalyticsManager.onEvent(MyFragment.this.getActivity(), "c_tobedeliver");
                                        Routers.open("sylarel://buyerorderlist?status=2", MyFragment.this.getContext());
                                    }
                                });

                                mFlOrderShouhuo.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AnalyticsManager.onEvent(MyFragment.this.getActivity(), "c_tobereceive");
                                        Routers.open("sylarel://buyerorderlist?status=3", MyFragment.this.getContext());
                                    }
                                });

                                mFlOrderPingjia.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AnalyticsManager.onEvent(MyFragment.this.getActivity(), "c_tobeevaluate");
                                        Routers.open("sylarel://buyerorderlist?status=4", MyFragment.this.getContext());
                                    }
                                });

                                mRlMyOrder.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AnalyticsManager.onEvent(MyFragment.this.getActivity(), "c_moreorder");
                                        Routers.open("sylarel://buyerorderlist?status=0", MyFragment.this.getContext());
                                    }
                                });
                            } else {
                                // Without order data only the badges are hidden. The order click
                                // listeners stay as the previous emission or the logged-out branch
                                // left them.
                                mTvOrderZhifu.setVisibility(View.INVISIBLE);
                                mTvOrderFahuo.setVisibility(View.INVISIBLE);
                                mTvOrderShouhuo.setVisibility(View.INVISIBLE);
                                mTvOrderPingjia.setVisibility(View.INVISIBLE);
                            }


                            // A missing status (switched on as "null") and codes not listed here
                            // leave the verify text and the identity-row listener as the previous
                            // emission set them. "101", "102" and "103" behave alike: they show the
                            // pending text and the waiting dialog.
                            switch (String.valueOf(myResponse.getAuthStatus())) {
                                // Unverified: the identity row opens the address stored under the
                                // VERIFY_URL property.
                                case "0":
                                    mTvVerify.setText("认证后权益更多");
                                    mRlMyIdentity.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Routers.open(PropertiesManager.getInstance()
                                                    .getProperties(MyFragment.this.getContext(), "VERIFY_URL"), MyFragment.this.getContext());
                                        }
                                    });
                                    break;
                                case "101":
                                    mTvVerify.setText("身份认证审核中");
                                    mRlMyIdentity.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showIdentifyDialog();
                                        }
                                    });
                                    break;
                                case "102":
                                    mTvVerify.setText("身份认证审核中");
                                    mRlMyIdentity.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showIdentifyDialog();
                                        }
                                    });

                                    break;
                                case "103":
                                    mTvVerify.setText("身份认证审核中");
                                    mRlMyIdentity.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showIdentifyDialog();

                                        }
                                    });
                                    break;
                                // Status "2" and status "3" each open their own
                                // verification-detail property (PERSON_VERIFY_URL or
                                // CUSTOM_VERIFY_URL) rather than the start-verification address.
                                case "2":
                                    mTvVerify.setText("已通过个人认证");
                                    mRlMyIdentity.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Routers.open(PropertiesManager.getInstance()
                                                    .getProperties(MyFragment.this.getContext(), "PERSON_VERIFY_URL"), MyFragment.this.getContext());
                                        }
                                    });
                                    break;
                                case "3":
                                    mTvVerify.setText("已通过企业认证");
                                    mRlMyIdentity.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Routers.open(PropertiesManager.getInstance()
                                                    .getProperties(MyFragment.this.getContext(), "CUSTOM_VERIFY_URL"), MyFragment.this.getContext());
                                        }
                                    });
                                    break;
                            }
                            // The listener opens the score URL captured from this emission, so a
                            // later emission's URL is only used once that emission rebinds the
                            // listener.
                            mTvMyjifen.setText("积分 " + myResponse.getScore() + " >");
                            mTvMyjifen.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Routers.open(myResponse.getScoreUrl(), MyFragment.this.getContext());
                                    AnalyticsManager.onEvent(MyFragment.this.getActivity(), "c_myintegral");
                                }
                            });
                        }
                    }
                }));
        // Shows the share icon from whatever AdvManager already holds. showImage repeats this
        // after the presenter's fetch and also reports a view event.
        if (AdvManager.getInstance().getIsShare()) {
            mIvMyshare.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(getActivity(), AdvManager.getInstance().getSharePic(), mIvMyshare);
        } else {
            mIvMyshare.setVisibility(View.GONE);
        }
    }

    /**
     * A View keeps only one click listener, so whichever of this method and a buyer emission sets
     * a listener on mRlMyIdentity (and on the order or points views) last is the one that runs.
     * The observer added here is removed in onDestroy.
     */
    @Override
    protected void registerListeners() {
        mIvMySetting.setOnClickListener(this);
        mFlMyIcon.setOnClickListener(this);
        mTvName.setOnClickListener(this);
        mLlHeader.setOnClickListener(this);
        tv_use_translate.setOnClickListener(this);
        mRlMyIdentity.setOnClickListener(this);
        mLlMyPurchase.setOnClickListener(this);
        mLlMyShop.setOnClickListener(this);
        mLlMyGoods.setOnClickListener(this);
        mIvMyMessage.setOnClickListener(this);
        mIvMyshare.setOnClickListener(this);
        mTvMyQq.setOnClickListener(this);
        mRlMyPhone.setOnClickListener(this);
        mRlMyQq.setOnClickListener(this);
        mRlBar.setOnClickListener(this);
        mRlDuiba.setOnClickListener(this);
        AccountManager.getInstance().addObserver(this);
    }

    @Override
    protected void getExtras(Bundle bundle) {

    }

    /**
     * Returning false keeps this fragment off the event bus; its data arrives through the
     * preference subscription and presenter callbacks instead.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Starts the initial load: refreshes the user data in AccountManager and asks the presenter
     * for the share image, which comes back through showImage.
     */
    @Override
    protected void doAction() {
        AccountManager.getInstance().refreshUserInfo();
        mPresenter.getShareImage();
    }

    @Override
    public void handlerRouter(String url) {

    }

    @Override
    public void getFailed(String errorMsg) {
    }

    /**
     * Called from both the success and error paths of the pull refresh. It stops the spinner and
     * re-requests the share image, so a pull refreshes the banner as well as the profile.
     */
    @Override
    public void onRefreshComplete() {
        mPullToRefreshLayout.setRefreshing(false);
        mPresenter.getShareImage();
    }

    /**
     * Clears before super so that no buyer emission runs against views that are being torn down.
     */
    @Override
    public void onDestroyView() {
        mCompositeSubscription.clear();
        super.onDestroyView();
    }

    /**
     * Removes the registration made in registerListeners. It runs in onDestroy rather than
     * onDestroyView because registration is tied to the fragment instance.
     */
    @Override
    public void onDestroy() {
        AccountManager.getInstance().removeObserver(this);
        super.onDestroy();
    }

    /**
     * AccountManager notifications are ignored here; screen updates come only through the buyer
     * preference subscription.
     */
    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * The null negative-button listener still dismisses the dialog when tapped, because
     * AlertDialog buttons dismiss by default.
     */
    public void showIdentifyDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("身份认证即将审核通过，请耐心等待~")
                .setNegativeButton("确定", null)
                .show();
    }

    /**
     * Covers pager-style hosts that change visibility without a resume. The refresh only runs when
     * the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AccountManager.getInstance().refreshUserInfo();
        }
    }

    /**
     * Refreshes on both hide and show, since the hidden flag is not checked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AccountManager.getInstance().refreshUserInfo();
    }

    /**
     * Refreshes every time the fragment resumes, including a return from login or settings, so the
     * preference emission updates the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        AccountManager.getInstance().refreshUserInfo();
    }

    /**
     * Presenter callback after the share data has loaded. Unlike the check in assignViews, it also
     * reports a view event under code 2004, the same code the share click uses for its click
     * event.
     */
    @Override
    public void showImage() {
        if (AdvManager.getInstance().getIsShare()) {
            mIvMyshare.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(getActivity(), AdvManager.getInstance().getSharePic(), mIvMyshare);
            AdvManager.getInstance().uploadTrackView(String.valueOf(2004), AdvManager.getInstance().getShareId());
        } else {
            mIvMyshare.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback for the points-mall request started by the rl_my_duiba click; it simply
     * opens the URL it is given.
     */
    @Override
    public void gotoDuiba(String url) {
        Routers.open(url, getContext());
    }

    /**
     * Handles the listeners set in registerListeners. The header, avatar and name all go through
     * LoginInterceptor with MY_ACCOUNT_URL, while purchase, shop and goods check isLogin
     * themselves and send logged-out users to the login route. Views without a case do nothing
     * here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_my_head:
                LoginInterceptor.interceptor(getActivity(), PropertiesManager.getInstance().getProperties(getContext(), "MY_ACCOUNT_URL"));
                break;
            case R.id.iv_my_setting:
                AnalyticsManager.onEvent(getActivity(), "c_Set");
                Intent intent = new Intent(getActivity(), MySettingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_my_message:
                AnalyticsManager.onEvent(getActivity(), "message");
                Routers.open("sylarel://messageCategory", getActivity());
                break;
            case R.id.fl_my_icon:
                LoginInterceptor.interceptor(getActivity(), PropertiesManager.getInstance().getProperties(getContext(), "MY_ACCOUNT_URL"));
                break;
            case R.id.tv_my_name:
                LoginInterceptor.interceptor(getActivity(), PropertiesManager.getInstance().getProperties(getContext(), "MY_ACCOUNT_URL"));
                break;
            case R.id.ll_my_purchase:
                if (AccountManager.getInstance().isLogin()) {
                    AnalyticsManager.onEvent(getActivity(), "c_mypurchase");
                    Routers.open(PropertiesManager.getInstance()
                            .getProperties(getContext(), "MY_PURCHASER_URL"), getContext());
                } else {
                    Routers.open("sylarel://userLogin", getContext());
                }

                break;
            case R.id.ll_my_shop:
                if (AccountManager.getInstance().isLogin()) {
                    AnalyticsManager.onEvent(getActivity(), "c_collectshop");
                    Routers.open(PropertiesManager.getInstance()
                            .getProperties(getContext(), "CONCERN_STORE_URL"), getContext());
                } else {
                    Routers.open("sylarel://userLogin", getContext());
                }
                break;
            case R.id.ll_my_goods:
                if (AccountManager.getInstance().isLogin()) {
                    AnalyticsManager.onEvent(getActivity(), "c_collectproduct");
                    Routers.open(PropertiesManager.getInstance()
                            .getProperties(getContext(), "COLLECT_GOODS_URL"), getContext());
                } else {
                    Routers.open("sylarel://userLogin", getContext());
                }
                break;
            case R.id.tv_use_translate:
                AnalyticsManager.onEvent(mContext, "c_mine_ranslate");
                Routers.open("sylarel://translate", mContext);
                break;
            case R.id.rl_my_duiba:
                AnalyticsManager.onEvent(getActivity(), "c_Integralmall");
                mPresenter.getDuibaAutoLoginUrl();
                break;
            case R.id.rl_my_phone:
                // Hands the fixed service number to IntentUtils.call and then logs the event.
                IntentUtils.call(getActivity(), "4000000000");
                AnalyticsManager.onEvent(getActivity(), "c_Servicetel");
                break;
            // The chat URI takes its uin from the text currently shown in mTvMyQq. For example, if
            // it shows 12345 the URI ends with uin=12345&version=1. When no QQ client is found,
            // only a toast is shown.
            case R.id.rl_my_qq:
                if (isQQClientAvailable(getActivity())) {
                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + mTvMyQq.getText().toString() + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                    AnalyticsManager.onEvent(getActivity(), "c_ServiceQQ");
                } else {
                    ToastUtils.showShortToast(getActivity(), "请先安装手机QQ哦~");
                }

                break;
            // Opens the share target URL and reports a click event under code 2004, paired with
            // the view event sent from showImage.
            case R.id.iv_my_share:
                Routers.open(AdvManager.getInstance().getShareUrl(), getContext());
                AdvManager.getInstance().uploadTrackInfo(String.valueOf(2004), AdvManager.getInstance().getShareId());
                break;


        }
    }

    /**
     * Returns true if either QQ package is installed. getPackageInfo throws NameNotFoundException
     * for a missing package; that exception is caught and logged, which leaves isInstall false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        boolean isInstall = false;
        try {
            if (null != packageManager.getPackageInfo("com.tencent.qqlite", PackageManager.GET_SIGNATURES)) {
                isInstall = true;
            } else {
                isInstall = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The full client is only checked when the lite package was not found, so a device that
        // has the lite package returns after one lookup.
        if (false == isInstall) {
            try {
                if (null != packageManager.getPackageInfo("com.tencent.mobileqq", PackageManager.GET_SIGNATURES)) {
                    isInstall = true;
                } else {
                    isInstall = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isInstall;
    }
}
