/*
 * Stand-in for the Google web API (geocode, nearby search, directions, distance matrix) and the
 * HERE geocoder and reverse geocoder, answered from the seed's places. Distances are great-circle
 * distances along the route's points, durations those distances at a fixed city speed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GeoServices {

    /** Metres a second: 40 km/h. */
    static final double SPEED = 40_000 / 3600.0;

    private final JsonArray places;

    GeoServices(JsonArray places) {
        this.places = places;
    }

    JsonObject answer(String path, Map<String, String> query) {
        if (path.endsWith("api/geocode/json")) {
            // Reverse geocoding gives only the single nearest seed place, however far away it is,
            // where Google's reverse geocoder returns several results for the point, from street
            // address up to country.
            return query.containsKey("latlng") ? googleResults(List.of(nearest(point(query.get("latlng")))))
                    : googleResults(search(query.getOrDefault("address", "")));
        } else if (path.endsWith("api/place/nearbysearch/json")) {
            // Every seed place within the radius comes back, sorted by distance and with no
            // paging, whereas Google's Nearby Search ranks by prominence unless rankby=distance is
            // asked and returns at most 20 results a page.
            return nearby(point(query.get("location")), Double.parseDouble(query.getOrDefault("radius", "5000")), query.getOrDefault("type", ""));
        } else if (path.endsWith("api/directions/json")) {
            return directions(query);
        } else if (path.endsWith("api/distancematrix/json")) {
            return distanceMatrix(point(query.get("origins")), point(query.get("destinations")));
        } else if (path.endsWith("6.2/geocode.json")) {
            return here(search(query.getOrDefault("searchtext", "")));
        } else if (path.endsWith("6.2/reversegeocode.json")) {
            return here(List.of(nearest(point(query.get("prox")))));
        }
        return null;
    }

    static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    static double[] at(JsonObject place) {
        return new double[]{place.get("lat").getAsDouble(), place.get("lng").getAsDouble()};
    }

    JsonObject nearest(double[] point) {
        JsonObject best = null;
        for (JsonElement element : places) {
            if (best == null || distance(point, at(element.getAsJsonObject())) < distance(point, at(best))) {
                best = element.getAsJsonObject();
            }
        }
        return best;
    }

    /** Places whose name or address holds every word of the text. */
    List<JsonObject> search(String text) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            String haystack = (Store.text(place, "name") + " " + Store.text(place, "address")).toLowerCase(Locale.US);
            boolean all = !text.isBlank();
            // Each word must appear as a plain substring of name and address, unlike Google's
            // geocoder, which matches loosely and ranks what it finds.
            for (String word : text.toLowerCase(Locale.US).split("[\\s,]+")) {
                all &= haystack.contains(word);
            }
            if (all) {
                found.add(place);
            }
        }
        return found;
    }

    private JsonObject googleResults(List<JsonObject> found) {
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        for (JsonObject place : found) {
            JsonObject result = new JsonObject();
            result.addProperty("place_id", Store.text(place, "place_id"));
            result.addProperty("formatted_address", Store.text(place, "address"));
            result.addProperty("name", Store.text(place, "name"));
            result.add("types", place.get("types"));
            result.add("geometry", geometry(place));
            JsonArray components = new JsonArray();
            components.add(component(Store.text(place, "city"), Store.text(place, "city"), "locality"));
            components.add(component(Store.text(place, "state"), Store.text(place, "state_short"), "administrative_area_level_1"));
            components.add(component(Store.text(place, "country"), Store.text(place, "country_short"), "country"));
            components.add(component(Store.text(place, "zip"), Store.text(place, "zip"), "postal_code"));
            result.add("address_components", components);
            results.add(result);
        }
        answer.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        answer.add("results", results);
        return answer;
    }

    private static JsonObject geometry(JsonObject place) {
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        return geometry;
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", longName);
        component.addProperty("short_name", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        return component;
    }

    private JsonObject nearby(double[] point, double radius, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            if (distance(point, at(place)) <= radius && (type.isEmpty() || place.getAsJsonArray("types").toString().contains("\"" + type + "\""))) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Double.compare(distance(point, at(a)), distance(point, at(b))));
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        for (JsonObject place : found) {
            JsonObject result = new JsonObject();
            result.addProperty("place_id", Store.text(place, "place_id"));
            result.addProperty("name", Store.text(place, "name"));
            result.addProperty("vicinity", Store.text(place, "address"));
            result.add("geometry", geometry(place));
            results.add(result);
        }
        answer.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        answer.add("results", results);
        return answer;
    }

    /** One route through the waypoints; with alternatives a second, longer one by a detour point. */
    private JsonObject directions(Map<String, String> query) {
        List<double[]> stops = new ArrayList<>();
        stops.add(point(query.get("origin")));
        String waypoints = query.getOrDefault("waypoints", "");
        if (!waypoints.isEmpty()) {
            for (String waypoint : waypoints.split("\\|")) {
                stops.add(point(waypoint.replace("via:", "")));
            }
        }
        stops.add(point(query.get("destination")));
        JsonArray routes = new JsonArray();
        routes.add(route(stops));
        if ("true".equals(query.get("alternatives")) && stops.size() == 2) {
            double[] a = stops.get(0), b = stops.get(1);
            List<double[]> detour = new ArrayList<>(stops);
            detour.add(1, new double[]{(a[0] + b[0]) / 2 + (b[1] - a[1]) * 0.2, (a[1] + b[1]) / 2 - (b[0] - a[0]) * 0.2});
            routes.add(route(detour));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.add("routes", routes);
        return answer;
    }

    /**
     * Each leg is one straight step with a two-point polyline, and the route carries no
     * overview_polyline, bounds or instructions, all of which Google's Directions routes have
     * along with turn-by-turn steps on roads.
     */
    private static JsonObject route(List<double[]> points) {
        JsonArray legs = new JsonArray();
        for (int i = 0; i + 1 < points.size(); i++) {
            double metres = distance(points.get(i), points.get(i + 1));
            JsonObject leg = measured(metres);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(List.of(points.get(i), points.get(i + 1))));
            JsonObject step = measured(metres);
            step.add("polyline", polyline);
            JsonArray steps = new JsonArray();
            steps.add(step);
            leg.add("steps", steps);
            legs.add(leg);
        }
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        return route;
    }

    private static JsonObject measured(double metres) {
        JsonObject distance = new JsonObject();
        distance.addProperty("value", Math.round(metres));
        // Distance text is always kilometres with one decimal and duration text always says mins,
        // where Google uses metres for short distances, miles for imperial units and "1 min" in
        // the singular.
        distance.addProperty("text", String.format(Locale.US, "%.1f km", metres / 1000));
        JsonObject duration = new JsonObject();
        long seconds = Math.round(metres / SPEED);
        duration.addProperty("value", seconds);
        duration.addProperty("text", Math.max(1, seconds / 60) + " mins");
        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        leg.add("duration", duration);
        return leg;
    }

    /**
     * Distance is the great-circle line between the two points and duration that line at SPEED,
     * with no roads or traffic, unlike Google's Distance Matrix; only one origin and one
     * destination can be read, where Google takes lists split by '|'.
     */
    private static JsonObject distanceMatrix(double[] origin, double[] destination) {
        JsonObject element = measured(distance(origin, destination));
        element.addProperty("status", "OK");
        JsonArray elements = new JsonArray();
        elements.add(element);
        JsonObject row = new JsonObject();
        row.add("elements", elements);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.add("rows", rows);
        return answer;
    }

    /** Google's encoded polyline format. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5), lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }

    private static JsonObject here(List<JsonObject> found) {
        JsonArray results = new JsonArray();
        for (JsonObject place : found) {
            JsonObject address = new JsonObject();
            address.addProperty("Label", Store.text(place, "address"));
            address.addProperty("City", Store.text(place, "city"));
            address.addProperty("State", Store.text(place, "state_short"));
            address.addProperty("Country", Store.text(place, "country_iso3"));
            address.addProperty("PostalCode", Store.text(place, "zip"));
            JsonArray additional = new JsonArray();
            for (String[] pair : new String[][]{{"CountryName", Store.text(place, "country")}, {"StateName", Store.text(place, "state")}}) {
                JsonObject data = new JsonObject();
                data.addProperty("key", pair[0]);
                data.addProperty("value", pair[1]);
                additional.add(data);
            }
            address.add("AdditionalData", additional);
            JsonObject position = new JsonObject();
            position.add("Latitude", place.get("lat"));
            position.add("Longitude", place.get("lng"));
            JsonObject location = new JsonObject();
            location.add("Address", address);
            location.add("DisplayPosition", position);
            JsonObject result = new JsonObject();
            result.add("Location", location);
            results.add(result);
        }
        JsonObject view = new JsonObject();
        view.add("Result", results);
        JsonArray views = new JsonArray();
        if (!found.isEmpty()) {
            views.add(view);
        }
        JsonObject response = new JsonObject();
        response.add("View", views);
        JsonObject answer = new JsonObject();
        answer.add("Response", response);
        return answer;
    }
}
