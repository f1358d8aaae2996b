/*
 * Gives the tab fragments one setup order: presenter in onCreate, layout in onCreateView, then
 * bindViews, processLogic and setListener in onViewCreated with the created view. mContext and
 * context both hold the context from onAttach. onDestroy detaches the presenter, unsubscribing its
 * requests.
 */
package com.cs.fangchuanchuan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab fragments: onCreateView returns loadViewLayout; once the subclass has bound its
 * views, bindViews, processLogic and setListener run in that order.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    protected P mvpPresenter;
    protected Context mContext;
    protected Context context;

    protected abstract P createPresenter();

    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void bindViews(View view);

    protected abstract void processLogic();

    protected abstract void setListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the presenter exists in every view hook.
        mvpPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return loadViewLayout(inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs again each time the view is recreated, such as on return from the back stack, while
        // the presenter is created only once.
        bindViews(view);
        processLogic();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
