package unnamed;

import android.util.Log;

/*
 * myTarget
 * -------------------------
 * Logging utils.
 **/
/*
 * 为myTarget调试提供额外的日志记录能力。
 */
public final class DebugLog {
        public static boolean enabled;


        /**
         * 输出普通输出，只在测试开启时输出
         *
         * @param message 消息内容
         */
        public static void debug(String message) {
            debug(null, message);
        }

        /**
         * 输出错误消息，只在测试开启时输出
         *
         * @param message 消息内容
         */
        public static void error(String message) {
            error(null, message);
        }

        /**
         * 输出普通消息，在任何时候都输出
         *
         * @param message 消息内容
         */
        public static void info(String message) {
            info(null, message);
        }

        /**
         * 输出警告消息，只在测试开启时输出
         *
         * @param message 消息内容
         */
        public static void warning(String message) {
            warning(null, message);
        }

        /**
         * 从指定组件输出普通输出，只在测试开启时输出
         *
         * @param context 消息前缀
         * @param message 消息对象
         */
        public static void debug(String context, String message) {
            if (enabled) {
                Log.d("[myTarget]", formatMessage(context, message));
            }
        }

        /**
         * 从指定组件输出错误消息，只在测试开启时输出
         *
         * @param context 消息前缀
         * @param message 消息对象
         */
        public static void error(String context, String message) {
            if (enabled) {
                Log.e("[myTarget]", formatMessage(context, message));
            }
        }

        /**
         * 从指定组件输出普通消息，在任何时候都输出
         *
         * @param context 消息前缀
         * @param message 消息对象
         */
        public static void info(String context, String message) {
            Log.i("[myTarget]", formatMessage(context, message));
        }

        /**
         * 从指定组件输出警告消息，只在测试开启时输出
         *
         * @param context 消息前缀
         * @param message 消息对象
         */
        public static void warning(String context, String message) {
            if (enabled) {
                Log.w("[myTarget]", formatMessage(context, message));
            }
        }

        /**
         * 输出消息格式
         *
         * @param context 消息前缀
         * @param message 消息对象
         * @return 格式化后的消息
         */
        public static String formatMessage(String context, String message) {
            return (context == null ? "" : context + ": ") + (message == null ? "<empty log>" : message);
        }
    }
