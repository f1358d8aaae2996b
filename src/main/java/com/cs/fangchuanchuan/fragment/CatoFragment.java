/*
 * Shows a four-column grid of category entries that the caller passes in as JSON. newInstance
 * stores the JSON in the arguments, and onCreateView parses it into bean and binds the views.
 * processLogic then builds the grid and hands bean's data to the adapter through CommonUtil. bean
 * is parsed before the base class's onCreateView is called, and processLogic dereferences it, so
 * processLogic must not run before that parse.
 */
package com.cs.fangchuanchuan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.HomeCatoAdapter;
import com.cs.fangchuanchuan.base.BaseMvpFragment;
import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.bean.HomepageCatoBean;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.google.gson.Gson;

public class CatoFragment extends BaseMvpFragment {


    @BindView(R.id.cato_list)
    RecyclerView cato_list;

    Unbinder unbinder;

    HomepageCatoBean bean;

    HomeCatoAdapter adapter;

    /**
     * beanJson must be JSON for HomepageCatoBean. It is stored under "bean" and read back in
     * onCreateView.
     */
    public static CatoFragment newInstance(String beanJson) {
        CatoFragment fragment = new CatoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bean", beanJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is null when the fragment is made without newInstance, and this line then
        // throws.
        bean = new Gson().fromJson(this.getArguments().getString("bean"), HomepageCatoBean.class);
        // Pans the whole activity window instead of resizing it when the keyboard opens; the
        // setting stays on the window after this fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cato_list through the binding class, which throws if unbind runs twice.
        unbinder.unbind();
    }

    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_cato, viewGroup, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        adapter = new HomeCatoAdapter();
        // Four columns, vertical scroll, not reversed.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4, OrientationHelper.VERTICAL, false);
        cato_list.setLayoutManager(manager);
        cato_list.setAdapter(adapter);
        // A missing "bean" argument makes fromJson return null, and this line then throws.
        CommonUtil.setListData(adapter, true, bean.getData(), 0, 20, Code.NONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
