/*
 * Wraps a call to the owner's updateMaps with two maps as a Callable, so it can be submitted to an
 * executor. It always returns null.
 */
package app.billing;

import java.util.Map;
import java.util.concurrent.Callable;

public class MapUpdateTask implements Callable {

    public final BillingQueryHandler owner;
    public final Map firstMap;
    public final Map secondMap;

    public MapUpdateTask(BillingQueryHandler owner, Map firstMap, Map secondMap) {
        this.owner = owner;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }

    @Override
    public Object call() throws Exception {
        this.owner.updateMaps(this.firstMap, this.secondMap);
        return null;
    }
}
