/*
 * Handles pull-to-refresh on the results screen. It reloads history onto a fresh list when the
 * network is up, and hides the spinner on both paths.
 */
package app.activities.listeners;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.peldeto.onlineexam.Activities.ResultActivity;

import java.util.ArrayList;

import exam.model.ResultItem;

public final class ResultRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ResultActivity activity;

    public ResultRefreshListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // A fresh list is needed because ResultResponseListener appends to resultList; reusing the
        // old list would show the earlier results again.
        this.activity.resultList = new ArrayList<ResultItem>();
        if (this.activity.getNetworkState() == 1) {
            this.activity.loadHistory();
        } else {
            Toast.makeText(this.activity, "please Check Internet Connection...", Toast.LENGTH_SHORT).show();
        }
        this.activity.swipeRefresh.setRefreshing(false);
    }
}
