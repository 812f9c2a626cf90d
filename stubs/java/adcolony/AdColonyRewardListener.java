/* Stand-in for the AdColony SDK's AdColonyRewardListener. Not the real SDK. */
package adcolony;

/**
 * Hears rewards.
 */
public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
