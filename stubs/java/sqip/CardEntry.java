/*
 * Stand-in for Square's card entry (billing). The card-entry screen is the device's part: it is
 * asked for with the ACTION below, and its result Intent carries the card fields under the EXTRA_
 * keys. handleActivityResult checks the card (Luhn and expiry) and gives a nonce made from it.
 */
package sqip;

import android.app.Activity;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;

public final class CardEntry {

    public static final String ACTION = "sqip.action.CARD_ENTRY";
    public static final String EXTRA_NUMBER = "sqip.card_number";
    public static final String EXTRA_EXPIRATION_MONTH = "sqip.expiration_month";
    public static final String EXTRA_EXPIRATION_YEAR = "sqip.expiration_year";
    public static final String EXTRA_POSTAL_CODE = "sqip.postal_code";

    private CardEntry() {
    }

    public static void startCardEntryActivity(Activity activity, boolean collectPostalCode, int requestCode) {
        activity.startActivityForResult(new Intent(ACTION).putExtra("collectPostalCode", collectPostalCode), requestCode);
    }

    /**
     * In this stub the card is checked and the nonce is made on the device, and a bad card gives a
     * result that is neither a success nor canceled. In Square's SDK the card entry screen rejects
     * bad input itself, and the nonce comes from Square's servers.
     */
    public static void handleActivityResult(Intent data, Callback<CardEntryActivityResult> callback) {
        if (data == null || !data.hasExtra(EXTRA_NUMBER)) {
            callback.onResult(new CardEntryActivityResult(null, true));
            return;
        }
        String number = data.getStringExtra(EXTRA_NUMBER).replace(" ", "");
        int month = data.getIntExtra(EXTRA_EXPIRATION_MONTH, 0);
        int year = data.getIntExtra(EXTRA_EXPIRATION_YEAR, 0);
        if (!luhn(number) || !notExpired(month, year) || InAppPaymentsSdk.squareApplicationId.isEmpty()) {
            callback.onResult(new CardEntryActivityResult(null, false));
            return;
        }
        Card card = new Card(Card.Brand.of(number), number.substring(number.length() - 4), month, year,
                data.getStringExtra(EXTRA_POSTAL_CODE));
        callback.onResult(new CardEntryActivityResult(new CardDetails(card, nonce(number + month + year)), false));
    }

    static boolean luhn(String number) {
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

    static boolean notExpired(int month, int year) {
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        return month >= 1 && month <= 12 && year * 12 + month >= thisMonth;
    }

    private static String nonce(String card) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((card + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
            StringBuilder text = new StringBuilder("cnon:");
            for (int i = 0; i < 12; i++) {
                text.append(String.format("%02x", hash[i]));
            }
            return text.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Callback<T> {
        void onResult(T result);
    }
}
