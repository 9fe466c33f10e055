/*
 * Click handler with one shared stateless instance whose onClick does nothing with the view.
 */
package app.activities.listeners;

import android.view.View;

public final class HomeInfoClickListener implements View.OnClickListener {
    public static final HomeInfoClickListener instance = new HomeInfoClickListener();

    @Override
    public final void onClick(View view) {
    }
}
