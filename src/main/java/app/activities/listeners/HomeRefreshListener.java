package app.activities.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.R;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Home home;

    @Override
    public final void onRefresh() {
        Home activity = this.home;
        if (activity.getNetworkState() == 1) {
            try {
                activity.loadDashboard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Snackbar.make(activity.findViewById(R.id.parent22), "please Check Internet Connection...", Snackbar.LENGTH_LONG).show();
        }
        activity.swipeRefresh.setRefreshing(false);
    }

    public HomeRefreshListener(Home activity) {
        this.home = activity;
    }
}
