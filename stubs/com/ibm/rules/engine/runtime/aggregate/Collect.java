// Stand-in for the rules runtime: an aggregate that collects the values added to it, in order.
package com.ibm.rules.engine.runtime.aggregate;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class Collect<T> {

    private final List<T> values = new ArrayList<>();

    public void add(T value) {
        values.add(value);
    }

    public List<T> getBoxedResult() {
        return new ArrayList<>(values);
    }

    /**
     * Empty while nothing was collected.
     */
    public Optional<List<T>> getOptionalResult() {
        return values.isEmpty() ? Optional.empty() : Optional.of(getBoxedResult());
    }
}
