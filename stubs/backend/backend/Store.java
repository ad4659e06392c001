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
    final JsonArray reservations;
    /** session token -> user id */
    final Map<String, String> sessions = new HashMap<>();

    Store() {
        JsonObject seed = StandInBackend.seed();
        company = seed.getAsJsonObject("company");
        users = seed.getAsJsonArray("users");
        reservations = seed.getAsJsonArray("reservations");
    }

    synchronized JsonObject answer(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "login":
                return login(request);
            case "forgot_password_send_email":
                return forgotPassword(request);
            default:
                break;
        }
        // Every other call acts for a logged-in user: an unknown or ended session is refused.
        JsonObject user = userBySession(text(request, "session"));
        if (user == null) {
            return status("session_expired", "Session expired, please login again.");
        }
        switch (endpoint) {
            case "logout":
                sessions.remove(text(request, "session"));
                return status("success", "Logout successfully.");
            case "getuserDataSetting":
                JsonObject answer = status("success", "User settings.");
                answer.add("record", userRecord(user, text(request, "session")));
                return answer;
            default:
                return null;
        }
    }

    private JsonObject forgotPassword(JsonObject request) {
        if (userByEmail(text(request, "email")) == null) {
            return status("error", "No account is registered with this e-mail.");
        }
        return status("success", "A link to reset your password has been sent to your e-mail.");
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
        answer.addProperty("gen_email", text(company, "gen_email"));
        answer.addProperty("ph_no", text(company, "ph_no"));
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
        record.addProperty("ongoingjobscount", countReservations(text(user, "id"), "ongoing"));
        record.addProperty("upcomingjobscount", countReservations(text(user, "id"), "upcoming"));
        return record;
    }

    private int countReservations(String userId, String status) {
        int count = 0;
        for (JsonElement element : reservations) {
            JsonObject reservation = element.getAsJsonObject();
            if (text(reservation, "user_id").equals(userId) && text(reservation, "status").equals(status)) {
                count++;
            }
        }
        return count;
    }

    JsonObject userBySession(String session) {
        String id = sessions.get(session);
        for (JsonElement element : users) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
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
