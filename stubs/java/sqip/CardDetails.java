/*
 * Stand-in for Square's CardDetails (billing): the card and the nonce that stands for it.
 */
package sqip;

public final class CardDetails {

    private final Card card;
    private final String nonce;

    CardDetails(Card card, String nonce) {
        this.card = card;
        this.nonce = nonce;
    }

    public Card getCard() {
        return card;
    }

    public String getNonce() {
        return nonce;
    }
}
