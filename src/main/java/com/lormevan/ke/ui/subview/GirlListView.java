/*
 * Paged list of users for the main screen. Scrolling to the last row loads the next page, and a
 * refresh loads page 1. Subclasses pass each page and each completion to MainActivity through
 * deliver and complete, while setData and completeRequest are what change the list and its request
 * flag.
 */
package com.lormevan.ke.ui.subview;

import android.widget.*;

import com.google.gson.JsonElement;
import com.lormevan.ke.model.main.HotGirlFriendModel;
import com.lormevan.ke.net.task.BaseTask;
import com.lormevan.ke.ui.activity.MainActivity;
import com.lormevan.ke.util.JsonUtil;

import java.util.*;

public abstract class GirlListView<T extends HotGirlFriendModel> extends ListView implements AbsListView.OnScrollListener {
    protected final MainActivity activity;
    protected final List<T> girls = new ArrayList<>();
    protected final ArrayAdapter<T> adapter;
    private final String path;
    private final Class<T[]> type;
    private int page;
    /**
     * requesting blocks overlapping loads until completeRequest clears it. hasMore starts false,
     * so scrolling loads nothing until a refresh has delivered a non-empty page. page is the last
     * page that loaded.
     */
    private boolean requesting, hasMore;

    public GirlListView(MainActivity activity, String path, Class<T[]> type) {
        super(activity);
        this.activity = activity;
        this.path = path;
        this.type = type;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, girls);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Fires once the last visible row reaches the total, e.g. first 10 plus 5 visible reaches
        // a total of 15. Header rows count in total.
        if (first + visible >= total && hasMore && !requesting) request(page + 1);
    }

    public void startRefreshing() {
        request(1);
    }

    private void request(int page) {
        // Set before sending, and this class clears it only in completeRequest.
        requesting = true;
        new BaseTask<>(activity, path, "page") {
            @Override
            protected void onSuccess(JsonElement data) {
                // page changes only on success, so a failed next-page load is retried with the
                // same number on the next scroll.
                GirlListView.this.page = page;
                // Type 0 marks page 1, which replaces the rows, and 1 marks a later page, which
                // appends; setData uses the same codes.
                deliver(Arrays.asList(JsonUtil.Json2T(data.toString(), type)), page == 1 ? 0 : 1);
            }

            @Override
            protected void onFinish() {
                complete();
            }
        }.request(page);
    }

    protected abstract void deliver(List<T> data, int type);

    protected abstract void complete();

    public void setData(List<T> data, int type) {
        // Page 1 with 8 rows replaces the list, and page 2 then adds its rows after them.
        if (type == 0) girls.clear();
        girls.addAll(data);
        // This checks only whether the latest page was non-empty, so one empty reply is needed to
        // end paging.
        hasMore = !data.isEmpty();
        adapter.notifyDataSetChanged();
    }

    public void completeRequest() {
        requesting = false;
    }

    public boolean hasData() {
        return !girls.isEmpty();
    }
}
