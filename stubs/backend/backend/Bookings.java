/*
 * The stand-in backend's ride-later bookings: pickup-time check, vehicles with fares computed
 * from distance, duration, hours and the seed's rates, promo codes, and reservations that are
 * created, updated and cancelled in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static backend.Store.text;
import static backend.Store.status;

final class Bookings {

    private final Store store;

    Bookings(Store store) {
        this.store = store;
    }

    private LocalDateTime now() {
        return LocalDateTime.now(ZoneId.of(text(store.company, "timezone")));
    }

    /** A pickup must lie ahead of the pickup city's current time. */
    JsonObject pickupTime(JsonObject request) {
        JsonObject answer;
        try {
            LocalDateTime pickup = LocalDateTime.parse(text(request, "puDateTime").trim(), DateTimeFormatter.ofPattern("yyyy-M-d H:mm"));
            answer = pickup.isAfter(now()) ? status("success", "Pickup time accepted.") : status("error", "Please choose a pickup time in the future.");
        } catch (RuntimeException unreadable) {
            answer = status("error", "Please choose a valid pickup time.");
        }
        answer.addProperty("timezone_name", text(store.company, "timezone"));
        answer.addProperty("current_time", now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm a", Locale.US)));
        return answer;
    }

    JsonObject promo(String code, String puDate) {
        for (JsonElement element : store.seed.getAsJsonArray("promo_codes")) {
            JsonObject promo = element.getAsJsonObject();
            if (text(promo, "promo_code").equalsIgnoreCase(code.trim())) {
                LocalDate date;
                try {
                    date = puDate.isEmpty() ? now().toLocalDate() : LocalDate.parse(puDate.trim().split(" ")[0], DateTimeFormatter.ofPattern("yyyy-M-d"));
                } catch (RuntimeException unreadable) {
                    return null;
                }
                boolean valid = !date.isBefore(LocalDate.parse(text(promo, "valid_from"))) && !date.isAfter(LocalDate.parse(text(promo, "valid_to")));
                return valid ? promo : null;
            }
        }
        return null;
    }

    private static JsonObject promoRecord(JsonObject promo) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"promo_id", "promo_code", "promo_title", "promo_desc"}) {
            record.addProperty(key, text(promo, key));
        }
        return record;
    }

    JsonObject promoList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("promo_codes")) {
            if (promo(text(element.getAsJsonObject(), "promo_code"), "") != null) {
                list.add(promoRecord(element.getAsJsonObject()));
            }
        }
        JsonObject answer = status("success", "Promo codes.");
        answer.add("record", list);
        return answer;
    }

    JsonObject checkPromo(JsonObject request) {
        JsonObject promo = promo(text(request, "code"), text(request, "pu_date"));
        if (promo == null) {
            return status("error", "This promo code is not valid.");
        }
        JsonObject answer = status("success", "Promo code applied.");
        answer.add("record", promoRecord(promo));
        return answer;
    }

    /** Vehicles with seats for the party, priced by distance and time, or by the hour. */
    JsonObject vehicles(JsonObject request) {
        double km = parse(text(request, "distance_meter")) / 1000;
        double minutes = parse(text(request, "duration_seconds")) / 60;
        double hours = parse(text(request, "service_hours"));
        int seats = (int) Math.max(1, parse(text(request, "adult_seat_count")));
        JsonObject promo = text(request, "promo_code").isEmpty() ? null : promo(text(request, "promo_code"), text(request, "pu_date"));
        JsonArray list = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("vehicle_types")) {
            JsonObject type = element.getAsJsonObject();
            if (type.get("passengers").getAsInt() < seats) {
                continue;
            }
            JsonArray breakdown = new JsonArray();
            double total = fare(type, km, minutes, hours, promo, breakdown);
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("id", text(type, "id"));
            vehicle.addProperty("vehicle_type_title", text(type, "vehicle_type_title"));
            vehicle.addProperty("vehicle_specific_passenger_capacity", text(type, "passengers"));
            vehicle.addProperty("vehicle_specific_luggage_capacity", text(type, "luggage"));
            vehicle.addProperty("totalamount", money(total));
            vehicle.addProperty("returnCurrencySymbol", "$");
            vehicle.addProperty("customer_converted_currency", "");
            vehicle.addProperty("customer_converted_grand_total", "");
            vehicle.addProperty("web_icon", "");
            vehicle.add("farebreakdown", breakdown);
            list.add(vehicle);
        }
        JsonObject answer = status(list.size() > 0 ? "success" : "error", list.size() > 0 ? "Vehicles." : "No vehicle has seats for this party.");
        answer.add("record", list);
        answer.addProperty("promo_status", promo != null);
        if (!text(request, "promo_code").isEmpty()) {
            answer.addProperty("message", promo != null ? "Promo code applied." : "This promo code is not valid.");
        }
        answer.addProperty("rate_id", "1");
        answer.addProperty("appshowcalculatedprice", "Y");
        answer.addProperty("disclaimer", "Fares are estimates.");
        answer.addProperty("contact", text(store.company, "ph_no"));
        return answer;
    }

    /** A vehicle type's fare by distance and time, or by the hour, less the promo; its rows go into the breakdown. */
    private static double fare(JsonObject type, double km, double minutes, double hours, JsonObject promo, JsonArray breakdown) {
        double total;
        if (hours > 0) {
            total = rate(breakdown, "Hourly rate", type.get("hourly").getAsDouble() * hours);
        } else {
            total = rate(breakdown, "Base fare", type.get("base").getAsDouble())
                    + rate(breakdown, "Distance", type.get("per_km").getAsDouble() * km)
                    + rate(breakdown, "Time", type.get("per_min").getAsDouble() * minutes);
        }
        if (promo != null) {
            double discount = total * promo.get("percent").getAsDouble() / 100;
            JsonObject row = breakdownRow("Promo " + text(promo, "promo_code"), discount);
            row.addProperty("sign", "2");
            breakdown.add(row);
            total -= discount;
        }
        return total;
    }

    private static double rate(JsonArray breakdown, String name, double amount) {
        breakdown.add(breakdownRow(name, amount));
        return amount;
    }

    private static JsonObject breakdownRow(String name, double amount) {
        JsonObject row = new JsonObject();
        row.addProperty("rate_name", name);
        row.addProperty("amount", money(amount));
        row.addProperty("type", "amount");
        row.addProperty("sign", "1");
        return row;
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    static double parse(String number) {
        try {
            return number.isEmpty() ? 0 : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Creates each leg, or updates it when it names one of the user's reservations, with its fare
     * breakdown. The outbound leg of a round trip keeps the id of its return leg.
     */
    JsonObject create(JsonObject user, JsonObject request) {
        JsonArray answers = new JsonArray();
        JsonObject outbound = null;
        for (JsonElement element : request.getAsJsonArray("reservation")) {
            JsonObject leg = element.getAsJsonObject().deepCopy();
            JsonObject existing = store.reservation(text(leg, "reservation_id"));
            if (existing != null && !text(existing, "user_id").equals(text(user, "id"))) {
                return status("error", "No such reservation.");
            }
            if (!leg.has("pickup_info") || !leg.get("pickup_info").isJsonObject() || !leg.has("dropoff_info") || !leg.get("dropoff_info").isJsonObject()) {
                return status("error", "Pickup and drop-off are required.");
            }
            String id = existing != null ? text(existing, "reservation_id") : String.valueOf(store.nextId());
            leg.addProperty("reservation_id", id);
            leg.addProperty("conf_no", existing != null ? text(existing, "conf_no") : "C" + id);
            leg.addProperty("user_id", text(user, "id"));
            leg.addProperty("status", "upcoming");
            JsonArray rates = new JsonArray();
            for (JsonElement type : store.seed.getAsJsonArray("vehicle_types")) {
                if (text(type.getAsJsonObject(), "id").equals(text(leg, "primary_car"))) {
                    JsonObject promo = text(leg, "promo_code").isEmpty() ? null : promo(text(leg, "promo_code"), text(leg, "pu_date"));
                    fare(type.getAsJsonObject(), parse(text(leg, "distance_meters")) / 1000, parse(text(leg, "duration_seconds")) / 60,
                            parse(text(leg, "hourly_time")), promo, rates);
                }
            }
            leg.add("rates", rates);
            if (existing != null && existing.has("return_trip_id")) {
                leg.add("return_trip_id", existing.get("return_trip_id"));
            }
            if (outbound == null) {
                outbound = leg;
            } else {
                outbound.addProperty("return_trip_id", id);
            }
            if (existing != null) {
                store.reservations.remove(existing);
            }
            store.reservations.add(leg);
            JsonObject answer = new JsonObject();
            answer.addProperty("reservation_id", Integer.parseInt(id));
            answer.addProperty("conf_id", text(leg, "conf_no"));
            answer.addProperty("status", "success");
            answer.addProperty("message", existing != null ? "Reservation updated." : "Reservation created.");
            answer.addProperty("payment_id", text(leg, "credit_card_id"));
            answers.add(answer);
        }
        JsonObject answer = status("success", answers.size() > 1 ? "Reservations created." : text(answers.get(0).getAsJsonObject(), "message"));
        answer.add("reservation", answers);
        return answer;
    }

    private static boolean listed(JsonObject reservation, String status) {
        String state = text(reservation, "status");
        return status.equals("active") ? state.equals("upcoming") : status.equals("inactive") ? state.equals("done") || state.equals("cancelled") : state.equals("ongoing");
    }

    /** A reservation as the lists show it. */
    private JsonObject row(JsonObject reservation) {
        JsonObject row = new JsonObject();
        row.addProperty("reservation_id", text(reservation, "reservation_id"));
        row.addProperty("conf_id", text(reservation, "conf_no"));
        row.addProperty("pu_date", text(reservation, "pu_date"));
        row.addProperty("pu_time", text(reservation, "pu_time"));
        row.addProperty("pickup", text(reservation.getAsJsonObject("pickup_info"), "address"));
        row.addProperty("dropoff", text(reservation.getAsJsonObject("dropoff_info"), "address"));
        row.addProperty("no_of_stops", String.valueOf(Store.array(reservation, "stops").size()));
        row.addProperty("grand_total", text(reservation, "grand_total"));
        row.addProperty("currency_symbol", "$");
        row.addProperty("status", text(reservation, "status"));
        row.addProperty("vehicle_type_title", vehicleTitle(text(reservation, "primary_car")));
        JsonObject user = store.userById(text(reservation, "user_id"));
        row.addProperty("passenger_name", user == null ? "" : text(user, "first_name") + " " + text(user, "last_name"));
        row.addProperty("passenger_phone_no", user == null ? "" : text(user, "mobile"));
        return row;
    }

    String vehicleTitle(String id) {
        for (JsonElement element : store.seed.getAsJsonArray("vehicle_types")) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return text(element.getAsJsonObject(), "vehicle_type_title");
            }
        }
        return "";
    }

    /** The user's reservations by list (active, inactive, ongoing), date or week, ten a page. */
    JsonObject list(JsonObject user, JsonObject request, String status) {
        String type = text(request, "date_type");
        LocalDate from = date(text(request, "from")), to = date(text(request, "to"));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : store.reservations) {
            JsonObject reservation = element.getAsJsonObject();
            LocalDate day = date(text(reservation, "pu_date"));
            boolean onDate = type.equals("single") ? day.equals(from) : !type.equals("week") || !day.isBefore(from) && !day.isAfter(to);
            if (text(reservation, "user_id").equals(text(user, "id")) && listed(reservation, status) && onDate) {
                found.add(reservation);
            }
        }
        found.sort(java.util.Comparator.comparing((JsonObject reservation) -> date(text(reservation, "pu_date")))
                .thenComparing(reservation -> time(text(reservation, "pu_time"))));
        if (status.equals("inactive")) {
            java.util.Collections.reverse(found);
        }
        int page = Math.max(1, (int) parse(text(request, "page")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            rows.add(row(found.get(i)));
        }
        JsonObject answer = status(found.isEmpty() ? "error" : "success", found.isEmpty() ? "No reservation found." : "Reservations.");
        answer.add("record", rows);
        answer.addProperty("total_rows", found.size());
        answer.addProperty("showFareToCustomer", "Y");
        return answer;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim().split(" ")[0], DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (RuntimeException unreadable) {
            return LocalDate.MIN;
        }
    }

    /** A pickup time as the app sends it ("9:30") or as a list shows it ("09:05 PM"). */
    private static LocalTime time(String text) {
        for (String pattern : new String[]{"H:mm", "h:mm a"}) {
            try {
                return LocalTime.parse(text.trim().toUpperCase(Locale.US), DateTimeFormatter.ofPattern(pattern, Locale.US));
            } catch (RuntimeException otherPattern) {
                // the next pattern
            }
        }
        return LocalTime.MIN;
    }

    JsonObject stops(JsonObject request) {
        JsonObject reservation = store.reservation(text(request, "reservation_id"));
        JsonArray stops = new JsonArray();
        if (reservation != null) {
            for (JsonElement element : Store.array(reservation, "stops")) {
                JsonObject stop = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("location", text(stop, "address"));
                row.addProperty("type", text(stop, "type"));
                row.addProperty("wait_time", text(stop, "wait_time"));
                row.addProperty("contact", text(stop, "contact"));
                row.addProperty("notes", text(stop, "notes"));
                row.addProperty("time", "00:00");
                stops.add(row);
            }
        }
        JsonObject answer = status(reservation == null ? "error" : "success", reservation == null ? "No such reservation." : "Stops.");
        answer.add("record", stops);
        return answer;
    }

    /** One reservation in full, for its detail screen. */
    JsonObject detail(JsonObject user, JsonObject request) {
        JsonObject reservation = store.reservation(text(request, "reservation_id"));
        if (reservation == null || !text(reservation, "user_id").equals(text(user, "id"))) {
            return status("error", "No such reservation.");
        }
        JsonObject record = row(reservation);
        record.add("pickup", reservation.get("pickup_info"));
        record.add("dropoff", reservation.get("dropoff_info"));
        record.add("stops", Store.array(reservation, "stops"));
        for (String key : new String[]{"adult_seat_count", "credit_card_id", "driver_r_notes", "promo_code", "promo_id", "service_type", "job_type", "primary_driver"}) {
            record.addProperty(key, text(reservation, key));
        }
        record.addProperty("vehicle_type", vehicleTitle(text(reservation, "primary_car")));
        record.addProperty("pmt_method", text(reservation, "payment_method"));
        if (!reservation.has("passenger_comments")) {
            JsonObject none = new JsonObject();
            none.addProperty("passenger_comment", "");
            none.addProperty("passenger_rating", "0.0");
            none.addProperty("feedback_id", "");
            reservation.add("passenger_comments", none);
        }
        record.add("passenger_comments", reservation.get("passenger_comments"));
        record.addProperty("user_id", text(user, "id"));
        record.addProperty("account_id", text(user, "account_id"));
        record.addProperty("billing_email", text(user, "email"));
        record.addProperty("pass_fname", text(user, "first_name"));
        record.addProperty("pass_lname", text(user, "last_name"));
        record.addProperty("pass_email", text(user, "email"));
        record.addProperty("pass_phone", text(user, "mobile"));
        for (String key : new String[]{"res_calender_id", "booker_id", "card_no", "service_short_code", "service_type_name", "primary_driver_name"}) {
            record.addProperty(key, text(reservation, key));
        }
        record.addProperty("service_hours", text(reservation, "hourly_time"));
        for (JsonElement card : Store.array(user, "cards")) {
            if (text(record, "card_no").isEmpty() && text(card.getAsJsonObject(), "id").equals(text(reservation, "credit_card_id"))) {
                record.addProperty("card_no", text(card.getAsJsonObject(), "last_four"));
            }
        }
        record.addProperty("time_limit", text(store.company, "cancel_time_limit"));
        record.addProperty("time_check", text(store.company, "cancel_time_check"));
        record.add("child_seat", Store.array(reservation, "child_seat"));
        record.add("additional_passengers", Store.array(reservation, "additional_passengers"));
        JsonObject returnTrip = store.reservation(text(reservation, "return_trip_id"));
        if (returnTrip != null && !text(returnTrip, "status").equals("cancelled")) {
            JsonObject info = new JsonObject();
            info.addProperty("id", text(returnTrip, "reservation_id"));
            info.addProperty("conf_id", text(returnTrip, "conf_no"));
            info.addProperty("pu_date", text(returnTrip, "pu_date"));
            info.addProperty("pu_time", text(returnTrip, "pu_time"));
            info.addProperty("primary_driver", text(returnTrip, "primary_driver"));
            record.add("returnTripInfo", info);
        }
        JsonObject driver = store.driver(text(reservation, "primary_driver"));
        if (driver != null) {
            if (text(record, "primary_driver_name").isEmpty()) {
                record.addProperty("primary_driver_name", text(driver, "first_name") + " " + text(driver, "last_name"));
            }
            record.addProperty("driver_mobile_no", text(driver, "driver_contact"));
            record.addProperty("plate_number", text(driver, "plate_number"));
            record.addProperty("driver_rating", text(driver, "rating"));
            record.addProperty("driver_vaccinated", text(driver, "driver_vaccinated"));
            record.addProperty("primary_car_name", text(driver, "vehicle_type"));
        }
        record.addProperty("reservation_source", text(reservation, "job_type"));
        record.add("rates", Store.array(reservation, "rates"));
        for (JsonElement type : store.seed.getAsJsonArray("vehicle_types")) {
            if (text(reservation, "job_type").equals("on_demand") && text(type.getAsJsonObject(), "id").equals(text(reservation, "vehicle_type"))) {
                record.add("rate_card", Dispatch.rateCard(type.getAsJsonObject()));
            }
        }
        record.addProperty("tracking", text(store.company, "tracking_url") + text(reservation, "conf_no"));
        JsonObject answer = status("success", "Reservation.");
        answer.add("record", record);
        return answer;
    }

    /** Rating, comment and tip for a finished ride. */
    JsonObject feedback(JsonObject user, JsonObject request) {
        JsonObject reservation = store.reservation(text(request, "reservation_id"));
        if (reservation == null || !text(reservation, "user_id").equals(text(user, "id"))) {
            return status("error", "No such reservation.");
        }
        if (text(request, "comment").isEmpty() && parse(text(request, "avg_rating")) == 0) {
            return status("error", "Please give a rating or a comment.");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("passenger_comment", text(request, "comment"));
        comment.addProperty("passenger_rating", String.valueOf(parse(text(request, "avg_rating"))));
        comment.addProperty("feedback_id", "F" + text(reservation, "reservation_id"));
        comment.addProperty("gratuity", text(request, "gratuity"));
        reservation.add("passenger_comments", comment);
        return status("success", "Thank you for your feedback.");
    }

    JsonObject cancel(JsonObject user, JsonObject request) {
        JsonObject reservation = store.reservation(text(request, "reservation_id"));
        if (reservation == null || !text(reservation, "user_id").equals(text(user, "id"))) {
            return status("error", "No such reservation.");
        }
        if (text(reservation, "status").equals("cancelled")) {
            return status("error", "This reservation is already cancelled.");
        }
        reservation.addProperty("status", "cancelled");
        return status("success", "Reservation cancelled.");
    }
}
