/*
 * The stand-in backend's memory: company settings, users and their sessions, seeded from
 * seed.json. Each endpoint computes its answer from the request and this store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Store {

    final JsonObject seed;
    final JsonObject company;
    final JsonArray users;
    final JsonArray reservations;
    /** session token -> user id */
    final Map<String, String> sessions = new HashMap<>();
    /** Profile pictures by the name they are served under. */
    final Map<String, byte[]> pictures = new HashMap<>();
    final GeoServices geo;
    final Bookings bookings = new Bookings(this);
    final Dispatch dispatch = new Dispatch(this);
    private int nextId = 10000;

    int nextId() {
        return nextId++;
    }

    Store() {
        seed = StandInBackend.seed();
        company = seed.getAsJsonObject("company");
        users = seed.getAsJsonArray("users");
        reservations = seed.getAsJsonArray("reservations");
        geo = new GeoServices(seed.getAsJsonArray("places"));
    }

    synchronized JsonObject answer(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "login":
                return login(request);
            case "forgot_password_send_email":
                return forgotPassword(request);
            case "signup_step1":
                return signUp(request);
            case "verifycompany":
                return verifyCompany(request);
            case "get_payment_modes":
                JsonObject modes = status("success", "Payment modes.");
                modes.add("record", seed.getAsJsonArray("payment_modes"));
                return modes;
            case "signup_step3":
                return completeProfile(request);
            case "delete_user":
                JsonObject pending = userById(text(request, "user_id"));
                if (pending == null) {
                    return status("error", "No such user.");
                }
                users.remove(pending);
                return status("success", "User deleted.");
            default:
                break;
        }
        // Every other call acts for a logged-in user: an unknown or ended session is refused.
        JsonObject user = userBySession(text(request, "session"));
        if (user == null) {
            return status("session_expired", "Session expired, please login again.");
        }
        if (text(user, "user_type").equals("booker")) {
            JsonObject booker = user;
            switch (endpoint) {
                case "get_passenger_by_bookerid":
                    return passengers(booker);
                case "delete_booker_passenger":
                    Store.array(booker, "passengers").remove(new com.google.gson.JsonPrimitive(text(request, "user_id")));
                    return status("success", "Passenger removed.");
                case "booker_payment_history":
                    return paymentHistory(booker, request);
                default:
                    break;
            }
            // A booker acts for the passenger it picked.
            if (Store.array(booker, "passengers").contains(new com.google.gson.JsonPrimitive(text(request, "user_id")))) {
                user = userById(text(request, "user_id"));
            }
        }
        switch (endpoint) {
            case "logout":
                sessions.remove(text(request, "session"));
                return status("success", "Logout successfully.");
            case "getAllAirportDetails":
                return airports(text(request, "airport"));
            case "getAirlineDetails":
                return airlines(text(request, "search"));
            case "flightVerify":
                return flightVerify(request);
            case "userProfile":
                return profile(user, "Profile.");
            case "getUpdateAccountAddress":
                return updateAddress(user, request);
            case "updateProfileImage":
                user.addProperty("profile_image", picture(user, text(request, "profile_image")));
                return profile(user, "Profile picture updated.");
            case "removePreferedCard":
                return removeCard(user, request);
            case "getDriverInfomation":
                return driverInfo(request);
            case "addRemovetoFavouriteList":
                return favourite(user, request);
            case "accountDisable":
                user.addProperty("account_status", "disabled");
                String disabledId = text(user, "id");
                sessions.values().removeIf(id -> id.equals(disabledId));
                JsonObject disabled = status("success", "Your account has been deactivated.");
                disabled.addProperty("ph_no", text(company, "ph_no"));
                disabled.addProperty("gen_email", text(company, "gen_email"));
                return disabled;
            case "get_user_credit_cards_information":
                return cards(user);
            case "set_credit_card_as_prefered":
                return setPreferred(user, request);
            case "search_credit_card":
                return searchCards(user, text(request, "card_no"));
            case "add_user_credit_card":
                return addCard(user, request);
            case "get_timezone_info":
                return bookings.pickupTime(request);
            case "get_vechile_listing":
                return bookings.vehicles(request);
            case "get_promo_listing":
                return bookings.promoList();
            case "check_promo_code":
                return bookings.checkPromo(request);
            case "create_reservation":
                return bookings.create(user, request);
            case "get_reservations":
                return bookings.list(user, request, text(request, "status"));
            case "get_passenger_active_jobs":
                return bookings.list(user, request, "ongoing");
            case "get_reservation_stops":
                return bookings.stops(request);
            case "get_selected_reservation_detail":
                return bookings.detail(user, request);
            case "cancel_booking":
                return bookings.cancel(user, request);
            case "customerfeedback":
                return bookings.feedback(user, request);
            case "shareJob":
                return share(user, request);
            case "get_nearest_carsdata":
                return dispatch.nearestCars(user, request);
            case "book_a_car":
                return dispatch.book(user, request);
            case "cancel_ondemand_booking":
                return dispatch.cancelRequest(user, request);
            case "get_active_job_status":
                return dispatch.activeStatus(user, request);
            case "save_path":
                return status("success", "Path saved.");
            case "getuserDataSetting":
                JsonObject answer = status("success", "User settings.");
                answer.add("record", userRecord(user, text(request, "session")));
                return answer;
            default:
                return null;
        }
    }

    /** Step 1 makes the account from e-mail and password; the profile comes in step 3. */
    private JsonObject signUp(JsonObject request) {
        String email = text(request, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || text(request, "password").length() < 6) {
            return status("error", "Please enter a valid e-mail and a password of 6 or more characters.");
        }
        if (userByEmail(email) != null) {
            return status("error", "This e-mail is already registered.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(nextId++));
        user.addProperty("account_id", String.valueOf(nextId++));
        user.addProperty("user_type", "pax");
        user.addProperty("email", email);
        user.addProperty("password", text(request, "password"));
        user.addProperty("account_status", "pending");
        users.add(user);
        JsonObject answer = status("success", "Please complete your profile.");
        answer.addProperty("user_id", text(user, "id"));
        answer.addProperty("account_status", "pending");
        for (String key : new String[]{"gateway_id", "conekta_publickey", "squareapplicationid"}) {
            answer.addProperty(key, text(company, key));
        }
        return answer;
    }

    private JsonObject verifyCompany(JsonObject request) {
        for (JsonElement element : seed.getAsJsonArray("corporate_codes")) {
            JsonObject code = element.getAsJsonObject();
            if (text(code, "code").equalsIgnoreCase(text(request, "code"))) {
                JsonObject answer = status("success", "Company code verified.");
                answer.addProperty("acc_comp_id", text(code, "acc_comp_id"));
                answer.addProperty("alias_id", text(code, "alias_id"));
                answer.addProperty("company_id", text(company, "company_id"));
                return answer;
            }
        }
        return status("error", "Wrong company code.");
    }

    /** Step 3: names, company account, billing and card (only its last four digits are kept). */
    private JsonObject completeProfile(JsonObject request) {
        JsonObject user = userById(text(request, "user_id"));
        if (user == null) {
            return status("error", "Please sign up again.");
        }
        if (!text(request, "acc_comp_id").isEmpty() && !text(request, "uniquecode").isEmpty()
                && verifyCompany(codeRequest(text(request, "uniquecode"))).get("status").getAsString().equals("error")) {
            return status("error", "Wrong company code.");
        }
        for (String key : new String[]{"first_name", "last_name", "acc_comp_id", "alias_id", "billing_type_id"}) {
            user.addProperty(key, text(request, key));
        }
        user.addProperty("profile_image", picture(user, text(request, "profile_image")));
        if (text(request, "billing_type_id").equals("2")) {
            String number = text(request, "card_number");
            String lastFour = number.length() >= 4 ? number.substring(number.length() - 4) : text(request, "last_4_square");
            JsonObject card = new JsonObject();
            card.addProperty("id", String.valueOf(nextId++));
            card.addProperty("cc_type", text(request, "card_type"));
            card.addProperty("last_four", "************" + lastFour);
            card.addProperty("cc_no", "**** **** **** " + lastFour);
            card.addProperty("square_card_id", number.length() >= 4 ? "0" : "1");
            card.addProperty("preferred", "1");
            JsonArray cards = new JsonArray();
            cards.add(card);
            user.add("cards", cards);
        }
        user.addProperty("account_status", "active");
        JsonObject answer = status("success", "Thank you for registering with us.");
        answer.addProperty("username", text(user, "email"));
        return answer;
    }

    private static JsonObject codeRequest(String code) {
        JsonObject request = new JsonObject();
        request.addProperty("code", code);
        return request;
    }

    JsonObject userById(String id) {
        for (JsonElement element : users) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Airports by IATA code, or whose name holds the text. */
    private JsonObject airports(String search) {
        JsonArray found = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("airports")) {
            JsonObject airport = element.getAsJsonObject();
            if (text(airport, "iata").equalsIgnoreCase(search) || !search.isEmpty()
                    && (text(airport, "description").toLowerCase(Locale.US).contains(search.toLowerCase(Locale.US))
                    || search.toUpperCase(Locale.US).contains("(" + text(airport, "iata") + ")"))) {
                found.add(airport);
            }
        }
        JsonObject list = new JsonObject();
        list.add("airport", found);
        JsonObject answer = status(found.size() > 0 ? "success" : "error", found.size() > 0 ? "Airports." : "No airport found.");
        answer.add("response", list);
        return answer;
    }

    private JsonObject airlines(String search) {
        JsonArray found = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("airlines")) {
            JsonObject airline = element.getAsJsonObject();
            if (!search.isEmpty() && (text(airline, "airline_code").toLowerCase(Locale.US).startsWith(search.toLowerCase(Locale.US))
                    || text(airline, "airline_name").toLowerCase(Locale.US).contains(search.toLowerCase(Locale.US)))) {
                found.add(airline);
            }
        }
        JsonObject list = new JsonObject();
        list.add("airlines", found);
        JsonObject answer = status("success", "Airlines.");
        answer.add("response", list);
        return answer;
    }

    /** A flight of the seed is verified with its arrival on the asked date; any other is not. */
    private JsonObject flightVerify(JsonObject request) {
        JsonObject airport = null;
        for (JsonElement element : airports(text(request, "airport")).getAsJsonObject("response").getAsJsonArray("airport")) {
            airport = element.getAsJsonObject();
        }
        if (airport == null) {
            return status("error", "Unknown airport.");
        }
        JsonObject flight = null;
        for (JsonElement element : seed.getAsJsonArray("flights")) {
            JsonObject candidate = element.getAsJsonObject();
            if (text(candidate, "airline_code").equalsIgnoreCase(text(request, "airline_code"))
                    && text(candidate, "flight_number").equals(text(request, "flight_number"))
                    && text(candidate, "airport_code").equalsIgnoreCase(text(airport, "iata"))) {
                flight = candidate;
            }
        }
        JsonObject airportData = new JsonObject();
        airportData.addProperty("airport_id", text(airport, "id"));
        airportData.addProperty("airport_name", text(airport, "description") + " (" + text(airport, "iata") + ")");
        for (String key : new String[]{"city", "country", "latitude", "longitude"}) {
            airportData.addProperty(key, text(airport, key));
        }
        airportData.addProperty("state", text(airport, "state_prov"));
        airportData.add("airport_inst", airport.get("airport_inst"));
        JsonObject flightData = new JsonObject();
        flightData.addProperty("airline_code", text(request, "airline_code").toUpperCase(Locale.US));
        flightData.addProperty("flight_number", text(request, "flight_number"));
        flightData.addProperty("airport_code", text(airport, "iata"));
        flightData.addProperty("verify", flight == null ? "0" : "1");
        if (flight != null) {
            String arrival = text(request, "date") + " " + text(flight, "arrival_time") + ":00";
            flightData.addProperty("arr_ap", text(flight, "arr_ap"));
            flightData.addProperty("terminal", text(flight, "terminal"));
            flightData.addProperty("eta", arrival);
            flightData.addProperty("arrival_datetime", arrival);
            flightData.addProperty("orignal_datetime", arrival);
            flightData.addProperty("departure_datetime", text(request, "date"));
            flightData.addProperty("flight_status", "Scheduled");
        }
        JsonObject airLineData = airlines(text(request, "airline_code")).getAsJsonObject("response").getAsJsonArray("airlines").size() > 0
                ? airlines(text(request, "airline_code")).getAsJsonObject("response").getAsJsonArray("airlines").get(0).getAsJsonObject() : new JsonObject();
        JsonObject response = new JsonObject();
        response.add("airLineData", airLineData);
        response.add("airportData", airportData);
        response.add("flightData", flightData);
        response.addProperty("message", flight == null ? "Flight not verified!" : "Flight verified successfully.");
        JsonObject answer = status("success", text(response, "message"));
        answer.add("response", response);
        return answer;
    }

    /** Keeps a picture the app sends in Base64 and gives the address it is served at. */
    private String picture(JsonObject user, String base64) {
        if (base64.isEmpty()) {
            return "";
        }
        String name = text(user, "id") + "-" + (pictures.size() + 1) + ".jpg";
        pictures.put(name, Base64.getMimeDecoder().decode(base64));
        return StandInBackend.pictureUrl + name;
    }

    private JsonObject profile(JsonObject user, String message) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"first_name", "last_name", "profile_image"}) {
            record.addProperty(key, text(user, key));
        }
        record.addProperty("home_address", address(user, "homeaddress"));
        record.addProperty("work_address", address(user, "workaddress"));
        record.add("cards", user.has("cards") ? user.get("cards") : new JsonArray());
        JsonArray favourites = new JsonArray();
        for (JsonElement id : array(user, "favourite_drivers")) {
            JsonObject driver = driver(id.getAsString());
            JsonObject favourite = new JsonObject();
            favourite.add("id", driver.get("id"));
            for (String key : new String[]{"first_name", "last_name", "image"}) {
                favourite.addProperty(key, text(driver, key));
            }
            favourites.add(favourite);
        }
        record.add("favroite_drivers", favourites);
        JsonObject answer = status("success", message);
        answer.add("record", record);
        return answer;
    }

    private static String address(JsonObject user, String key) {
        return user.has(key) ? text(user.getAsJsonObject(key), "address") : "";
    }

    static JsonArray array(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
    }

    /** Home and work addresses; an address the request leaves out keeps its stored value. */
    private JsonObject updateAddress(JsonObject user, JsonObject request) {
        for (String[] pair : new String[][]{{"home_address", "homeaddress"}, {"work_address", "workaddress"}}) {
            if (request.has(pair[0]) && request.get(pair[0]).isJsonObject() && !text(request.getAsJsonObject(pair[0]), "address").isEmpty()) {
                user.add(pair[1], request.getAsJsonObject(pair[0]));
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("home_address", address(user, "homeaddress"));
        record.addProperty("work_address", address(user, "workaddress"));
        JsonObject answer = status("success", "Address has been updated successfully.");
        answer.add("record", record);
        return answer;
    }

    private JsonObject removeCard(JsonObject user, JsonObject request) {
        if (!text(user, "password").equals(text(request, "password"))) {
            return status("error", "The password is not correct.");
        }
        JsonArray cards = array(user, "cards");
        for (JsonElement card : cards) {
            if (text(card.getAsJsonObject(), "id").equals(text(request, "payment_id"))) {
                cards.remove(card);
                return status("success", "The card has been removed.");
            }
        }
        return status("error", "No such card.");
    }

    /** The user's saved cards as the payment screens list them. */
    private JsonArray savedCards(JsonObject user, String digits) {
        JsonArray list = new JsonArray();
        for (JsonElement element : array(user, "cards")) {
            JsonObject card = element.getAsJsonObject();
            if (text(card, "last_four").contains(digits)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(card, "id"));
                row.addProperty("cc_type", text(card, "cc_type"));
                row.addProperty("cc_name", text(card, "card_brand"));
                row.addProperty("last_four", text(card, "last_four"));
                row.addProperty("payment_method", "Credit Card");
                row.addProperty("pmt_method", "2");
                row.addProperty("preffer_card", text(card, "preferred").equals("1") ? "1" : "0");
                row.addProperty("square_card_id", text(card, "square_card_id").equals("1") ? "1" : "0");
                if (text(company, "gateway_id").equals("194") && !text(card, "cc_number").isEmpty()) {
                    // The Conekta gateway tokenizes saved cards on the device, so it gets them back.
                    JsonObject info = new JsonObject();
                    info.addProperty("cc_number", text(card, "cc_number"));
                    info.addProperty("exp", text(card, "expiry_date").replaceAll("/20(\\d\\d)$", "/$1"));
                    info.addProperty("cc_name", text(user, "first_name") + " " + text(user, "last_name"));
                    row.addProperty("cardInfo", Base64.getEncoder().encodeToString(info.toString().getBytes(StandardCharsets.UTF_8)));
                }
                list.add(row);
            }
        }
        return list;
    }

    private JsonObject cards(JsonObject user) {
        JsonArray methods = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("payment_modes")) {
            JsonObject mode = element.getAsJsonObject();
            JsonObject method = new JsonObject();
            method.addProperty("payment_method", text(mode, "payment_method"));
            method.addProperty("pmt_method", text(mode, "id"));
            method.addProperty("last_four", "");
            method.addProperty("prefferMethod", text(mode, "id").equals(text(user, "billing_type_id")) ? "1" : "0");
            methods.add(method);
        }
        JsonObject record = new JsonObject();
        record.add("preffercard", savedCards(user, ""));
        record.add("paymentmethod", methods);
        JsonObject answer = status("success", "Cards.");
        answer.add("record", record);
        for (String key : new String[]{"gateway_id", "squareapplicationid"}) {
            answer.addProperty(key, text(company, key));
        }
        answer.addProperty("conektapublickey", text(company, "conekta_publickey"));
        return answer;
    }

    /** A card becomes the preferred one, or a payment method the user's billing method. */
    private JsonObject setPreferred(JsonObject user, JsonObject request) {
        if (!text(request, "payment_id").isEmpty()) {
            boolean found = false;
            for (JsonElement element : array(user, "cards")) {
                JsonObject card = element.getAsJsonObject();
                found |= text(card, "id").equals(text(request, "payment_id"));
                card.addProperty("preferred", text(card, "id").equals(text(request, "payment_id")) ? "1" : "0");
            }
            if (!found) {
                return status("error", "No such card.");
            }
            user.addProperty("billing_type_id", "2");
        } else {
            user.addProperty("billing_type_id", text(request, "pmt_method"));
        }
        return status("success", "Preferred payment updated.");
    }

    private JsonObject searchCards(JsonObject user, String digits) {
        JsonArray found = savedCards(user, digits.trim());
        JsonObject answer = status(found.size() > 0 ? "success" : "error", found.size() > 0 ? "Cards found." : "No card found.");
        answer.add("record", found);
        answer.addProperty("gateway", text(company, "gateway_id"));
        answer.addProperty("conektapublickey", text(company, "conekta_publickey"));
        return answer;
    }

    /** Keeps the card's type and last four digits only; a scanned number must pass the Luhn check. */
    private JsonObject addCard(JsonObject user, JsonObject request) {
        String number = text(request, "card_number").replace(" ", "");
        String lastFour = text(request, "last_4_square");
        if (lastFour.isEmpty()) {
            if (!luhn(number)) {
                return status("error", "The card number is not valid.");
            }
            lastFour = number.substring(number.length() - 4);
        } else if (text(request, "square_nounce").isEmpty()) {
            return status("error", "The card could not be verified.");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", String.valueOf(nextId++));
        card.addProperty("cc_type", text(request, "card_type"));
        card.addProperty("card_brand", text(request, "card_brand_square"));
        // Cards saved through Square can only be charged on the Square gateway.
        card.addProperty("square_card_id", text(request, "square_nounce").isEmpty() ? "0" : "1");
        card.addProperty("last_four", "************" + lastFour);
        card.addProperty("cc_no", "**** **** **** " + lastFour);
        card.addProperty("preferred", "0");
        JsonArray cards = array(user, "cards");
        cards.add(card);
        user.add("cards", cards);
        JsonObject answer = status("success", "The card has been added.");
        answer.addProperty("payment_id", text(card, "id"));
        answer.addProperty("cc_code", text(request, "card_type"));
        return answer;
    }

    static boolean luhn(String number) {
        if (!number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }

    private JsonObject passengers(JsonObject booker) {
        JsonArray list = new JsonArray();
        for (JsonElement id : Store.array(booker, "passengers")) {
            JsonObject passenger = userById(id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("user_id", text(passenger, "id"));
            row.addProperty("account_id", text(passenger, "account_id"));
            row.addProperty("account_no", text(passenger, "account_id"));
            row.addProperty("account_type", text(passenger, "account_type"));
            for (String key : new String[]{"first_name", "last_name", "email", "mobile"}) {
                row.addProperty(key, text(passenger, key));
            }
            list.add(row);
        }
        JsonObject answer = status("success", "Passengers.");
        answer.add("record", list);
        return answer;
    }

    /** Paid trips of the booker's passengers, by pickup date range and a search on amount, first name or booking id. */
    private JsonObject paymentHistory(JsonObject booker, JsonObject request) {
        JsonArray list = new JsonArray();
        String from = text(request, "start_date"), to = text(request, "end_date"), term = text(request, "search_term").toLowerCase(Locale.US);
        // search_in names the field to search; none searches them all.
        String field = text(request, "search_in");
        for (JsonElement element : reservations) {
            JsonObject trip = element.getAsJsonObject();
            JsonObject passenger = userById(text(trip, "user_id"));
            if (!text(trip, "status").equals("done") || !Store.array(booker, "passengers").contains(new com.google.gson.JsonPrimitive(text(trip, "user_id")))
                    || !from.isEmpty() && text(trip, "pu_date").compareTo(from) < 0 || !to.isEmpty() && text(trip, "pu_date").compareTo(to) > 0) {
                continue;
            }
            String name = text(passenger, "first_name") + " " + text(passenger, "last_name");
            String searched = field.equals("amount") ? text(trip, "grand_total") : field.equals("first_name") ? text(passenger, "first_name")
                    : field.equals("conf_id") ? text(trip, "conf_no") : name + " " + text(trip, "conf_no") + " " + text(trip, "grand_total");
            if (!term.isEmpty() && !searched.toLowerCase(Locale.US).contains(term)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", text(trip, "reservation_id"));
            row.addProperty("conf_id", text(trip, "conf_no"));
            row.addProperty("pname", name);
            row.addProperty("pdate", text(trip, "paid_on"));
            row.addProperty("total_payment", text(trip, "grand_total"));
            row.addProperty("currency_symbol", "$");
            row.addProperty("payment_method", "Credit Card");
            row.addProperty("billing_email", text(passenger, "email"));
            list.add(row);
        }
        JsonObject answer = status(list.size() > 0 ? "success" : "error", list.size() > 0 ? "Payments." : "No payment found.");
        answer.add("record", list);
        return answer;
    }

    /** Mails the trip or its invoice; the stand-in keeps the mail in its outbox. */
    private JsonObject share(JsonObject user, JsonObject request) {
        String email = text(request, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+(\\s*,\\s*[^@\\s]+@[^@\\s]+\\.[^@\\s]+)*")) {
            return status("error", "Please enter a valid e-mail address.");
        }
        JsonObject reservation = reservation(text(request, "reservation_id"));
        if (reservation == null) {
            return status("error", "No such reservation.");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email);
        mail.addProperty("type", text(request, "type"));
        mail.addProperty("reservation_id", text(reservation, "reservation_id"));
        outbox.add(mail);
        return status("success", ("invoice".equals(text(request, "type")) ? "The invoice" : "The trip") + " has been sent to " + email + ".");
    }

    final JsonArray outbox = new JsonArray();

    JsonObject driver(String id) {
        for (JsonElement element : seed.getAsJsonArray("drivers")) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject driverInfo(JsonObject request) {
        JsonObject driver = driver(text(request, "driver_id"));
        if (driver == null) {
            return status("error", "No record found.");
        }
        JsonObject record = driver.deepCopy();
        JsonObject reservation = reservation(text(request, "reservation_id"));
        record.addProperty("pu_date", reservation == null ? "" : text(reservation, "pu_date"));
        record.addProperty("pu_time", reservation == null ? "" : text(reservation, "pu_time"));
        JsonObject answer = status("success", "Driver information.");
        answer.add("record", record);
        return answer;
    }

    JsonObject reservation(String id) {
        for (JsonElement element : reservations) {
            if (text(element.getAsJsonObject(), "reservation_id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** "add" or "remove" the driver among the user's favourites. */
    private JsonObject favourite(JsonObject user, JsonObject request) {
        if (driver(text(request, "driver_id")) == null) {
            return status("error", "No such driver.");
        }
        JsonArray favourites = array(user, "favourite_drivers");
        JsonElement id = new com.google.gson.JsonPrimitive(Integer.parseInt(text(request, "driver_id")));
        favourites.remove(id);
        if (text(request, "status").equals("add")) {
            favourites.add(id);
        }
        user.add("favourite_drivers", favourites);
        return status("success", text(request, "status").equals("add") ? "Driver added to your favourites." : "Driver removed from your favourites.");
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
        if (text(user, "account_status").equals("disabled")) {
            return status("error", "This account has been deactivated. Please call us at " + text(company, "ph_no") + ".");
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
        record.addProperty("gateway_id", text(company, "gateway_id"));
        record.addProperty("conektapublickey", text(company, "conekta_publickey"));
        record.add("service_type", company.get("service_type"));
        record.add("airport_instructions", company.get("airport_instructions"));
        for (String key : new String[]{"homeaddress", "workaddress"}) {
            if (user.has(key)) {
                record.add(key, user.get(key));
            }
        }
        for (JsonElement card : savedCards(user, "")) {
            if (text(card.getAsJsonObject(), "preffer_card").equals("1")) {
                record.add("paymentmethod", card);
            }
        }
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
        return sessions.containsKey(session) ? userById(sessions.get(session)) : null;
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
