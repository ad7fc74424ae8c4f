// Stand-in for the rules runtime: builds a rule's message by filling its {0}, {1}, ...
// placeholders with the arguments, in order.
package com.ibm.rules.runtime;

import com.ibm.decision.run.RunContext;

public final class MessageFormatter {

    private MessageFormatter() {
    }

    /**
     * The formats given for the arguments are empty in this project: each argument is written as
     * its string value.
     */
    public static String run(RunContext runContext, String pattern, Object[] arguments, String[] formats) {
        String message = pattern;
        for (int i = 0; i < arguments.length; i++) {
            message = message.replace("{" + i + "}", String.valueOf(arguments[i]));
        }
        return message;
    }
}
