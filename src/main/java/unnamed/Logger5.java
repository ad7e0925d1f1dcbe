package unnamed;

public interface Logger5 {

    public static class BaseLogger implements Logger5 {
        private boolean loggable = false;
        private Printer printer;
        private final ThreadLocal<String> tagHolder;

        protected BaseLogger(Printer printer) {
            this.tagHolder = new ThreadLocal<>();
            this.printer = printer;
        }

        private String formatMessage(String str, Object... objArr) {
            return (objArr == null || objArr.length == 0) ? str : String.format(str, objArr);
        }

        private String popTag() {
            String str = this.tagHolder.get();
            if (str != null) {
                this.tagHolder.remove();
            }
            return str;
        }

        private synchronized void logLine(int i, String str, String str2, Throwable th) {
            if (th != null && str2 != null) {
                str2 = str2 + " : " + LogUtils.getStackTraceString(th);
            }
            if (th != null && str2 == null) {
                str2 = LogUtils.getStackTraceString(th);
            }
            String str3 = LogUtils.isEmpty(str2) ? "Empty/NULL log message" : str2;
            Printer printer = this.printer;
            if (printer != null && this.loggable) {
                printer.log(i, str, str3);
            }
        }

        private synchronized void logWithTag(int i, Throwable th, String str, Object... objArr) {
            LogUtils.validate(str);
            logLine(i, popTag(), formatMessage(str, objArr), th);
        }

        @Override
        public void info(String str, Object... objArr) {
            logWithTag(3, null, str, objArr);
        }

        @Override
        public void debug(String str, Object... objArr) {
            logWithTag(3, null, str, objArr);
        }

        @Override
        public void error(Throwable th, String str, Object... objArr) {
            logWithTag(6, th, str, objArr);
        }

        @Override
        public void setLoggable(boolean loggable) {
            this.loggable = loggable;
        }

        @Override
        public void json(Object obj) {
            logWithTag(3, null, LogUtils.toLogString(obj));
        }

        @Override
        public BaseLogger tag(String str) {
            if (str != null) {
                this.tagHolder.set(str);
            }
            return this;
        }
    }

    void error(Throwable th, String str, Object... objArr);

    void info(String str, Object... objArr);

    void json(Object obj);

    void debug(String str, Object... objArr);

    void setLoggable(boolean loggable);

    Logger5 tag(String str);
}
