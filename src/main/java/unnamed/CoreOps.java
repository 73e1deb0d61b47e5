package unnamed;

/**
 * The CoreOps host API: the key-value store and the log file. LogFileManager's static block
 * registers its channels, and the handlers call LogFileManager's statics directly.
 */
public interface CoreOps {
}
