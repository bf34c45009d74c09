/*
 * Adapts the LogBackend interface to an SLF4J Logger by turning each Level into the matching SLF4J
 * check or call. WARNING goes to warn, and both ERROR and FATAL go to error, because SLF4J has no
 * fatal level. The logger is looked up once by name in the constructor and reused by every call.
 */
package com.j256.ormlite.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link LogBackend} implementation which uses SLF4J to do its logging.
 */
public class Slf4jLoggingLog implements LogBackend {

    /**
     * Resolved once, from the name given to the constructor, and used by all three methods.
     */
    private final Logger logger;

    public Slf4jLoggingLog(String name) {
        logger = LoggerFactory.getLogger(name);
    }

    @Override
    public boolean isLevelEnabled(Level level) {
        switch (level) {
        case TRACE:
            return logger.isTraceEnabled();
        case DEBUG:
            return logger.isDebugEnabled();
        case INFO:
            return logger.isInfoEnabled();
        case WARNING:
            return logger.isWarnEnabled();
        case ERROR:
            return logger.isErrorEnabled();
        // FATAL asks about the error level, so it is enabled exactly when ERROR is.
        case FATAL:
            return logger.isErrorEnabled();
        }
        // Reached only for a level with no case above; such a level is treated as INFO, matching
        // the default branch of both log methods.
        return logger.isInfoEnabled();
    }

    @Override
    public void log(Level level, String msg) {
        switch (level) {
        case TRACE:
            logger.trace(msg);
            break;
        case DEBUG:
            logger.debug(msg);
            break;
        case INFO:
            logger.info(msg);
            break;
        case WARNING:
            logger.warn(msg);
            break;
        case ERROR:
            logger.error(msg);
            break;
        case FATAL:
            logger.error(msg);
            break;
        default:
            logger.info(msg);
            break;
        }
    }

    @Override
    public void log(Level level, String msg, Throwable t) {
        switch (level) {
        case TRACE:
            logger.trace(msg, t);
            break;
        case DEBUG:
            logger.debug(msg, t);
            break;
        case INFO:
            logger.info(msg, t);
            break;
        case WARNING:
            logger.warn(msg, t);
            break;
        case ERROR:
            logger.error(msg, t);
            break;
        // The throwable is handed to SLF4J together with the message, at the same level mapping as
        // the two-argument log method.
        case FATAL:
            logger.error(msg, t);
            break;
        default:
            logger.info(msg, t);
            break;   
        }
    }
}
