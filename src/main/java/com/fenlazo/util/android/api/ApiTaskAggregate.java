package com.fenlazo.util.android.api;

import java.util.HashMap;
import java.util.Map;

/**
 * result of a set of threaded tasks allows more complicated ui handling of responses from a set of api tasks
 */
public class ApiTaskAggregate {

    /**
     * Stays null until a state is decided. ApiTaskAggregator reads null as "no failure so far".
     */
    private ResultCode aggregateState;
    private Map<Long, ApiTaskResponse<?>> responses;

    public ApiTaskAggregate() {
        super();
        aggregateState = null;
        responses = new HashMap<Long, ApiTaskResponse<?>>();
    }

    public ResultCode getAggregateState() {
        return aggregateState;
    }

    public void setAggregateState(ResultCode aggregateState) {
        this.aggregateState = aggregateState;
    }

    public Map<Long, ApiTaskResponse<?>> getResponses() {
        return responses;
    }

    /**
     * The given map is used as is, so later putResponse calls write into it.
     */
    public void setResponses(Map<Long, ApiTaskResponse<?>> responses) {
        this.responses = responses;
    }

    /**
     * Puts a response into the map of responses, or removes the entry if the response is null.
     *
     * @param id id of the task
     * @param response the result of the corresponding task
     */
    public final void putResponse(long id, ApiTaskResponse<?> response) {
        if (response == null) {
            responses.remove(id);
        } else {
            // A second response with the same id replaces the first.
            responses.put(id, response);
        }
    }
}
