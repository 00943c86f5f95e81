package loader;
import java.util.HashMap;
import result.ResultContext;
// Stands in for Remote Config's fetch handler (fetch if the cache expired).
public interface SegmentLoader { Object load(ResultContext task, long minFetchIntervalSeconds, HashMap headers); }
