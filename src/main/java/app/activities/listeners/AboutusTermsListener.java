/*
 * Opens the terms-and-conditions screen when a view is clicked, using the held Aboutus activity
 * both as the Intent's context and as the one that starts it.
 */
package app.activities.listeners;

import android.content.Intent;
import android.view.View;

import in.peldeto.onlineexam.Activities.Aboutus;
import in.peldeto.onlineexam.Activities.TeamandConditions;

public final class AboutusTermsListener implements View.OnClickListener {
    public final Aboutus aboutus;

    @Override
    public final void onClick(View view) {
        aboutus.startActivity(new Intent(aboutus, TeamandConditions.class));
    }

    public AboutusTermsListener(Aboutus activity) {
        this.aboutus = activity;
    }
}
