/*
 * Read-only response with home and changed flags and a latency value; with no setters, the fields
 * stay false and 0 until filled in.
 */
package info.zalvirex.ss.domain.model.rest;

public class LocationResponse {
    private boolean home;
    private boolean changed;
    private int latency;

    public int getLatency() {
        return latency;
    }

    public boolean isHome() {
        return home;
    }

    public boolean isChanged() {
        return changed;
    }
}
