package app.activities.listeners;

import in.peldeto.onlineexam.Activities.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends c.a.b.y.i {
    public final String contact;
    public final String password;

    /**
     * The activity argument is not kept; the URL and both listeners go straight to the superclass.
     */
    public LoginRequest(LoginActivity activity, int method, String loginUrl, c.a.b.q.b_2 stringListener, c.a.b.q.a errorListener, String contact, String password) {
        super(method, loginUrl, stringListener, errorListener);
        this.contact = contact;
        this.password = password;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("contact", contact);
        params.put("password", password);
        return params;
    }
}
