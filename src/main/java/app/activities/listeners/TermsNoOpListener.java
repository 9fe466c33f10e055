/*
 * Shared Volley error listener whose callback ignores the error entirely; one stateless instance
 * serves all callers.
 */
package app.activities.listeners;

public final class TermsNoOpListener implements com.android.volley.Response.ErrorListener {
    public static final TermsNoOpListener instance =
            new TermsNoOpListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
