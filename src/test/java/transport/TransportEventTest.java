/*
 * Checks Event's static factories. The coded factory keeps its code, HIGHEST priority and payload,
 * and its event equals one built the same way, while the uncoded factories leave the code null. A
 * null payload makes construction throw NullPointerException.
 */
package transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TransportEventTest {
    @Test
    public void eventFactoriesSetCodeAndPriority() {
        Event<String> coded = Event.ofCodedHighest(7, "p");
        assertEquals(Integer.valueOf(7), coded.getCode());
        assertEquals(Priority.HIGHEST, coded.getPriority());
        assertEquals("p", coded.getPayload());
        assertEquals(Event.ofCodedHighest(7, "p"), coded);
        assertNotEquals(Event.ofHighest("p"), coded);
        assertNull(Event.ofVeryLow("p").getCode());
        assertEquals(Priority.VERY_LOW, Event.ofVeryLow("p").getPriority());
    }

    @Test(expected = NullPointerException.class)
    public void eventRefusesNullPayload() {
        Event.ofDefault(null);
    }
}
