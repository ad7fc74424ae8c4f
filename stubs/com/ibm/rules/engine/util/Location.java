// Stand-in for the rules runtime: a place in the rules, described by its message.
package com.ibm.rules.engine.util;

public class Location {

    private final String message;

    public Location(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
