/*
 * Swipe-to-refresh handler for Home that reloads the dashboard when getNetworkState returns 1 and
 * otherwise shows a connection snackbar.
 */
package app.activities.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.R;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Home home;

    @Override
    public final void onRefresh() {
        if (home.getNetworkState() == 1) {
            try {
                home.loadDashboard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Snackbar.make(home.findViewById(R.id.parent22), "please Check Internet Connection...", Snackbar.LENGTH_LONG).show();
        }
        // This runs on every path, including after a caught exception from loadDashboard, so the
        // refresh spinner always stops.
        home.swipeRefresh.setRefreshing(false);
    }

    public HomeRefreshListener(Home activity) {
        this.home = activity;
    }
}
