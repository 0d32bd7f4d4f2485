/*
 * Base EventBus message holding one immutable string naming its type.
 */
package tracking.event;

public class TypedEvent {

    public final String eventType;

    public TypedEvent(String eventType) {
        this.eventType = eventType;
    }
}
