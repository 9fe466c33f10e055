/*
 * Click handler with one shared stateless instance whose onClick does nothing with the view.
 */
package app.activities.listeners;

import android.view.View;

public final class HomeNoticeClickListener implements View.OnClickListener {
    public static final HomeNoticeClickListener instance = new HomeNoticeClickListener();

    @Override
    public final void onClick(View view) {
    }
}
