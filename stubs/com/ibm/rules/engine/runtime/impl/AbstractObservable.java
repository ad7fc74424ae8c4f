// Stand-in for the rules runtime: keeps observers by kind and tells each of them of an event.
// Nothing in the project registers an observer, so every event reaches an empty list.
package com.ibm.rules.engine.runtime.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractObservable {

    /**
     * What an observer of any kind is told: the event's name and its arguments.
     */
    public interface Observer {
        void onEvent(String event, Object... arguments);
    }

    private final Map<Class<?>, List<?>> observers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> List<T> getObservers(Class<T> kind) {
        return (List<T>) observers.getOrDefault(kind, List.of());
    }

    public void setObservers(List<?> kindObservers, Class<?> kind) {
        observers.put(kind, kindObservers);
    }

    public void notifyObservers(Class<?> kind, String event, Object... arguments) {
        for (Object observer : getObservers(kind)) {
            ((Observer) observer).onEvent(event, arguments);
        }
    }
}
