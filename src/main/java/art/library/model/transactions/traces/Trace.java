/*
 * One trace record; Jackson fills its public fields from JSON.
 */
package art.library.model.transactions.traces;

public class Trace {
    /**
     * Epoch milliseconds.
     */
    public long timestamp;
    public String action;
    public String resource;
}
