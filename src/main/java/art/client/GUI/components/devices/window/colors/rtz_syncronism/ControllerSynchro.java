/*
 * Shows a time range of transaction traces one page of 100 at a time. The constructor looks up the
 * shared transactions controller and builds a TraceQuery. That query at once requests offset 0
 * only to learn the total count. Each later getTraces(page) call requests offset page * 100 for
 * the same range. It then rewrites each trace's action into display text.
 */
package art.client.GUI.components.devices.window.colors.rtz_syncronism;

import art.client.controllers.ControllerTransactions;
import art.client.models.Shared;
import art.client.utils.ArticSwingUtils;
import art.library.model.transactions.traces.Trace;
import art.library.model.transactions.traces.TraceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ControllerSynchro {
    private static final long TRACES_LIMIT = 100;
    private final ControllerTransactions controllerTransactions;
    /**
     * Built once in the constructor; it keeps the range and the total count for every later page
     * request.
     */
    private TraceQuery traceQuery = null;

    public ControllerSynchro(long from, long to) {
        this.controllerTransactions = (ControllerTransactions) Shared.model.getController(ControllerTransactions.class.getName());

        this.traceQuery = new TraceQuery(from, to);
    }

    public List<Trace> getTraces(int page) {
        return this.traceQuery.getTraces(page);
    }

    public int getTotalPages() {
        return traceQuery.getTotalPages();
    }

    private class TraceQuery {
        private final long timestampFrom;
        private final long timestampTo;
        private long totalResults;

        public TraceQuery(long timestampFrom, long timestampTo) {
            this.timestampFrom = timestampFrom;
            this.timestampTo = timestampTo;
            this.prepareQueryData();
        }

        /**
         * The rows of this request are discarded. If no result comes back, totalResults stays 0
         * and getTotalPages gives (0 - 1) / 100, which truncates to 0, the same as a single page.
         */
        private void prepareQueryData() {
            Optional<TraceResult> traceOpt =
                    controllerTransactions.getTraces(timestampFrom, timestampTo, TRACES_LIMIT, 0L);
            traceOpt.ifPresent(traceResult -> this.totalResults = traceResult.total);
        }

        public List<Trace> getTraces(int page) {

            List<Trace> lTraces = new ArrayList<>();
            // A page above the last index, e.g. 54 when 5322 results give 53, returns an empty
            // list without any request.
            if (page < 0 || page > this.getTotalPages()) {
                return lTraces;
            }
            ControllerSynchro.this.controllerTransactions.getTraces(this.timestampFrom, this.timestampTo, TRACES_LIMIT, page * TRACES_LIMIT)
                    .ifPresent(traceResult -> ArticSwingUtils.doTry(false, () -> lTraces.addAll(traceResult.traces)));

            // Traces are changed in place. Each action becomes its translated message, then gets
            // the resource appended when there is one, e.g. "Start" with resource "R1" becomes
            // "Start (R1)".
            lTraces.stream()
                    .peek(trace -> trace.action = Shared.getMessage(trace.action))
                    .filter(trace -> trace.resource != null && !trace.resource.isEmpty())
                    .forEach(trace -> trace.action = trace.action + " (" + trace.resource + ")") ;
            return lTraces;
        }

        /**
         * Index of the last page, not the page count: 5322 results give 53, and page 53 holds the
         * remaining 22 rows; 100 results give 0, a single page.
         */
        public int getTotalPages() {
            return (int) ((totalResults - 1) / ControllerSynchro.TRACES_LIMIT);
        }

    }
}
