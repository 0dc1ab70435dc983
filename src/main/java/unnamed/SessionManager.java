/*
 * Opens the private "session" preferences file once, and on each getUserDetails call copies its
 * "name" value into a new map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The user's stored details; "name" holds the player's theme colour when one was saved.
 */
public class SessionManager {
    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // When nothing is saved, the key is still present and mapped to null.
        user.put("name", prefs.getString("name", null));
        return user;
    }
}
