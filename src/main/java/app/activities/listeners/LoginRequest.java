/*
 * Login request sent as a form-encoded POST. getParams supplies the "contact" and "password"
 * fields, which Volley writes into the request body.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends com.android.volley.toolbox.StringRequest {
    public final String contact;
    public final String password;

    /**
     * contact and password are fixed at construction, whereas StartExamRequest reads its values
     * each time getParams runs.
     */
    public LoginRequest(LoginActivity activity, int method, String loginUrl, com.android.volley.Response.Listener stringListener, com.android.volley.Response.ErrorListener errorListener, String contact, String password) {
        super(method, loginUrl, stringListener, errorListener);
        this.contact = contact;
        this.password = password;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("contact", contact);
        params.put("password", password);
        return params;
    }
}
