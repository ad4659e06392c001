/*
 * Stand-in for Square's card-entry result (billing): the entered card's details, or canceled.
 */
package sqip;

public final class CardEntryActivityResult {

    private final CardDetails successValue;
    private final boolean canceled;

    CardEntryActivityResult(CardDetails successValue, boolean canceled) {
        this.successValue = successValue;
        this.canceled = canceled;
    }

    public boolean isSuccess() {
        return successValue != null;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public CardDetails getSuccessValue() {
        return successValue;
    }
}
