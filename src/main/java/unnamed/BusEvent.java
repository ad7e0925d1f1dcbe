package unnamed;

/** An event of the routines list (nothing posts it yet). */
public class BusEvent {
}
