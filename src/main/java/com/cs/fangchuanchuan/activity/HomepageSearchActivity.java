/*
 * Lets the user start a house search from typed text, a hot word fetched from the server, or an
 * earlier word, and keeps recent words in shared preferences. Every route ends in search, which
 * moves the word to the front of the history list, persists the list through saveHistory and opens
 * the result screen. processLogic wires both adapters to the hotWords and history lists and asks
 * the presenter for hot words, which hotSearchSuccess later copies into hotWords. onResume
 * rebuilds the shown history from preferences each time the screen appears.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.adapter.HistorySearchAdapter;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.SearchPresenter;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.SearchVew;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Search entry: a keyword box, the hot searches and the search history (prefs file
 * "fangchuanchuan_search", key "history": up to 6 words, each followed by ","). A search opens
 * HomepageSearchResultActivity with "content".
 */
public class HomepageSearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchVew {
    EasyTitleBar search_titleBar;
    EditText search_input;
    GridView hot_search;
    RecyclerView history_search;
    /**
     * Backing list of hotAdapter; hotSearchSuccess changes it in place so the adapter keeps seeing
     * the same list.
     */
    List<String> hotWords = new ArrayList<>();
    /**
     * Most recent word first; handed to HistorySearchAdapter at construction and written to
     * preferences by saveHistory after each change.
     */
    List<String> history = new ArrayList<>();
    ArrayAdapter<String> hotAdapter;
    HistorySearchAdapter historyAdapter;
    SharedPreferences preferences;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_homepage_search);
        search_titleBar = findViewById(R.id.search_titleBar);
        search_input = findViewById(R.id.search_input);
        hot_search = findViewById(R.id.hot_search);
        history_search = findViewById(R.id.history_search);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        search_titleBar.setTitle("搜索");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Must be set before onResume reads it; processLogic runs from onCreate, which comes
        // before onResume.
        preferences = getSharedPreferences("fangchuanchuan_search", MODE_PRIVATE);
        hotAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, hotWords);
        hot_search.setAdapter(hotAdapter);
        // The first callback deletes one entry and persists the list; the second runs that word
        // through search, which moves it to the front.
        historyAdapter = new HistorySearchAdapter(this, history, position -> {
            history.remove(position);
            saveHistory();
        }, position -> search(history.get(position)));
        history_search.setLayoutManager(new LinearLayoutManager(this));
        history_search.setAdapter(historyAdapter);
        // Asynchronous: the reply arrives later in hotSearchSuccess or hotSearchFailed.
        mvpPresenter.hotSearch(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result screen adds to the history too, so it is read again on every return.
        List<String> saved = new ArrayList<>();
        // A stored "a,b," splits to ["a","b"] because split drops trailing empty strings, while an
        // empty stored value gives [""], which the check below skips.
        for (String word : preferences.getString("history", "").split(",")) {
            if (!word.equals("")) {
                saved.add(word);
            }
        }
        historyAdapter.updateHistoryData(saved);
    }

    @Override
    protected void setListener() {
        search_titleBar.getLeftLayout().setOnClickListener(v -> finish());
        // trim turns whitespace-only input into "", which search then refuses.
        findViewById(R.id.search_btn).setOnClickListener(v -> search(search_input.getText().toString().trim()));
        hot_search.setOnItemClickListener((parent, view, position, id) -> search(hotWords.get(position)));
        findViewById(R.id.clear_history).setOnClickListener(v -> {
            history.clear();
            saveHistory();
        });
    }

    private void search(String word) {
        // Empty words get a toast and are neither stored nor searched.
        if (word.equals("")) {
            ToastUtils.showToast("请输入搜索内容");
            return;
        }
        // Removing first keeps each word at most once: searching "b" with history [a,b,c] gives
        // [b,a,c].
        history.remove(word);
        history.add(0, word);
        // Only one word is added per call, so dropping index 6 is enough to keep six entries;
        // seven entries after the add lose the oldest.
        if (history.size() > 6) {
            history.remove(6);
        }
        saveHistory();
        Intent intent = new Intent(this, HomepageSearchResultActivity.class);
        intent.putExtra("content", word);
        startActivity(intent);
    }

    private void saveHistory() {
        StringBuilder builder = new StringBuilder();
        for (String word : history) {
            builder.append(word).append(",");
        }
        // Each word gets a trailing comma, e.g. [b,a] becomes "b,a,", which the split in onResume
        // reads back; apply writes in the background.
        preferences.edit().putString("history", builder.toString()).apply();
        // Refreshes the list for the delete, clear and search paths alike.
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void hotSearchSuccess(String data) {
        JsonObject result = new Gson().fromJson(data, JsonObject.class);
        // The reply must hold a numeric code, and on success a data array of objects with a name
        // field; any other code shows msg.
        if (result.get("code").getAsInt() == Code.RESPONSE_SUCCESS_CODE) {
            // Cleared first so a repeated reply replaces the words instead of appending to them.
            hotWords.clear();
            for (JsonElement hot : result.getAsJsonArray("data")) {
                hotWords.add(hot.getAsJsonObject().get("name").getAsString());
            }
            hotAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(result.get("msg").getAsString());
        }
    }

    @Override
    public void hotSearchFailed() {
        ToastUtils.showToast("获取热门搜索失败");
    }

    /**
     * The remaining view callbacks do nothing on this screen.
     */
    @Override
    public void getHouseListSuccess(String data) {
    }

    @Override
    public void getHouseListFailed() {
    }

    @Override
    public void getHouseFilterSuccess(String data) {
    }

    @Override
    public void getHouseFilterFailed() {
    }

    @Override
    public void getCityAreaSuccess(String data) {
    }

    @Override
    public void getCityAreaFailed() {
    }
}
