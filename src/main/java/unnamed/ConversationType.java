/*
 * Conversation sets PureSending or PureFail for single-message threads, otherwise Other.
 */
package unnamed;

public enum ConversationType
{
    PureSending,
    PureFail,
    Other
}
