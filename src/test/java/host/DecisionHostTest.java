/*
 * Drives DecisionHost.run with stdout and stderr captured in memory, and checks its exit codes. A
 * run that succeeds returns 0 and prints JSON whose "result" field holds the output. An unknown
 * operation returns 2, and an input that cannot be read returns 1.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class DecisionHostTest {

    /**
     * JUnit makes a new test instance for each method by default, so each test starts with empty
     * buffers.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();

    private int serve(String... args) throws Exception {
        // Autoflush is on, so everything written is in the buffers when a test reads them.
        return DecisionHost.run(args, new PrintStream(out, true, StandardCharsets.UTF_8),
                new PrintStream(err, true, StandardCharsets.UTF_8));
    }

    private JsonNode result() throws Exception {
        // Parses all of stdout as a single JSON document and takes its "result" field.
        return new ObjectMapper().readTree(out.toString(StandardCharsets.UTF_8)).get("result");
    }

    @Test
    void servesAnOperationByNameOnAJsonInput() throws Exception {
        // The input path is resolved against the working directory the tests run in.
        assertEquals(0, serve("RetentionOffer-retention-offer", "example/inputs/country-light-user.json"));
        assertEquals("Offer Ann Moreau a 5% discount on his current subscription", result().get("message").asText());
        assertEquals(2.0, result().get("estimatedCost").asDouble(), 1e-9);
    }

    @Test
    void withNoFileRunsOnTheInputsOwnExample() throws Exception {
        // The example customer lives in the country with a usage of 1.5 and 1000 children: 0.9 * 0.8.
        assertEquals(0, serve("Churn-Churn"));
        assertEquals(0.72, result().asDouble(), 1e-9);
    }

    @Test
    void anUnknownOperationIsReportedWithTheKnownOnes() throws Exception {
        // An operation named without its node part is not matched.
        assertEquals(2, serve("Churn"));
        String message = err.toString(StandardCharsets.UTF_8);
        assertTrue(message.contains("Unknown operation Churn"), message);
        assertTrue(message.contains("Churn-Churn, LifetimeValue-Lifetime-Value, RetentionOffer-retention-offer"), message);
    }

    @Test
    void anInputThatCannotBeParsedIsReported() throws Exception {
        // pom.xml is not JSON, so reading fails and the exit code is 1.
        assertEquals(1, serve("Churn-Churn", "pom.xml"));
        assertTrue(err.toString(StandardCharsets.UTF_8).startsWith("Cannot read the input pom.xml"));
    }
}
