/*
 * Stand-in for Square's CardEntryActivityCommand (billing): what card entry does after a card
 * was handled in the background.
 */
package sqip;

public class CardEntryActivityCommand {
}
