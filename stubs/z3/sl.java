package z3;

import java.util.Map;

/**
 * Stand-in for a Google Mobile Ads internal event sink: h(name, params) sends an event.
 */
public interface sl {
    void h(String event, Map params);
}
