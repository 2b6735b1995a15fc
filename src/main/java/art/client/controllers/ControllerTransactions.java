/*
 * Fetches one page of traces over HTTP: getTraces puts the four numbers in a /traces query on the
 * base URL, and Jackson maps the JSON body onto a TraceResult; any exception, such as a refused
 * connection or an unreadable body, is printed and gives an empty Optional.
 */
package art.client.controllers;

import art.library.model.transactions.traces.TraceResult;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URL;
import java.util.Optional;

/**
 * Reads traces from the trace server at the given base URL.
 */
public class ControllerTransactions {
    private final ObjectMapper mapper = new ObjectMapper();
    private final String url;

    public ControllerTransactions(String url) {
        this.url = url;
    }

    public Optional<TraceResult> getTraces(long from, long to, long limit, long offset) {
        try {
            URL request = new URL(this.url + "/traces?from=" + from + "&to=" + to + "&limit=" + limit + "&offset=" + offset);
            return Optional.of(this.mapper.readValue(request, TraceResult.class));
        } catch (Exception e) {
            e.printStackTrace();
            return Optional.empty();
        }
    }
}
