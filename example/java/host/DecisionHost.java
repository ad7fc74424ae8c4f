// Example host, standing in for the decision runtime server that loads the providers (see the README).
package host;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.AbstractDecisionProvider;
import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.decision.run.impl.RunContextImpl;

import decisions.ml2201.retention_with_ml.churn.Churn$002dChurnServiceProvider;
import decisions.ml2201.retention_with_ml.lifetimevalue.LifetimeValue$002dLifetime$002dValueServiceProvider;
import decisions.mlsamples.telco_retention.data.CustomerRecord;
import decisions.mlsamples.telco_retention.data.Subscription;
import decisions.mlsamples.telco_retention.retentionoffer.RetentionOffer$002dretention$002dofferServiceProvider;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the part of the decision runtime server that loads the providers, which cannot be had here:
 * it creates the three providers, finds the operation named on the command line, builds that
 * operation's Input from a JSON file with "customer" and "subscription" (or the Input's own
 * example when no file is given), runs the decision with a run context, and prints the input it
 * ran on and the result as JSON.
 * <p>
 * Usage: {@code DecisionHost OPERATION [INPUT.json]}
 */
public final class DecisionHost {

    /**
     * One mapper both reads the input file and writes the report; INDENT_OUTPUT only changes how
     * the report is printed.
     */
    private static final ObjectMapper JSON = new ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);

    private DecisionHost() {
    }

    public static void main(String[] args) throws Exception {
        // run returns a status instead of exiting, and main calls System.exit only for a nonzero
        // one.
        int status = run(args, System.out, System.err);
        if (status != 0) {
            System.exit(status);
        }
    }

    /**
     * Serves one operation; returns the exit status: 0 when it ran, 2 for a bad command line or an
     * unknown operation, 1 for an input file that cannot be read or parsed.
     */
    static int run(String[] args, PrintStream out, PrintStream err) throws Exception {
        if (args.length < 1 || args.length > 2) {
            err.println("Usage: DecisionHost OPERATION [INPUT.json]");
            return 2;
        }
        List<AbstractDecisionProvider> providers = List.of(new Churn$002dChurnServiceProvider(),
                new LifetimeValue$002dLifetime$002dValueServiceProvider(),
                new RetentionOffer$002dretention$002dofferServiceProvider());
        Class<? extends Decision> decisionClass = null;
        List<String> known = new ArrayList<>();
        // Every provider is asked for its names, even after a match, so the error lists all known
        // operations. The first provider that knows the name supplies the class.
        for (AbstractDecisionProvider provider : providers) {
            known.addAll(provider.getOperationNames());
            if (decisionClass == null) {
                decisionClass = provider.getDecisionClass(args[0]);
            }
        }
        if (decisionClass == null) {
            err.println("Unknown operation " + args[0] + "; known operations: " + String.join(", ", known));
            return 2;
        }

        Method run = runMethod(decisionClass);
        // The Input type comes from run's first parameter and must have a no-argument constructor.
        ConvenientInput input = (ConvenientInput) run.getParameterTypes()[0].getDeclaredConstructor().newInstance();
        if (args.length == 2) {
            try {
                JsonNode json = JSON.readTree(new File(args[1]));
                Map<String, Object> values = new HashMap<>();
                // Only keys present in the file go into the map, so a file with neither key passes
                // an empty map.
                if (json.has("customer")) {
                    values.put("customer", JSON.treeToValue(json.get("customer"), CustomerRecord.class));
                }
                if (json.has("subscription")) {
                    values.put("subscription", JSON.treeToValue(json.get("subscription"), Subscription.class));
                }
                input.set(values);
            } catch (IOException e) {
                err.println("Cannot read the input " + args[1] + ": " + e.getMessage());
                return 1;
            }
        } else {
            input.initExample();
        }

        // Each call gets a new decision and run context. An exception thrown inside the decision
        // leaves run wrapped in InvocationTargetException.
        Object result = run.invoke(decisionClass.getDeclaredConstructor().newInstance(), input, new RunContextImpl());
        // LinkedHashMap keeps operation, input and result in this order in the printed JSON.
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("operation", args[0]);
        // The input is read after the run, so the report shows its state at that point.
        report.put("input", input.asMap());
        report.put("result", result);
        out.println(JSON.writeValueAsString(report));
        return 0;
    }

    /**
     * The decision's own run(Input, RunContext) method.
     */
    private static Method runMethod(Class<? extends Decision> decisionClass) throws NoSuchMethodException {
        // getMethods includes inherited public methods, and the first one that matches is
        // returned.
        for (Method method : decisionClass.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.getName().equals("run") && !Modifier.isStatic(method.getModifiers()) && parameters.length == 2
                    && ConvenientInput.class.isAssignableFrom(parameters[0]) && parameters[1] == RunContext.class) {
                return method;
            }
        }
        throw new NoSuchMethodException(decisionClass.getName() + ".run(Input, RunContext)");
    }
}
