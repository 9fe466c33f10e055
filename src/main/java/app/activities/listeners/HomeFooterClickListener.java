/*
 * Click handler with one shared stateless instance whose onClick does nothing with the view.
 */
package app.activities.listeners;

import android.view.View;

public final class HomeFooterClickListener implements View.OnClickListener {
    public static final HomeFooterClickListener instance = new HomeFooterClickListener();

    @Override
    public final void onClick(View view) {
    }
}
