/* Stand-in for the AdColony SDK's app options. Not the real SDK. */
package c3;

/**
 * App-wide AdColony options. Nothing here reads them.
 */
public final class e_2 {

    public void a(boolean value) {
    }
}
