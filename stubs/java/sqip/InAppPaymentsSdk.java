/*
 * Stand-in for Square's In-App Payments SDK (billing; no registry serves it): keeps the
 * application id that card entry runs under.
 */
package sqip;

public final class InAppPaymentsSdk {

    static String squareApplicationId = "";

    private InAppPaymentsSdk() {
    }

    public static void setSquareApplicationId(String applicationId) {
        squareApplicationId = applicationId == null ? "" : applicationId;
    }
}
