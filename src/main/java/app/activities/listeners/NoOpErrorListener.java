/*
 * Shared, stateless error callback that ignores every Volley error; INSTANCE can be reused for any
 * request.
 */
package app.activities.listeners;

public final class NoOpErrorListener implements com.android.volley.Response.ErrorListener {
    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
