/*
 * Shared Volley error listener whose callback ignores every error; one stateless instance serves
 * all callers.
 */
package app.activities.listeners;

public final class StartActivityNoOpListener implements com.android.volley.Response.ErrorListener {
    public static final StartActivityNoOpListener instance =
            new StartActivityNoOpListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
