/*
 * Acts as a per-day rate limiter on item ids kept in an in-memory set. confirmSent adds or removes
 * ids, and tryAcquire returns 5 when a business id already in the set passes every guard and wins
 * a random draw against randomRate; otherwise it returns 0. configure must be called first,
 * because until it receives a non-empty whitelist the tracker is disabled: tryAcquire returns 0
 * and confirmSent returns at once. The set is cleared when the day of month changes, which is
 * checked each time the set is used. Hits, records, removals and configuration changes are each
 * reported to EventDispatcher.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyExposureTracker implements RateLimiter {
    private final String tagKey = com.quavafen.callshow.StringDecoder.decode("");
    /**
     * -1 means no day has been seen yet; the first resetIfNewDay call stores today without
     * clearing anything.
     */
    private int currentDay = -1;
    /**
     * Ids recorded today; held only in this instance's memory, so a new instance starts empty.
     */
    private Set<String> shownItems = new HashSet<>();

    private boolean enabled = false;
    /**
     * Percent threshold compared with nextInt(100): 0 or less never passes, 100 or more always
     * passes.
     */
    private int randomRate;
    private List<String> whitelist;
    
    private void resetIfNewDay() {
        // Only the day of month is compared, so two uses exactly one month apart with no call in
        // between read as the same day and keep the set.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (this.currentDay == -1) {
            this.currentDay = today;
        } else if (this.currentDay != today) {
            this.shownItems.clear();
            this.currentDay = today;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the key unchanged; every add, remove and lookup goes through it, so stored and
     * searched keys always match.
     */
    private String normalizeKey(String key) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return key;
    }

    @Override
    public int tryAcquire(String businessId, String status, String scene, boolean isPaused, boolean isBypassFrequency) {
        // Guards run in order (disabled, status not equal to the decoded constant, paused or
        // bypassing, scene outside the whitelist), and each returns 0 before the set is touched.
        if (!this.enabled) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        } else if (!com.quavafen.callshow.StringDecoder.decode("").equals(status)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        } else if (isPaused || isBypassFrequency) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        } else if (TextUtils.isEmpty(scene) || this.whitelist == null || !this.whitelist.contains(scene)) {
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return 0;
        } else {
            // The reset runs before the lookup so ids recorded on an earlier day cannot cause a
            // hit.
            resetIfNewDay();
            if (this.shownItems.contains(normalizeKey(businessId))) {
                // Example: with randomRate 20, draws 0–19 return 5, so about one call in five. A
                // losing draw still logs an event and falls through to return 0.
                if (new Random().nextInt(100) < this.randomRate) {
                    EventDispatcher.getInstance().onSessionStart(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode("") + businessId);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return 5;
                }
                EventDispatcher.getInstance().onSessionStart(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode("") + businessId);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
    }

    @Override
    public void confirmSent(String type, String itemId, String businessId, int sessionId, String pkg) {
        if (!this.enabled) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String pkg2 = com.quavafen.callshow.StringDecoder.decode("");
        // Only calls whose businessId equals this decoded constant change the set; all others
        // return without a reset.
        if (!pkg2.equals(businessId)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        resetIfNewDay();
        // Session id 20001 together with pkg equal to tagKey records the item. Because add returns
        // false for an id already present, a duplicate adds nothing and logs nothing.
        if (sessionId == 20001 && this.tagKey.equals(pkg)) {
            if (this.shownItems.add(normalizeKey(itemId))) {
                EventDispatcher.getInstance().onSessionStart(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode("") + itemId + "   " + type);
            }
        } else if (this.shownItems.remove(normalizeKey(itemId))) {
            EventDispatcher.getInstance().onSessionStart(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode("") + itemId + "   " + type + sessionId + "  " + pkg);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Ignores its arguments and changes no state.
     */
    @Override
    public void markPending(String businessId, String itemId, String type) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void configure(int randomRate, List<String> whitelist) {
        this.randomRate = randomRate;
        this.whitelist = whitelist;
        // Enabled only for a non-null, non-empty whitelist; null counts as size 0. Reconfiguring
        // does not clear the ids already recorded today.
        this.enabled = (whitelist == null ? 0 : whitelist.size()) > 0;
        String whitelistText = whitelist != null ? whitelist.toString() : com.quavafen.callshow.StringDecoder.decode("");
        // Builds one log line from the rate, the whitelist text and the enabled flag, which is
        // then sent as a session event.
        StringBuilder pkg = new StringBuilder().append(com.quavafen.callshow.StringDecoder.decode("")).append(randomRate).append(com.quavafen.callshow.StringDecoder.decode("")).append(whitelistText).append(com.quavafen.callshow.StringDecoder.decode("")).append(com.quavafen.callshow.StringDecoder.decode(this.enabled ? "" : "")).append(com.quavafen.callshow.StringDecoder.decode(""));
        EventDispatcher.getInstance().onSessionStart(com.quavafen.callshow.StringDecoder.decode(""), pkg.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
