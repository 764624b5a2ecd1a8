package app.events;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PartsEventTest {
    @Test
    public void eventKeepsTypeAndPayload() {
        Event<String> event = new Event<>(String.class, "hi");
        assertEquals("Event{type: class java.lang.String, payload: hi}", event.toString());
    }

    @Test(expected = NullPointerException.class)
    public void eventRefusesNullPayload() {
        new Event<>(String.class, null);
    }
}
