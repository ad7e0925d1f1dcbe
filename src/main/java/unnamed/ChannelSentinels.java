/*
 * Holds two named TaskSentinel objects, each created once at class load. Every call to either
 * getter returns that same object.
 */
package unnamed;

public final class ChannelSentinels {

    public static final TaskSentinel getClosedEmpty() {
        
        return closedEmpty;
    }

    public static final TaskSentinel getRemovedTask() {
        
        return removedTask;
    }


    private static final TaskSentinel removedTask = new TaskSentinel("REMOVED_TASK");
  
    private static final TaskSentinel closedEmpty = new TaskSentinel("CLOSED_EMPTY");


   
}
