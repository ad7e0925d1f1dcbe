/*
 * Logs level-tagged messages. LoggerFactory returns the logger held by LoggerConfig's instance
 * when LoggerConfig is enabled, and otherwise a new ConsoleLogger that prints to standard output.
 */
package unnamed;

import java.util.logging.Level;

public interface Logger {

    void log(Level level, String msg);

    void logWithThrowable(Level level, String msg, Throwable t);

    public static class LoggerFactory {
    	
        

        public static Logger create() {
            
            if (LoggerConfig.isEnabled()) {
                return LoggerConfig.getInstance().logger;
            } else {
                return new ConsoleLogger();
            }
        }
    }

    public static class ConsoleLogger implements Logger {
        @Override
        public void log(Level level, String longInfo) {
            System.out.println("[" + level + "] " + longInfo);
        }

        @Override
        public void logWithThrowable(Level level, String msg, Throwable t) {
            System.out.println("[" + level + "] " + msg);
            // The stack trace also goes to System.out, so it appears right after its message line.
            t.printStackTrace(System.out);
        }
    }
}
