/*
 * Stand-in for the Conekta SDK's Token (billing): makes a token for a card that passes the Luhn
 * and expiry checks, else an error object, and hands it to the listener on the main thread.
 */
package io.conekta.conektasdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.UUID;

public class Token {

    private final Activity activity;
    private CreateToken listener;

    public Token(Activity activity) {
        this.activity = activity;
    }

    public void onCreateTokenListener(CreateToken listener) {
        this.listener = listener;
    }

    /**
     * In this stub the checks run on the device and the id is random, while the Conekta SDK sends
     * the card to Conekta's server, which makes the token or the error.
     */
    public void create(Card card) {
        JSONObject answer = new JSONObject();
        try {
            String number = card.number == null ? "" : card.number.replace(" ", "");
            if (Conekta.publicKey.isEmpty()) {
                answer.put("object", "error").put("message", "Missing public key.");
            } else if (!luhn(number)) {
                answer.put("object", "error").put("message", "The card number is invalid.");
            } else if (!notExpired(card.expMonth, card.expYear)) {
                answer.put("object", "error").put("message", "The card has expired.");
            } else if (card.cvc == null || !card.cvc.matches("[0-9]{3,4}")) {
                answer.put("object", "error").put("message", "The security code is invalid.");
            } else {
                answer.put("object", "token").put("id", "tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 17))
                        .put("livemode", false).put("used", false);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        activity.runOnUiThread(() -> listener.onCreateTokenReady(answer));
    }

    private static boolean luhn(String number) {
        if (!number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean notExpired(String month, String year) {
        try {
            int m = Integer.parseInt(month);
            int y = Integer.parseInt(year);
            y = y < 100 ? 2000 + y : y;
            Calendar now = Calendar.getInstance();
            return m >= 1 && m <= 12 && y * 12 + m >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public interface CreateToken {
        void onCreateTokenReady(JSONObject data);
    }
}
