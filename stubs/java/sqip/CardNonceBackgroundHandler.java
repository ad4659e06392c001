/*
 * Stand-in for Square's CardNonceBackgroundHandler (billing): may handle an entered card before
 * card entry closes.
 */
package sqip;

public interface CardNonceBackgroundHandler {

    CardEntryActivityCommand handleEnteredCardInBackground(CardDetails cardDetails);
}
