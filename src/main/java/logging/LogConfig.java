package logging;

/** Level, count of written entries and start time of one SDK log. */
public class LogConfig {
    public int level;
    public int count;
    public long startTime;
}
