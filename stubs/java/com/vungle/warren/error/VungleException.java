/* Stand-in for the Vungle SDK's VungleException: the error of a failed Vungle call. Not the real SDK. */
package com.vungle.warren.error;

/**
 * A Vungle error. Never thrown or reported here: every call succeeds.
 */
public class VungleException extends Exception {
}
