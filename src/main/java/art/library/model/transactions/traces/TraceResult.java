package art.library.model.transactions.traces;

import java.util.List;

/**
 * One page of the traces between timestampfrom and timestampto; total counts all of them.
 */
public class TraceResult {
    public long timestampfrom;
    public long timestampto;
    public long limit;
    public long offset;
    public long total;
    public List<Trace> traces;
}
