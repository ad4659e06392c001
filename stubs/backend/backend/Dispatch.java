/*
 * The stand-in backend's ride now: nearby cars by distance within the radius, with fares, and a
 * plain dispatch stand-in. A requested job is accepted by the nearest car asked, and each status
 * poll moves it one step (accepted, en route, on location, customer in car, drop off, done). The
 * pushes the server would send wait for the user's device token until a run hands them to the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Store.text;
import static backend.Store.status;

final class Dispatch {

    static final String[] STEPS = {"accepted", "en route", "on location", "customer in car", "drop off", "done"};

    private final Store store;
    /** device token -> pushes not yet delivered */
    final Map<String, List<Map<String, String>>> pushes = new HashMap<>();

    Dispatch(Store store) {
        this.store = store;
    }

    private static double[] point(JsonObject place) {
        return new double[]{Double.parseDouble(text(place, "latitude")), Double.parseDouble(text(place, "longitude"))};
    }

    /** Metres in the company's distance unit. */
    private double unitMetres() {
        return text(store.company, "radiusunit").toLowerCase().startsWith("mile") ? 1609.344 : 1000;
    }

    private double radiusMetres(String radius) {
        return Bookings.parse(radius.isEmpty() ? text(store.company, "on_demand_radius") : radius) * unitMetres();
    }

    /** Cars of each vehicle type within the radius of the pickup, nearest first, with the trip's fare. */
    JsonObject nearestCars(JsonObject user, JsonObject request) {
        JsonObject pickupInfo = request.getAsJsonObject("pickup_info");
        if (pickupInfo == null || text(pickupInfo, "latitude").isEmpty()) {
            return status("error", "Please set your pickup location.");
        }
        double[] pickup = point(pickupInfo);
        double radius = radiusMetres(text(request, "on_demand_radius"));
        JsonObject fares = store.bookings.vehicles(fareRequest(request, ""));
        JsonObject discounted = store.bookings.vehicles(fareRequest(request, text(request, "promo_code")));
        JsonObject record = new JsonObject();
        JsonArray types = new JsonArray();
        for (JsonElement typeElement : store.seed.getAsJsonArray("vehicle_types")) {
            JsonObject type = typeElement.getAsJsonObject();
            List<JsonObject> cars = new ArrayList<>();
            for (JsonElement carElement : store.seed.getAsJsonArray("cars")) {
                JsonObject car = carElement.getAsJsonObject();
                double metres = GeoServices.distance(pickup, new double[]{car.get("latitude").getAsDouble(), car.get("longitude").getAsDouble()});
                if (text(car, "vehicle_type_id").equals(text(type, "id")) && metres <= radius) {
                    cars.add(carRow(user, car, type, metres, fare(fares, text(type, "id")), fare(discounted, text(type, "id"))));
                }
            }
            if (cars.isEmpty()) {
                continue;
            }
            cars.sort((a, b) -> Double.compare(GeoServices.distance(pickup, point(a)), GeoServices.distance(pickup, point(b))));
            JsonArray list = new JsonArray();
            cars.forEach(list::add);
            record.add(text(type, "vehicle_type_title"), list);
            JsonObject summary = new JsonObject();
            summary.addProperty("vehicle_type_id", text(type, "id"));
            summary.addProperty("vehicle_type_title", text(type, "vehicle_type_title"));
            summary.addProperty("max_seat_available", text(type, "passengers"));
            summary.addProperty("luggage_capacity", text(type, "luggage"));
            summary.addProperty("total_cars", cars.size());
            summary.addProperty("active_icon", "");
            types.add(summary);
        }
        if (types.size() == 0) {
            return status("error", "There is no car available near your pickup.");
        }
        record.add("vehicle_types", types);
        JsonObject answer = status("success", "Nearby cars.");
        answer.add("record", record);
        answer.addProperty("allow_ondemandjob", text(store.company, "allow_ondemandjob"));
        answer.addProperty("apply_promocode", "1");
        return answer;
    }

    private static JsonObject fareRequest(JsonObject request, String promoCode) {
        JsonObject fare = new JsonObject();
        fare.addProperty("distance_meter", text(request, "distance_metres"));
        fare.addProperty("duration_seconds", text(request, "time_seconds"));
        fare.addProperty("promo_code", promoCode);
        fare.addProperty("adult_seat_count", "1");
        return fare;
    }

    private static String fare(JsonObject fares, String typeId) {
        for (JsonElement element : Store.array(fares, "record")) {
            if (text(element.getAsJsonObject(), "id").equals(typeId)) {
                return text(element.getAsJsonObject(), "totalamount");
            }
        }
        return "0.00";
    }

    private JsonObject carRow(JsonObject user, JsonObject car, JsonObject type, double metres, String fare, String discountedFare) {
        JsonObject driver = store.driver(text(car, "driver_id"));
        JsonObject row = new JsonObject();
        row.addProperty("driver_id", text(car, "driver_id"));
        row.addProperty("driver_name", text(driver, "first_name") + " " + text(driver, "last_name"));
        row.addProperty("driver_fleet_id", text(driver, "plate_number"));
        row.addProperty("company_id", text(store.company, "company_id"));
        row.addProperty("company_name", "Chauffeur");
        row.addProperty("latitude", text(car, "latitude"));
        row.addProperty("longitude", text(car, "longitude"));
        row.addProperty("bearing", text(car, "bearing"));
        row.addProperty("avalable_status", "1");
        row.addProperty("radiusunit", text(store.company, "radiusunit"));
        row.addProperty("currency_symbol", "$");
        row.addProperty("customer_converted_currency", "");
        row.addProperty("map_icon", "");
        row.addProperty("image_url", "");
        row.addProperty("vehicle_type_title", text(type, "vehicle_type_title"));
        row.addProperty("distance", Math.round(metres / unitMetres()));
        row.addProperty("grand_total", fare);
        row.addProperty("customer_converted_grand_total", "");
        row.addProperty("discounted_price", discountedFare);
        row.add("rate", rateCard(type));
        row.addProperty("fav_driver", Store.array(user, "favourite_drivers").contains(driver.get("id")) ? "1" : "0");
        return row;
    }

    /** A vehicle type's rates as the rate card shows them. */
    static JsonObject rateCard(JsonObject type) {
        JsonObject rate = new JsonObject();
        rate.addProperty("base_fare", money(type, "base", 1));
        rate.addProperty("min_fare", money(type, "base", 1));
        rate.addProperty("km_rate", money(type, "per_km", 1));
        rate.addProperty("mile_rate", money(type, "per_km", 1.609344));
        rate.addProperty("min_rate", money(type, "per_min", 1));
        rate.addProperty("hour_rate", money(type, "hourly", 1));
        return rate;
    }

    private static String money(JsonObject type, String key, double factor) {
        return String.format(Locale.US, "%.2f", type.get(key).getAsDouble() * factor);
    }

    /** The job goes to the drivers asked; the nearest of them accepts, and the push waits for the device. */
    JsonObject book(JsonObject user, JsonObject request) {
        JsonArray drivers = Store.array(request, "driver_id");
        if (drivers.size() == 0) {
            return status("error", "No driver was asked.");
        }
        JsonObject job = request.deepCopy();
        String id = String.valueOf(store.nextId());
        job.addProperty("reservation_id", id);
        job.addProperty("conf_no", "C" + id);
        job.addProperty("user_id", text(user, "id"));
        job.addProperty("job_type", "on_demand");
        job.addProperty("status", "ongoing");
        job.addProperty("step", 0);
        job.addProperty("primary_driver", drivers.get(0).getAsString());
        job.addProperty("grand_total", text(request, "reservation_fare"));
        store.reservations.add(job);
        push(user, "status", "success", "reservation_id", id, "reservation_source", "on_demand");
        JsonObject answer = status("success", "Your request has been sent to the nearest chauffeurs.");
        answer.addProperty("reservation_id", id);
        answer.addProperty("conf_no", "C" + id);
        return answer;
    }

    void push(JsonObject user, String... pairs) {
        Map<String, String> message = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            message.put(pairs[i], pairs[i + 1]);
        }
        pushes.computeIfAbsent(text(user, "device_token"), token -> new ArrayList<>()).add(message);
    }

    JsonObject cancelRequest(JsonObject user, JsonObject request) {
        JsonObject job = store.reservation(text(request, "reservation_id"));
        if (job == null || !text(job, "user_id").equals(text(user, "id"))) {
            return status("error", "No such request.");
        }
        job.addProperty("status", "cancelled");
        return status("success", "Your request has been cancelled.");
    }

    /** Each poll moves the ride one step on; the driver drives from its car's place to the pickup, then to the drop-off. */
    JsonObject activeStatus(JsonObject user, JsonObject request) {
        JsonObject job = store.reservation(text(request, "reservation_id"));
        if (job == null || !text(job, "user_id").equals(text(user, "id"))) {
            return status("error", "No such ride.");
        }
        String state;
        if (text(job, "status").equals("cancelled")) {
            state = "cancelled";
        } else {
            int step = job.has("step") ? job.get("step").getAsInt() : 0;
            state = STEPS[Math.min(step, STEPS.length - 1)];
            job.addProperty("step", step + 1);
            if (state.equals("done")) {
                job.addProperty("status", "done");
            }
            push(user, "status", "job_status", "message", state, "reservation_id", text(job, "reservation_id"));
        }
        JsonObject pickup = job.getAsJsonObject(job.has("pickup_info") ? "pickup_info" : "pickup");
        JsonObject dropoff = job.getAsJsonObject(job.has("dropoff_info") ? "dropoff_info" : "dropoff");
        JsonObject record = new JsonObject();
        record.addProperty("status", state);
        record.addProperty("driver_id", text(job, "primary_driver"));
        JsonObject at = state.equals("accepted") || state.equals("en route") ? pickup : dropoff;
        record.addProperty("driver_latitude", text(at, "latitude"));
        record.addProperty("driver_longitude", text(at, "longitude"));
        record.addProperty("pickup", text(pickup, "address"));
        record.addProperty("pickup_latitude", text(pickup, "latitude"));
        record.addProperty("pickup_longitude", text(pickup, "longitude"));
        record.addProperty("dropoff", text(dropoff, "address"));
        record.addProperty("dropoff_latitude", text(dropoff, "latitude"));
        record.addProperty("dropoff_longitude", text(dropoff, "longitude"));
        record.addProperty("eta", "5 mins");
        record.addProperty("bailoutdrivercount", "0");
        JsonObject answer = status("success", "Ride status.");
        answer.add("record", record);
        return answer;
    }
}
