/*
 * Stand-in for Square's Card (billing): what card entry tells about a card, never its number.
 */
package sqip;

public final class Card {

    private final Brand brand;
    private final String lastFourDigits;
    private final int expirationMonth;
    private final int expirationYear;
    private final String postalCode;

    Card(Brand brand, String lastFourDigits, int expirationMonth, int expirationYear, String postalCode) {
        this.brand = brand;
        this.lastFourDigits = lastFourDigits;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.postalCode = postalCode;
    }

    public Brand getBrand() {
        return brand;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * This stub has five brands, while Square's Card.Brand also names others, such as JCB and
     * China UnionPay; of() here files those under OTHER_BRAND and DISCOVER.
     */
    public enum Brand {
        VISA, MASTERCARD, AMERICAN_EXPRESS, DISCOVER, OTHER_BRAND;

        static Brand of(String number) {
            if (number.startsWith("4")) {
                return VISA;
            } else if (number.matches("5[1-5].*|2[2-7].*")) {
                return MASTERCARD;
            } else if (number.matches("3[47].*")) {
                return AMERICAN_EXPRESS;
            } else if (number.startsWith("6")) {
                return DISCOVER;
            }
            return OTHER_BRAND;
        }
    }
}
