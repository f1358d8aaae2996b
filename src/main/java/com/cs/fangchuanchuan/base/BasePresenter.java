package com.cs.fangchuanchuan.base;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the requests made for it. Requests run on the io scheduler and report on the
 * main thread; they are dropped when the screen goes.
 */
public class BasePresenter<V> {
    protected V mvpView;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    protected void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
