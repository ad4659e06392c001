/*
 * The stand-in backend's memory: company settings, users and their sessions, seeded from
 * seed.json. Each endpoint computes its answer from the request and this store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Store {

    final JsonObject company;
    final JsonArray users;
    /** session token -> user id */
    final Map<String, String> sessions = new HashMap<>();

    Store() {
        JsonObject seed = StandInBackend.seed();
        company = seed.getAsJsonObject("company");
        users = seed.getAsJsonArray("users");
    }

    synchronized JsonObject answer(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "login":
                return login(request);
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject request) {
        JsonObject user = userByEmail(text(request, "email"));
        if (user == null || !text(user, "password").equals(text(request, "password"))) {
            return status("error", "Invalid email or password.");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, text(user, "id"));
        user.addProperty("device_token", text(request, "device_token"));
        JsonObject answer = status("success", "Login successfully.");
        answer.add("record", userRecord(user, session));
        answer.addProperty("user_id", text(user, "id"));
        return answer;
    }

    /** The login record: the user's own fields with the company's settings. */
    private JsonObject userRecord(JsonObject user, String session) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"id", "account_id", "first_name", "last_name", "mobile", "email", "user_type"}) {
            record.addProperty(key, text(user, key));
        }
        for (String key : new String[]{"currency", "radiusunit", "on_demand_radius", "date_format", "time_format",
                "allow_ondemandjob", "allow_rideLaterJobs", "pickup_route"}) {
            record.addProperty(key, text(company, key));
        }
        record.addProperty("session", session);
        return record;
    }

    JsonObject userByEmail(String email) {
        for (JsonElement element : users) {
            if (text(element.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
